// Part of the backend stand-in: what a new member's registration calls. The consent form text and
// the consent given, the lists of the form's pickers (occupations, provinces, districts,
// sub-districts), the check of a new member, the registration itself and what is stored against
// the new member (the answers to the terms, the photo with the ID card). Members are HomeEndpoints'
// table. The OCR of the ID card is EkycEndpoints'; the OTP before the registration is LoginEndpoints'.
package standin.backend;

import static standin.backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class RegisterEndpoints {

    /** The consent form text, one row per language ("Lang"), in the shape of the app's ConsentForm. */
    static final String CONSENT_FORMS = "consent_forms";
    /** The consents given: the ID card, the names and the purposes' answers. */
    static final String CONSENTS = "consents";
    /** The careers a member can pick (the app's CareerItem); "Code" is the number kept. */
    static final String OCCUPATIONS = "occupations";
    /** Provinces, districts (of "ProvinceId") and sub-districts (of "DistrictId", with "ZipCode"). */
    static final String PROVINCES = "provinces";
    static final String DISTRICTS = "districts";
    static final String SUB_DISTRICTS = "sub_districts";
    /** The answers to the terms (Member/AddCondition) of each member. */
    static final String CONDITIONS = "member_conditions";
    /** The photo with the ID card (Member/AddImageSelfie) of each member. */
    static final String SELFIES = "member_selfies";

    static final int ERR_REQUEST = 400;
    static final int ERR_NOT_FOUND = 404;
    /** An ID card number, phone number or username that another member already has. */
    static final int ERR_REGISTERED = 409;
    /** A registration whose mobile number no OTP has confirmed. */
    static final int ERR_UNCONFIRMED = 401;

    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("d/M/uuuu");
    private static final DateTimeFormatter YEAR_MONTH_DAY = DateTimeFormatter.ofPattern("uuuu-M-d");

    private RegisterEndpoints() {
    }

    static void register(Backend b) {
        b.route("Member/ConsentForm", r -> consentForm(b, r));
        b.route("ConSent/CreateConsent", r -> createConsent(b, r.json.getAsJsonObject()));
        b.route("Member/Occupations", r -> list(b, OCCUPATIONS, null, null, null));
        b.route("Member/GetProvice", r -> list(b, PROVINCES, null, null, r.param("lang")));
        b.route("Member/GetDistrict", r -> list(b, DISTRICTS, "ProvinceId", r.param("provinceId"), r.param("lang")));
        b.route("Member/GetSubDistrict", r -> subDistricts(b, r.param("amphureId"), r.param("lang")));
        b.route("Member/CheckMember", r -> checkMember(b, r.data()));
        b.route("Member/Register", r -> registerMember(b, r.data()));
        b.route("Member/AddCondition", r -> addCondition(b, r.data()));
        b.route("Member/AddImageSelfie", r -> addImageSelfie(b, r.data()));
        b.route("Member/GetInformationRegister", r -> informationRegister(b, r.data()));
        b.route("Member/SaveInformationRegister", r -> saveInformationRegister(b, r.data()));
        b.route("Member/ConfirmMember", r -> confirmMember(b, r.data()));
        EkycEndpoints.register(b);
    }

    /** The consent form (ConsentFormModel) in the language asked for, Thai when there is none. */
    private static JsonObject consentForm(Backend b, Backend.Request r) {
        String lang = "en".equals(r.param("lang")) ? "en" : "th";
        JsonObject form;
        synchronized (b.store) {
            form = b.store.find(CONSENT_FORMS, "Lang", lang);
            form = form == null ? null : form.deepCopy();
        }
        if (form == null) {
            return Backend.reply(false, ERR_NOT_FOUND, "There is no consent form.");
        }
        form.remove("Lang");
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", form);
        return reply;
    }

    /**
     * Records a consent (RequestCreateConsent): every purpose of the form answered CONFIRMED or
     * NOTGIVEN. A new member gives it before the ID card is read, so the card and names may be empty.
     */
    private static JsonObject createConsent(Backend b, JsonObject request) {
        JsonElement purposes = request.get("Purpose");
        if (purposes == null || !purposes.isJsonArray() || purposes.getAsJsonArray().size() == 0) {
            return consentReply(false, ERR_REQUEST, "The purposes are missing.", "");
        }
        for (JsonElement purpose : purposes.getAsJsonArray()) {
            String answer = text(purpose.getAsJsonObject(), "TransactionType");
            if (text(purpose.getAsJsonObject(), "Id").isEmpty()
                    || !("CONFIRMED".equals(answer) || "NOTGIVEN".equals(answer))) {
                return consentReply(false, ERR_REQUEST, "Every purpose needs an id and an answer.", "");
            }
        }
        JsonObject consent = new JsonObject();
        synchronized (b.store) {
            JsonArray consents = b.store.table(CONSENTS);
            consent.addProperty("ConsentId", "CS-" + (consents.size() + 1));
            for (String field : new String[] {"IDCard", "FirstName", "LastName"}) {
                consent.addProperty(field, text(request, field));
            }
            consent.add("Purpose", purposes.deepCopy());
            consent.addProperty("CreateDate", LocalDateTime.now().withNano(0).toString());
            consents.add(consent);
        }
        Backend.LOG.info("ConSent/CreateConsent: " + text(consent, "ConsentId") + " for ID card '" + text(request, "IDCard") + "'");
        return consentReply(true, 0, "", text(consent, "ConsentId"));
    }

    private static JsonObject consentReply(boolean success, int code, String message, String data) {
        JsonObject reply = Backend.reply(success, code, message);
        reply.addProperty("Data", data);
        return reply;
    }

    /** The rows of a list table (those whose parent field holds the id asked for), in the language asked for. */
    private static JsonObject list(Backend b, String table, String parentField, String parentId, String lang) {
        JsonArray rows = new JsonArray();
        synchronized (b.store) {
            for (JsonElement row : b.store.table(table)) {
                JsonObject item = row.getAsJsonObject();
                if (parentField == null || text(item, parentField).equals(parentId)) {
                    rows.add(named(item, lang));
                }
            }
        }
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", rows);
        return reply;
    }

    /**
     * The sub-districts of a district (amphureId). The app shows each as "Name | NameEN" and takes
     * the part after " | " as the zip code, so NameEN carries the sub-district's zip code.
     */
    private static JsonObject subDistricts(Backend b, String districtId, String lang) {
        JsonArray rows = new JsonArray();
        synchronized (b.store) {
            for (JsonElement row : b.store.table(SUB_DISTRICTS)) {
                JsonObject item = row.getAsJsonObject();
                if (text(item, "DistrictId").equals(districtId)) {
                    JsonObject answer = named(item, lang);
                    answer.addProperty("NameEN", text(item, "ZipCode"));
                    rows.add(answer);
                }
            }
        }
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", rows);
        return reply;
    }

    /** A copy of a list row with "Name" in the language asked for (the English "NameEng" for "en"). */
    private static JsonObject named(JsonObject row, String lang) {
        JsonObject item = row.deepCopy();
        if ("en".equals(lang) && item.has("NameEng")) {
            item.add("Name", item.get("NameEng"));
        }
        item.remove("NameEng");
        item.remove("ZipCode");
        return item;
    }

    /**
     * Whether a new member (RegisterCheckAlreadyModel) may register: a valid ID card number (13
     * digits) or passport (FlagIDNo 1), a valid mobile number, and an ID, phone and username that
     * no member has yet.
     */
    private static JsonObject checkMember(Backend b, JsonObject data) {
        JsonObject refused = refusal(b, data);
        if (refused != null) {
            return refused;
        }
        Backend.LOG.info("Member/CheckMember: " + text(data, "IDNo") + " with " + text(data, "PhoneNo") + " may register");
        return Backend.reply(true, 0, "");
    }

    private static JsonObject refusal(Backend b, JsonObject data) {
        String idNo = text(data, "IDNo");
        String phone = text(data, "PhoneNo");
        String username = text(data, "Username");
        boolean passport = "1".equals(text(data, "FlagIDNo"));
        if (!(passport ? idNo.matches("[A-Z]{2}[0-9]{7}") : idNo.matches("[0-9]{13}"))) {
            return Backend.reply(false, ERR_REQUEST, "The ID card number is not valid.");
        }
        if (!phone.matches("0[689][0-9]{8}")) {
            return Backend.reply(false, ERR_REQUEST, "The mobile number is not valid.");
        }
        if (username.length() < 6) {
            return Backend.reply(false, ERR_REQUEST, "The username is too short.");
        }
        synchronized (b.store) {
            if (b.store.find(HomeEndpoints.MEMBERS, "IDNo", idNo) != null) {
                return Backend.reply(false, ERR_REGISTERED, "This ID card number is already registered.");
            }
            if (b.store.find(HomeEndpoints.MEMBERS, "PhoneNo", phone) != null) {
                return Backend.reply(false, ERR_REGISTERED, "This mobile number is already registered.");
            }
            if (b.store.find(HomeEndpoints.MEMBERS, "Username", username) != null) {
                return Backend.reply(false, ERR_REGISTERED, "This username is already taken.");
            }
        }
        return null;
    }

    /**
     * Creates the member of the registration form (RegisterRequest) and answers it
     * (RegisterEncryptionModel, without the password). The same check as Member/CheckMember
     * refuses an ID, phone or username already taken.
     */
    private static JsonObject registerMember(Backend b, JsonObject data) {
        LocalDate birthDay = date(text(data, "BirthDay"));
        if (birthDay == null) {
            return Backend.reply(false, ERR_REQUEST, "The birthday is not valid.");
        }
        JsonObject member = new JsonObject();
        synchronized (b.store) {
            JsonObject refused = refusal(b, data);
            if (refused != null) {
                return refused;
            }
            if (!confirmedPhone(b, text(data, "PhoneNo"))) {
                return Backend.reply(false, ERR_UNCONFIRMED, "The mobile number has not been confirmed with an OTP.");
            }
            long last = 1000000;
            for (JsonElement row : b.store.table(HomeEndpoints.MEMBERS)) {
                last = Math.max(last, Long.parseLong(text(row.getAsJsonObject(), "MemberId")));
            }
            String memberId = String.valueOf(last + 1);
            String now = LocalDateTime.now().withNano(0).toString();
            member.addProperty("MemberId", memberId);
            member.addProperty("IDNo", text(data, "IDNo"));
            member.addProperty("Passport", text(data, "Passport"));
            member.addProperty("Username", text(data, "Username"));
            member.addProperty("Password", sha256(text(data, "Password")));
            String[] copied = {"FirstName", "LastName", "FirstNameEN", "LastNameEN", "Email", "PhoneNo", "Address",
                    "ID_Province", "Address_Province", "ID_District", "Address_District", "Address_SubDistrict",
                    "ZipCode", "Career"};
            for (String field : copied) {
                member.add(field, data.has(field) ? data.get(field) : null);
            }
            member.add("Gender", data.get("Gender"));
            member.add("ID_Sub_District", data.get("ID_SubDistrict"));
            member.addProperty("FullNameTH", text(data, "FirstName") + " " + text(data, "LastName"));
            member.addProperty("FullNameEN", text(data, "FirstNameEN") + " " + text(data, "LastNameEN"));
            member.addProperty("BirthDay", birthDay.toString());
            member.add("FlagIDcard", data.get("FlagIDNo"));
            member.addProperty("CardNumber", "");
            member.addProperty("Point", 0.0);
            member.addProperty("IsActive", true);
            member.addProperty("TokenLogin", "");
            member.addProperty("UserSessionId", "");
            member.addProperty("CreateDate", now);
            member.addProperty("ModifyDate", now);
            b.store.table(HomeEndpoints.MEMBERS).add(member);
        }
        Backend.LOG.info("Member/Register: member " + text(member, "MemberId") + " created for " + text(member, "IDNo"));
        JsonObject answer = new JsonObject();
        for (String field : new String[] {"MemberId", "Username", "IDNo", "FirstName", "LastName", "FirstNameEN",
                "LastNameEN", "Email", "PhoneNo", "Address", "BirthDay"}) {
            answer.add(field, member.get(field));
        }
        answer.add("Gender", member.get("Gender"));
        answer.add("Card", new JsonArray());
        return b.data(answer);
    }

    /** Whether a registration OTP sent to the phone was confirmed (LoginEndpoints' OTP rows). */
    private static boolean confirmedPhone(Backend b, String phone) {
        for (JsonElement row : b.store.table(LoginEndpoints.OTPS)) {
            JsonObject otp = row.getAsJsonObject();
            if (phone.equals(text(otp, "PhoneNo")) && "register".equals(text(otp, "EventType"))
                    && otp.has("Used") && otp.get("Used").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Stores the member's answers to the terms (EncryptionTermAndCondition). */
    private static JsonObject addCondition(Backend b, JsonObject data) {
        String memberId = text(data, "MemberId");
        synchronized (b.store) {
            if (b.store.find(HomeEndpoints.MEMBERS, "MemberId", memberId) == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "Unknown member.");
            }
            JsonObject row = b.store.find(CONDITIONS, "MemberId", memberId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("MemberId", memberId);
                b.store.table(CONDITIONS).add(row);
            }
            for (String field : new String[] {"Condition1", "Condition2", "Condition3"}) {
                row.add(field, data.has(field) ? data.get(field) : null);
            }
            row.addProperty("CreateDate", LocalDateTime.now().withNano(0).toString());
        }
        Backend.LOG.info("Member/AddCondition: terms of member " + memberId + " stored");
        return Backend.reply(true, 0, "");
    }

    /** Stores the member's photo with the ID card (EncryptionSaveImage: Base64 of a picture). */
    private static JsonObject addImageSelfie(Backend b, JsonObject data) {
        String memberId = text(data, "MemberId");
        String image = text(data, "ImageText");
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return Backend.reply(false, ERR_REQUEST, "The photo is missing.");
        }
        synchronized (b.store) {
            if (b.store.find(HomeEndpoints.MEMBERS, "MemberId", memberId) == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "Unknown member.");
            }
            JsonObject row = b.store.find(SELFIES, "MemberId", memberId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("MemberId", memberId);
                b.store.table(SELFIES).add(row);
            }
            row.addProperty("ImageText", image);
            row.addProperty("CreateDate", LocalDateTime.now().withNano(0).toString());
        }
        Backend.LOG.info("Member/AddImageSelfie: photo of member " + memberId + " stored (" + bytes.length + " bytes)");
        return Backend.reply(true, 0, "");
    }

    /** EncryptionMemberIdModel: what the member already registered gave (RegisterMemberProfile). */
    private static JsonObject informationRegister(Backend b, JsonObject data) {
        JsonObject profile = new JsonObject();
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(data, "MemberId"));
            if (member == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "Unknown member.");
            }
            for (String field : PROFILE_FIELDS) {
                profile.add(field, member.get(field));
            }
            profile.add("ID_SubDistrict", member.get("ID_Sub_District"));
            profile.add("FlagIDNo", member.get("FlagIDcard"));
        }
        return b.data(profile);
    }

    private static final String[] PROFILE_FIELDS = {"Address", "Address_District", "Address_Province",
            "Address_SubDistrict", "BirthDay", "Career", "Email", "FirstName", "Gender", "IDNo", "ID_District",
            "ID_Province", "LastName", "MemberId", "PhoneNo", "ZipCode"};

    /**
     * RegisterMemberModel of a member already registered (IsRegis): the form's details are kept
     * for the member of MemberId when its ID card number is that member's; ConfirmMember then ends
     * the registration.
     */
    private static JsonObject saveInformationRegister(Backend b, JsonObject data) {
        LocalDate birthDay = date(text(data, "BirthDay"));
        if (birthDay == null) {
            return Backend.reply(false, ERR_REQUEST, "The birthday is not valid.");
        }
        if (!text(data, "PhoneNo").matches("0[689][0-9]{8}")) {
            return Backend.reply(false, ERR_REQUEST, "The mobile number is not valid.");
        }
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(data, "MemberId"));
            if (member == null || !text(member, "IDNo").equals(text(data, "IDNo"))) {
                return Backend.reply(false, ERR_NOT_FOUND, "No member has this ID card number.");
            }
            if (!(member.has("IsRegis") && member.get("IsRegis").getAsBoolean())) {
                return Backend.reply(false, ERR_REGISTERED, "This member has no registration to complete.");
            }
            for (String field : PROFILE_FIELDS) {
                if (data.has(field) && !field.equals("MemberId") && !field.equals("IDNo")) {
                    member.add(field, data.get(field));
                }
            }
            member.add("ID_Sub_District", data.get("ID_SubDistrict"));
            member.addProperty("BirthDay", birthDay.toString());
            member.addProperty("FullNameTH", text(data, "FirstName") + " " + text(data, "LastName"));
            member.addProperty("InformationSaved", true);
            member.addProperty("ModifyDate", LocalDateTime.now().withNano(0).toString());
        }
        Backend.LOG.info("Member/SaveInformationRegister: details of member " + text(data, "MemberId") + " saved");
        return Backend.reply(true, 0, "");
    }

    /**
     * EncryptionMemberIdAndExpiredModel: ends the registration of a member already registered once
     * its details are saved; Type is the card state the login gave (0 valid, 1 none, 2 expired).
     */
    private static JsonObject confirmMember(Backend b, JsonObject data) {
        String memberId = text(data, "MemberId");
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", memberId);
            if (member == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "Unknown member.");
            }
            if (!(member.has("InformationSaved") && member.get("InformationSaved").getAsBoolean())) {
                return Backend.reply(false, ERR_REQUEST, "Save the member's details first.");
            }
            member.remove("InformationSaved");
            member.addProperty("IsRegis", false);
            member.add("ConfirmedType", data.get("Type"));
        }
        Backend.LOG.info("Member/ConfirmMember: registration of member " + memberId + " confirmed");
        return Backend.reply(true, 0, "");
    }

    /** A date as the app sends it: year-month-day (the picker) or day/month/year (the ID card). */
    static LocalDate date(String text) {
        for (DateTimeFormatter format : new DateTimeFormatter[] {YEAR_MONTH_DAY, DAY_MONTH_YEAR}) {
            try {
                return LocalDate.parse(text, format);
            } catch (DateTimeParseException e) {
                // the other form
            }
        }
        return null;
    }

    /** The hex SHA-256 of a password, as the store keeps it. */
    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
