// Part of the backend stand-in: the member's card detail, profile changes, notification setting
// and inbox. Members, cards and notices are HomeEndpoints' tables; the device rows are
// StartEndpoints'.
package standin.backend;

import static standin.backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountEndpoints {

    static final int ERR_REQUEST = 400;
    static final int ERR_NOT_FOUND = 404;
    static final int ERR_PHONE_USED = 409;
    /** A card can be renewed from this many days before its expiry. */
    static final int RENEW_DAYS = 60;

    private AccountEndpoints() {
    }

    static void register(Backend b) {
        b.route("Card/MyCardDetail", r -> myCardDetail(b, r.data()));
        b.route("Member/CheckPhoneNo", r -> checkPhoneNo(b, r.data()));
        b.route("Member/UpdateProfile", r -> updateProfile(b, r.data()));
        b.route("Member/NoticeAction", r -> noticeAction(b, r.data()));
        b.route("Notice/Notice_SelectALL", r -> notices(b, r.data()));
        b.route("Notice/Notice_Read", r -> read(b, r.data()));
        b.route("Notice/Notice_DeleteByID", r -> delete(b, r.data()));
    }

    /** The member's card (DecryptionMGenCardDetailModel) with the member's points. */
    private static JsonObject myCardDetail(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject member = HomeEndpoints.member(b, data);
            if (member == null) {
                return HomeEndpoints.expired();
            }
            JsonObject card = b.store.find(HomeEndpoints.CARDS, "MemberId", text(member, "MemberId"));
            if (card == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "No card for this member.");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("MemberId", text(member, "MemberId"));
            for (String field : new String[] {"CardName", "CardNumber", "ImageBackground", "ImageCard", "ExpiredDate", "Seat"}) {
                detail.addProperty(field, text(card, field));
            }
            detail.addProperty("ClassName", text(card, "Classname"));
            detail.addProperty("CLassDetail", text(card, "ClassDetail"));
            detail.addProperty("IsCLass", !text(card, "Classname").isEmpty());
            String expiry = text(card, "ExpiredDate");
            detail.addProperty("IsRenew", !expiry.isEmpty()
                    && !LocalDate.parse(expiry.substring(0, 10)).isAfter(LocalDate.now().plusDays(RENEW_DAYS)));
            detail.add("MCash", card.get("MCash"));
            detail.add("MgenPoint", member.get("Point"));
            return b.data(detail);
        }
    }

    /** Whether the mobile number is free: no other member has it. */
    private static JsonObject checkPhoneNo(Backend b, JsonObject data) {
        String phone = text(data, "MobilePhone");
        if (!phone.matches("0[689][0-9]{8}")) {
            return Backend.reply(false, ERR_REQUEST, "The mobile number is not valid.");
        }
        synchronized (b.store) {
            for (JsonElement row : b.store.table(HomeEndpoints.MEMBERS)) {
                JsonObject member = row.getAsJsonObject();
                if (phone.equals(text(member, "PhoneNo")) && !text(member, "MemberId").equals(text(data, "MemberId"))) {
                    return Backend.reply(false, ERR_PHONE_USED, "This mobile number is used by another member.");
                }
            }
        }
        return Backend.reply(true, 0, "");
    }

    /** Saves the member's changed profile (EncryptionUpdateProfileModel) for the member and token. */
    private static JsonObject updateProfile(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject member = HomeEndpoints.member(b, data);
            if (member == null) {
                return HomeEndpoints.expired();
            }
            String[][] fields = {{"MobilePhone", "PhoneNo"}, {"FirstName", "FirstName"}, {"LastName", "LastName"},
                    {"FullName", "FullNameTH"}, {"DateOfBirth", "BirthDay"}, {"Gender", "Gender"}, {"Address1", "Address"},
                    {"State", "Address_Province"}, {"City", "Address_District"}, {"Suburb", "Address_SubDistrict"},
                    {"ZipCode", "ZipCode"}, {"ID_Province", "ID_Province"}, {"ID_District", "ID_District"},
                    {"ID_SubDistrict", "ID_Sub_District"}};
            for (String[] field : fields) {
                if (data.has(field[0])) {
                    member.add(field[1], data.get(field[0]));
                }
            }
            member.addProperty("ModifyDate", java.time.LocalDateTime.now().withNano(0).toString());
            Backend.LOG.info("Member/UpdateProfile: member " + text(member, "MemberId") + " saved");
            return Backend.reply(true, 0, "");
        }
    }

    /** Records the notification setting (IsOpen) for the member and for the device. */
    private static JsonObject noticeAction(Backend b, JsonObject data) {
        boolean open = data.has("IsOpen") && data.get("IsOpen").getAsBoolean();
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(data, "MemberId"));
            if (member != null) {
                member.addProperty("Notification", open);
            }
            JsonObject device = b.store.find(StartEndpoints.DEVICES, "UdId", text(data, "UdId"));
            if (device != null) {
                device.addProperty("Notification", open);
            }
            if (member == null && device == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "Unknown member and device.");
            }
        }
        Backend.LOG.info("Member/NoticeAction: notifications " + (open ? "on" : "off") + " for member " + text(data, "MemberId"));
        return Backend.reply(true, 0, "");
    }

    /** One page (pageNo, from 1) of the member's notices, newest first. */
    private static JsonObject notices(Backend b, JsonObject data) {
        String memberId = text(data, "MemberId");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (b.store) {
            for (JsonElement row : b.store.table(HomeEndpoints.NOTICES)) {
                if (memberId.equals(text(row.getAsJsonObject(), "MemberId"))) {
                    rows.add(row.getAsJsonObject().deepCopy());
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> text(o, "CreateDate")).reversed());
        return Backend.list(Backend.page(rows, text(data, "pageNo")));
    }

    private static JsonObject read(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject notice = b.store.find(HomeEndpoints.NOTICES, "NotificationId", text(data, "NotificationId"));
            if (notice == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This message was not found.");
            }
            notice.addProperty("Reading", true);
            return Backend.reply(true, 0, "");
        }
    }

    /** Removes the notices whose ids the request lists ("data": [{"NotificationId": ...}]). */
    private static JsonObject delete(Backend b, JsonObject data) {
        List<String> ids = new ArrayList<>();
        if (data.has("data")) {
            for (JsonElement id : data.getAsJsonArray("data")) {
                ids.add(text(id.getAsJsonObject(), "NotificationId"));
            }
        }
        if (ids.isEmpty()) {
            return Backend.reply(false, ERR_REQUEST, "No message was chosen.");
        }
        synchronized (b.store) {
            JsonArray notices = b.store.table(HomeEndpoints.NOTICES);
            for (int i = notices.size() - 1; i >= 0; i--) {
                if (ids.contains(text(notices.get(i).getAsJsonObject(), "NotificationId"))) {
                    notices.remove(i);
                }
            }
        }
        return Backend.reply(true, 0, "");
    }
}
