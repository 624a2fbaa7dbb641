// Part of the backend stand-in: log in and log out, the OTP (the SMS is a line of the server log),
// the consent check after the OTP, the renewal check of an expired card and the forgotten password.
// Members and cards are HomeEndpoints' tables; the consents given are RegisterEndpoints'.
package standin.backend;

import static standin.backend.Backend.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.UUID;

final class LoginEndpoints {

    /** One row per code sent: phone, type, code, reference, expiry, and whether it was used. */
    static final String OTPS = "otps";
    /** The access tokens ConSent/AuthToken gave out. */
    static final String CONSENT_TOKENS = "consent_tokens";
    /** One row per forgotten-password request: the code, its member, whether the OTP passed and whether it was spent. */
    static final String RESET_CODES = "reset_codes";

    /** The server's code for a card past its expiry date: the app then checks the renewal. */
    static final int ERR_EXPIRED = 222;
    /** An ID card number that is no member: the app offers the web page in the answer. */
    static final int ERR_NOT_MEMBER = -404;
    /** The consent information of an ID card the consent service does not know. */
    static final int ERR_NO_CONSENT_INFO = -11;
    static final int ERR_REQUEST = 400;
    static final int ERR_WRONG = 401;
    static final int ERR_NOT_FOUND = 404;
    static final int ERR_SPENT = 410;
    /** How long a code may be used; the app counts down 90 seconds before it offers a new one. */
    static final int OTP_MINUTES = 3;

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(Backend b) {
        b.route("Member/LoginV2", r -> login(b, r.data()));
        b.route("Renew/CheckFlagExpire", r -> checkFlagExpire(b, r.data()));
        b.route("Renew/ByPassLogIn", r -> byPassLogin(b, r.json.getAsJsonObject()));
        b.route("Member/SendOTP", r -> sendOtp(b, r.param("Type"), r.param("PhoneNo")));
        b.route("Member/VerifyOTP", r -> verifyOtp(b, r.param("Type"), r.param("PhoneNo"), r.param("OTPNo"), r.param("RefNo")));
        b.route("ConSent/AuthToken", r -> authToken(b, r.param("grant_type"), r.param("client_id")));
        b.route("ConSent/GetInformationForConsent", r -> informationForConsent(b, r.json.getAsJsonObject()));
        b.route("ConSent/CheckProfile", r -> checkProfile(b, r.json.getAsJsonObject()));
        b.route("Member/TokenLogout", r -> logout(b, r.data()));
        b.route("ForgetPassword/ForgetPassword", r -> forgetPassword(b, r.data()));
        b.route("ForgetPassword/SaveNewPassword", r -> saveNewPassword(b, r.data()));
    }

    /**
     * EncryptionLogin: the member of the ID card number (idNo) and mobile number (phoneNo). A valid
     * card gives the login (MemberIsMgenModel) with a new login token that becomes the member's
     * once the OTP to that phone is confirmed; an expired card gives 222.
     */
    private static JsonObject login(Backend b, JsonObject data) throws IOException {
        String idNo = text(data, "idNo");
        String phone = text(data, "phoneNo");
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "IDNo", idNo);
            if (member == null) {
                JsonObject reply = b.data(link(b, "register"));
                reply.addProperty("IsSuccess", false);
                reply.addProperty("ErrCode", ERR_NOT_MEMBER);
                reply.addProperty("ErrMsg", "This ID card number is not a member yet. Register on our web site.");
                return reply;
            }
            if (!phone.equals(text(member, "PhoneNo"))) {
                return Backend.reply(false, ERR_WRONG, "The ID card number or the mobile number is not correct.");
            }
            if (expired(b, member)) {
                return Backend.reply(false, ERR_EXPIRED, "Your card expired on " + expiry(b, member)
                        + ". Renew it to go on using your membership.");
            }
            Backend.LOG.info("Member/LoginV2: member " + text(member, "MemberId"));
            return b.data(loginModel(b, member));
        }
    }

    /** EncryptionCheckFlagExpiredNew: for a member whose card has expired, the login to renew it. */
    private static JsonObject checkFlagExpire(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "IDNo", text(data, "idNo"));
            if (member == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This ID card number is not a member.");
            }
            if (!expired(b, member)) {
                return Backend.reply(false, ERR_REQUEST, "Your card has not expired.");
            }
            return b.data(loginModel(b, member));
        }
    }

    /**
     * RequestRenewBypassLogin (plain JSON): logs in, without a new OTP, the member of MemberId
     * whose phone confirmed a code in this flow (the renew or registration OTP); answers
     * RenewBypassLoginResponse with the member's new login token.
     */
    private static JsonObject byPassLogin(Backend b, JsonObject request) {
        JsonObject answer = new JsonObject();
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(request, "MemberId"));
            if (member == null) {
                return refusal(ERR_NOT_FOUND, "Unknown member.");
            }
            boolean confirmed = false;
            for (JsonElement row : b.store.table(OTPS)) {
                JsonObject otp = row.getAsJsonObject();
                confirmed |= text(otp, "PhoneNo").equals(text(member, "PhoneNo")) && otp.get("Used").getAsBoolean();
            }
            if (!confirmed) {
                return refusal(ERR_WRONG, "Confirm the code sent to your phone first.");
            }
            String token = "TL-" + text(member, "MemberId") + "-" + UUID.randomUUID().toString().substring(0, 8);
            member.addProperty("TokenLogin", token);
            member.remove("PendingToken");
            answer.addProperty("MemberId", text(member, "MemberId"));
            answer.addProperty("TokenLogin", token);
            answer.addProperty("CardNumber", text(member, "CardNumber"));
        }
        Backend.LOG.info("Renew/ByPassLogIn: member " + text(answer, "MemberId"));
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", answer);
        return reply;
    }

    /** A refused RenewBypassLoginResponse: its Data is an object, so a refusal has none. */
    private static JsonObject refusal(int code, String message) {
        JsonObject reply = Backend.reply(false, code, message);
        reply.remove("Data");
        return reply;
    }

    /** A fresh 6-digit code for the phone, "sent" as a line of the server log; answers its OtpModel without the code. */
    private static JsonObject sendOtp(Backend b, String type, String phone) {
        if (type == null || type.isEmpty() || phone == null || !phone.matches("0[0-9]{8,9}")) {
            return Backend.reply(false, ERR_REQUEST, "The mobile number is not valid.");
        }
        JsonObject otp = new JsonObject();
        synchronized (b.store) {
            otp.addProperty("Id", b.store.table(OTPS).size() + 1);
            otp.addProperty("EventType", type);
            otp.addProperty("OTPKey", UUID.randomUUID().toString());
            otp.addProperty("OTPNo", String.format("%06d", RANDOM.nextInt(1_000_000)));
            otp.addProperty("RefNo", letters(4));
            otp.addProperty("PhoneNo", phone);
            LocalDateTime now = LocalDateTime.now().withNano(0);
            otp.addProperty("CreateDate", now.toString());
            otp.addProperty("ExpireDate", now.plusMinutes(OTP_MINUTES).toString());
            otp.addProperty("Used", false);
            b.store.table(OTPS).add(otp);
        }
        Backend.LOG.info("SMS to " + phone + " (ref " + text(otp, "RefNo") + "): your M Generation OTP is "
                + text(otp, "OTPNo"));
        JsonObject answer = otp.deepCopy();
        answer.remove("OTPNo");
        answer.remove("Used");
        return b.data(answer);
    }

    /**
     * The code of the phone, type and reference. A good code is spent; for a login it makes the
     * pending login token the member's, for a forgotten password it lets the new password be saved.
     */
    private static JsonObject verifyOtp(Backend b, String type, String phone, String code, String ref) {
        synchronized (b.store) {
            JsonObject otp = null;
            for (JsonElement row : b.store.table(OTPS)) {
                JsonObject candidate = row.getAsJsonObject();
                if (text(candidate, "PhoneNo").equals(phone) && text(candidate, "RefNo").equals(ref)
                        && text(candidate, "EventType").equals(type) && !candidate.get("Used").getAsBoolean()) {
                    otp = candidate;
                }
            }
            if (otp == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "There is no code to confirm. Ask for a new one.");
            }
            if (LocalDateTime.now().isAfter(LocalDateTime.parse(text(otp, "ExpireDate")))) {
                return Backend.reply(false, ERR_SPENT, "The code has expired. Ask for a new one.");
            }
            if (!text(otp, "OTPNo").equals(code)) {
                return Backend.reply(false, ERR_WRONG, "The code is not correct.");
            }
            otp.addProperty("Used", true);
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "PhoneNo", phone);
            if (member != null && "otp".equals(type) && member.has("PendingToken")) {
                member.add("TokenLogin", member.remove("PendingToken"));
            }
            if (member != null && "forget".equals(type)) {
                for (JsonElement row : b.store.table(RESET_CODES)) {
                    JsonObject reset = row.getAsJsonObject();
                    if (text(reset, "MemberId").equals(text(member, "MemberId")) && !reset.get("Used").getAsBoolean()) {
                        reset.addProperty("Verified", true);
                    }
                }
            }
        }
        Backend.LOG.info("Member/VerifyOTP: " + type + " code for " + phone + " confirmed");
        return Backend.reply(true, 0, "");
    }

    /** A client-credentials access token of the consent service (ResponseAuthTokenConsent). */
    private static JsonObject authToken(Backend b, String grantType, String clientId) {
        if (!"client_credentials".equals(grantType) || clientId == null || clientId.isEmpty()) {
            return consentReply(false, ERR_REQUEST, "Only the client_credentials grant of a client is served.", null);
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 3600);
        token.addProperty("scope", "consent");
        synchronized (b.store) {
            JsonObject row = new JsonObject();
            row.addProperty("Token", text(token, "access_token"));
            row.addProperty("ClientId", clientId);
            b.store.table(CONSENT_TOKENS).add(row);
        }
        return consentReply(true, 0, "", token);
    }

    /** RequestInformationForConsent: the member of the ID card (DataInformationForConsent), -11 for an unknown card. */
    private static JsonObject informationForConsent(Backend b, JsonObject request) {
        JsonObject info = new JsonObject();
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "IDNo", text(request, "IDCard"));
            if (member == null) {
                return consentReply(false, ERR_NO_CONSENT_INFO, "There is no member of this ID card number.", null);
            }
            for (String field : new String[] {"MemberId", "Email", "PhoneNo", "Address", "FirstName", "LastName", "IDNo",
                    "Gender", "BirthDay", "Address_Province", "Address_District", "Address_SubDistrict", "ID_Province",
                    "ID_District", "ZipCode"}) {
                if (member.has(field)) {
                    info.add(field, member.get(field));
                }
            }
            info.add("ID_SubDistrict", member.get("ID_Sub_District"));
            info.add("FlagIDNo", member.get("FlagIDcard"));
        }
        return consentReply(true, 0, "", info);
    }

    /** RequestCheckProfile: whether a consent of the ID card exists, for a token of ConSent/AuthToken. */
    private static JsonObject checkProfile(Backend b, JsonObject request) {
        JsonObject check = new JsonObject();
        synchronized (b.store) {
            if (b.store.find(CONSENT_TOKENS, "Token", text(request, "AuthToken")) == null) {
                return consentReply(false, ERR_WRONG, "The consent service token is not valid.", null);
            }
            String idCard = text(request, "IDCard");
            check.addProperty("IsCreate", !idCard.isEmpty()
                    && b.store.find(RegisterEndpoints.CONSENTS, "IDCard", idCard) != null);
        }
        return consentReply(true, 0, "", check);
    }

    /** EncryptionMemberIdModel: ends the member's login token, so the app's later calls with it get 111. */
    private static JsonObject logout(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(data, "MemberId"));
            if (member == null) {
                return HomeEndpoints.expired();
            }
            member.addProperty("TokenLogin", "");
            member.remove("PendingToken");
        }
        Backend.LOG.info("Member/TokenLogout: member " + text(data, "MemberId"));
        return Backend.reply(true, 0, "");
    }

    /** EncryptionUserPassForget: a reset code for the member of the ID card number and e-mail, and the phone the OTP goes to. */
    private static JsonObject forgetPassword(Backend b, JsonObject data) {
        JsonObject answer = new JsonObject();
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "IDNo", text(data, "Username"));
            if (member == null || !text(member, "Email").equalsIgnoreCase(text(data, "Email"))) {
                return Backend.reply(false, ERR_NOT_FOUND, "No member has this ID card number and e-mail address.");
            }
            JsonObject reset = new JsonObject();
            reset.addProperty("ResetCode", UUID.randomUUID().toString());
            reset.addProperty("MemberId", text(member, "MemberId"));
            reset.addProperty("Verified", false);
            reset.addProperty("Used", false);
            b.store.table(RESET_CODES).add(reset);
            answer.addProperty("ResetCode", text(reset, "ResetCode"));
            answer.addProperty("Phone", text(member, "PhoneNo"));
        }
        return b.data(answer);
    }

    /** EncryptNewPasswordModel: stores the new password of the code's member (once its OTP passed) and spends the code. */
    private static JsonObject saveNewPassword(Backend b, JsonObject data) throws Exception {
        String password = text(data, "NewPassword");
        synchronized (b.store) {
            JsonObject reset = b.store.find(RESET_CODES, "ResetCode", text(data, "ResetCode"));
            if (reset == null || reset.get("Used").getAsBoolean()) {
                return Backend.reply(false, ERR_SPENT, "This password reset is not valid any more. Start again.");
            }
            if (!reset.get("Verified").getAsBoolean()) {
                return Backend.reply(false, ERR_WRONG, "Confirm the code sent to your phone first.");
            }
            if (password.length() < 6) {
                return Backend.reply(false, ERR_REQUEST, "The password must be at least 6 characters.");
            }
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(reset, "MemberId"));
            member.addProperty("Password", RegisterEndpoints.sha256(password));
            member.addProperty("ModifyDate", LocalDateTime.now().withNano(0).toString());
            reset.addProperty("Used", true);
            Backend.LOG.info("ForgetPassword/SaveNewPassword: new password of member " + text(reset, "MemberId") + " saved");
        }
        return Backend.reply(true, 0, "Your new password is saved. Please log in again.");
    }

    /** The login answer (MemberIsMgenModel): Type 0 with a valid card, 1 without a card, 2 with an expired one. */
    private static JsonObject loginModel(Backend b, JsonObject member) {
        String token = "TL-" + text(member, "MemberId") + "-" + UUID.randomUUID().toString().substring(0, 8);
        member.addProperty("PendingToken", token);
        JsonObject model = new JsonObject();
        model.addProperty("flag", expired(b, member));
        model.addProperty("MemberId", text(member, "MemberId"));
        model.addProperty("TokenLogin", token);
        model.addProperty("Type", expiry(b, member).isEmpty() ? 1 : expired(b, member) ? 2 : 0);
        String birthDay = text(member, "BirthDay");
        model.addProperty("Year", birthDay.length() >= 4 ? birthDay.substring(0, 4) : "");
        model.addProperty("IsRegis", member.has("IsRegis") && member.get("IsRegis").getAsBoolean());
        model.addProperty("CardNumber", text(member, "CardNumber"));
        return model;
    }

    private static String expiry(Backend b, JsonObject member) {
        JsonObject card = b.store.find(HomeEndpoints.CARDS, "MemberId", text(member, "MemberId"));
        return card == null ? "" : text(card, "ExpiredDate");
    }

    private static boolean expired(Backend b, JsonObject member) {
        String expiry = expiry(b, member);
        return !expiry.isEmpty() && LocalDate.parse(expiry.substring(0, 10)).isBefore(LocalDate.now());
    }

    /** The link of a refused login (DecryptionErrorLogin): the page named of the web site (web_url). */
    private static JsonObject link(Backend b, String page) {
        JsonObject link = new JsonObject();
        link.addProperty("URL", b.settings.getProperty("web_url") + page);
        return link;
    }

    /** The plain (not encrypted) answer form of the consent service. */
    private static JsonObject consentReply(boolean success, int code, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccess", success);
        reply.addProperty("ErrCode", code);
        reply.addProperty("ErrMsg", message);
        reply.add("Data", data);
        return reply;
    }

    private static String letters(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append((char) ('A' + RANDOM.nextInt(26)));
        }
        return text.toString();
    }
}
