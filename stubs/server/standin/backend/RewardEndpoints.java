// Part of the backend stand-in: the reward and news lists and details the search tab, the "see all"
// lists and the detail screen read, and the branches where a physical reward can be picked up.
// Rewards and news are HomeEndpoints' rows; what a reward's detail adds (its type, send option and
// product groups) is its row of "reward_options", the branches are rows of "branches".
package standin.backend;

import static standin.backend.Backend.list;
import static standin.backend.Backend.orEmpty;
import static standin.backend.Backend.page;
import static standin.backend.Backend.rows;
import static standin.backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class RewardEndpoints {

    /** Per reward ("RewardCode"): "RewardTypeCode" digital or physical, "SendOption" (1 branch pick-up,
     *  2 delivery, 3 either), "Item" (the product groups: "ProductId", "Title", "Attribute" with the
     *  variants "VariantId", "AttributeLabel", "Quantity" in stock), "DeliveryinProgress",
     *  "EstimatedDate", "OpenTime", "CloseTime" and "LimitPerMember". A reward with no row is digital. */
    static final String OPTIONS = "reward_options";
    /** Pick-up branches: "BranchId", "Title", "Address", "Latitude", "Longitude", "RewardCodes". */
    static final String BRANCHES = "branches";

    static final int ERR_NOT_FOUND = 404;

    private RewardEndpoints() {
    }

    static void register(Backend b) {
        b.route("Reward/CampaginList", r -> campaign(b, r));
        b.route("Reward/RewardDetail", r -> detail(b, r));
        b.route("News/NewsDetail", r -> newsDetail(b, r));
        b.route("Reward/SearchBranch", r -> branches(b, r));
    }

    /** The rewards of a campaign (KeyCampagin: a category key, "" for all), newest first, one page. */
    private static JsonObject campaign(Backend b, Backend.Request r) {
        String key = orEmpty(r.param("KeyCampagin"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reward : rows(b, HomeEndpoints.REWARDS)) {
            if (key.isEmpty() || key.equals(text(reward, "RewardKey"))) {
                rows.add(reward);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> text(o, "CreateDate")).reversed());
        return list(page(rows, r.param("pageNo")));
    }

    /** The reward of RewardCode in the shape of the app's RewardDetailItem. */
    private static JsonObject detail(Backend b, Backend.Request r) {
        JsonObject reward;
        synchronized (b.store) {
            reward = b.store.find(HomeEndpoints.REWARDS, "RewardCode", orEmpty(r.param("RewardCode")));
            reward = reward == null ? null : reward.deepCopy();
        }
        if (reward == null) {
            return Backend.reply(false, ERR_NOT_FOUND, "This reward was not found.");
        }
        JsonObject options = options(b, text(reward, "RewardCode"));
        JsonObject item = new JsonObject();
        for (String field : new String[] {"RewardId", "RewardCode", "RewardKey", "Title", "Description", "Image",
                "ActiveDate", "ExpireDate", "IsActive", "Quantity", "CreateDate", "ModifyDate", "Cashdefault", "CashSale", "TypeBurn"}) {
            item.add(field, reward.get(field));
        }
        item.add("Burnpoint", reward.get("Pointdefault"));
        item.addProperty("TypeBanner", "");
        item.addProperty("KeysBanner", "");
        item.addProperty("ImageBanner", "");
        item.addProperty("RewardTypeCode", typeOf(options));
        item.addProperty("SendOption", options.has("SendOption") ? options.get("SendOption").getAsInt() : 0);
        item.add("Item", options.has("Item") ? options.get("Item") : new JsonArray());
        for (String field : new String[] {"DeliveryinProgress", "EstimatedDate", "OpenTime", "CloseTime"}) {
            item.addProperty(field, text(options, field));
        }
        // Redeemable while active and within its dates; stock and points are checked by Redeem/CheckRedeem.
        item.addProperty("IsRedeem", redeemableNow(reward, options, LocalDateTime.now()));
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", item);
        return reply;
    }

    private static JsonObject newsDetail(Backend b, Backend.Request r) {
        JsonObject news;
        synchronized (b.store) {
            news = b.store.find(HomeEndpoints.NEWS, "NewsId", orEmpty(r.param("NewsId")));
            news = news == null ? null : news.deepCopy();
        }
        if (news == null) {
            return Backend.reply(false, ERR_NOT_FOUND, "This news item was not found.");
        }
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", news);
        return reply;
    }

    /** The branches of RewardCode whose title or address holds Search, nearest to (Latitude, Longtitude) first. */
    private static JsonObject branches(Backend b, Backend.Request r) {
        String code = orEmpty(r.param("RewardCode"));
        String search = orEmpty(r.param("Search")).toLowerCase(Locale.ROOT);
        double latitude = number(r.param("Latitude"));
        double longitude = number(r.param("Longtitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject branch : rows(b, BRANCHES)) {
            if (holds(branch.getAsJsonArray("RewardCodes"), code)
                    && (text(branch, "Title") + " " + text(branch, "Address")).toLowerCase(Locale.ROOT).contains(search)) {
                rows.add(branch);
            }
        }
        rows.sort(Comparator.comparingDouble(o -> distanceKm(latitude, longitude,
                o.get("Latitude").getAsDouble(), o.get("Longitude").getAsDouble())));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject branch : page(rows, r.param("pageNo"))) {
            JsonObject row = new JsonObject();
            row.add("BranchId", branch.get("BranchId"));
            row.add("Title", branch.get("Title"));
            row.add("Address", branch.get("Address"));
            shown.add(row);
        }
        return list(shown);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The reward's options row (an empty object when it has none). */
    static JsonObject options(Backend b, String rewardCode) {
        synchronized (b.store) {
            JsonObject options = b.store.find(OPTIONS, "RewardCode", rewardCode);
            return options == null ? new JsonObject() : options;
        }
    }

    static String typeOf(JsonObject options) {
        String type = text(options, "RewardTypeCode");
        return type.isEmpty() ? "digital" : type;
    }

    /** Active, within its active and expiry dates, and within its opening hours if it has them. */
    static boolean redeemableNow(JsonObject reward, JsonObject options, LocalDateTime now) {
        if (reward.has("IsActive") && !reward.get("IsActive").getAsBoolean()) {
            return false;
        }
        try {
            if (!text(reward, "ActiveDate").isEmpty() && LocalDateTime.parse(text(reward, "ActiveDate")).isAfter(now)) {
                return false;
            }
            if (!text(reward, "ExpireDate").isEmpty() && LocalDateTime.parse(text(reward, "ExpireDate")).isBefore(now)) {
                return false;
            }
        } catch (DateTimeParseException e) {
            return false;
        }
        String open = text(options, "OpenTime");
        String close = text(options, "CloseTime");
        String time = now.toLocalTime().toString();
        return open.isEmpty() || close.isEmpty() || time.compareTo(open) >= 0 && time.compareTo(close) <= 0;
    }

    static boolean holds(JsonArray values, String value) {
        if (values != null) {
            for (JsonElement element : values) {
                if (element.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(orEmpty(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
