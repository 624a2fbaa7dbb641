// Part of the backend stand-in: what the main screen and its home tab read. The member's profile
// and card (for the member's login token), the reward categories and rewards, the home sections
// (banners, reward lists, news), the news, and the count of the member's unread notices.
package standin.backend;

import static standin.backend.Backend.list;
import static standin.backend.Backend.orEmpty;
import static standin.backend.Backend.page;
import static standin.backend.Backend.rows;
import static standin.backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeEndpoints {

    /** Members, in the shape of the app's MemberProfile, with their login token in "TokenLogin". */
    static final String MEMBERS = "members";
    /** One card per member (DecryptionMGenCardModel less MgenPoint, which is the member's "Point"). */
    static final String CARDS = "cards";
    /** Reward categories (the app's Category); "Key" is the rewardKey of their rewards. */
    static final String CATEGORIES = "reward_categories";
    /** Rewards (the app's RewardItem); "RewardKey" is their category's key, "Quantity" what is left. */
    static final String REWARDS = "rewards";
    /** News (the app's NewsItemData). */
    static final String NEWS = "news";
    /** Home banners: "Type" is what a tap opens (URL, News or Rewards), "URL" the address, news id or reward code. */
    static final String BANNERS = "banners";
    /** The home sections in order: "Type" Banners (the banner "BannerId"), Rewards (of the category "KeyCampagin") or News. */
    static final String SECTIONS = "home_sections";
    /** Notices (the app's InboxItemModel) with the member they are for in "MemberId". */
    static final String NOTICES = "notices";

    /** The server's error code for an expired or unknown login. */
    static final int ERR_SESSION = 111;

    private HomeEndpoints() {
    }

    static void register(Backend b) {
        b.route("Member/MemberProfile", r -> memberProfile(b, r.data()));
        b.route("Card/MyCard", r -> myCard(b, r.data()));
        b.route("Reward/RewardCategory", r -> categories(b, r));
        b.route("Reward/RewardList", r -> rewards(b, r));
        b.route("News/NewsList", r -> news(b, r));
        b.route("Content/ContentList", r -> content(b, r));
        b.route("Notice/Notice_Badge", r -> badge(b, r.data()));
    }

    /** The member whose id and login token the request holds, or null. */
    static JsonObject member(Backend b, JsonObject data) {
        JsonObject member = b.store.find(MEMBERS, "MemberId", text(data, "MemberId"));
        if (member == null || text(member, "TokenLogin").isEmpty()
                || !text(member, "TokenLogin").equals(text(data, "Token"))) {
            return null;
        }
        return member;
    }

    /** The answer to a request whose member token is no longer valid. */
    static JsonObject expired() {
        return Backend.reply(false, ERR_SESSION, "Your session has expired. Please log in again.");
    }

    private static JsonObject memberProfile(Backend b, JsonObject data) {
        JsonObject member = member(b, data);
        if (member == null) {
            return expired();
        }
        JsonObject profile = member.deepCopy();
        profile.remove("Password");
        return b.data(profile);
    }

    private static JsonObject myCard(Backend b, JsonObject data) {
        JsonObject member = member(b, data);
        if (member == null) {
            return expired();
        }
        JsonObject card = b.store.find(CARDS, "MemberId", text(member, "MemberId"));
        if (card == null) {
            return Backend.reply(false, 404, "No card for this member.");
        }
        JsonObject answer = card.deepCopy();
        answer.add("MgenPoint", member.get("Point"));
        return b.data(answer);
    }

    private static JsonObject categories(Backend b, Backend.Request r) {
        String key = orEmpty(r.param("rewardKey"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject category : rows(b, CATEGORIES)) {
            if (key.isEmpty() || key.equals(text(category, "Key"))) {
                rows.add(category);
            }
        }
        return list(page(rows, r.param("pageNo")));
    }

    /** Rewards of a category (rewardKey, "" for all) whose title holds Search, sorted, one page. */
    private static JsonObject rewards(Backend b, Backend.Request r) {
        String key = orEmpty(r.param("rewardKey"));
        String search = orEmpty(r.param("Search")).toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reward : rows(b, REWARDS)) {
            if ((key.isEmpty() || key.equals(text(reward, "RewardKey")))
                    && text(reward, "Title").toLowerCase(Locale.ROOT).contains(search)) {
                rows.add(reward);
            }
        }
        rows.sort(sortOf(orEmpty(r.param("Sort"))));
        return list(page(rows, r.param("pageNo")));
    }

    /** Sort 1 newest first, 3 fewest points first, 4 most points first. */
    private static Comparator<JsonObject> sortOf(String sort) {
        Comparator<JsonObject> points = Comparator.comparingInt(o -> o.get("Pointdefault").getAsInt());
        switch (sort) {
            case "3":
                return points;
            case "4":
                return points.reversed();
            default:
                return Comparator.comparing((JsonObject o) -> text(o, "CreateDate")).reversed();
        }
    }

    private static JsonObject news(Backend b, Backend.Request r) {
        List<JsonObject> rows = rows(b, NEWS);
        rows.sort(Comparator.comparing((JsonObject o) -> text(o, "ActiveDate")).reversed());
        return list(page(rows, r.param("pageNo")));
    }

    /** The home sections, each with its entries in the shape of the app's HomeMembershipModel. */
    private static JsonObject content(Backend b, Backend.Request r) {
        JsonArray sections = new JsonArray();
        for (JsonObject row : rows(b, SECTIONS)) {
            JsonObject section = new JsonObject();
            for (String field : new String[] {"Name", "Type", "TypeNum", "KeyCampagin"}) {
                section.add(field, row.get(field));
            }
            JsonArray entries = new JsonArray();
            String type = text(row, "Type");
            if (type.equals("Banners")) {
                JsonObject banner = b.store.find(BANNERS, "BannerId", text(row, "BannerId"));
                if (banner != null) {
                    entries.add(entry(0, 0, "", "", text(banner, "Title"), text(banner, "Image"),
                            text(banner, "Type"), text(banner, "URL"), 2, null, "", "", text(banner, "CreateDate")));
                }
            } else if (type.equals("News")) {
                for (JsonObject item : page(rows(b, NEWS), "1")) {
                    entries.add(entry(item.get("NewsId").getAsInt(), 0, "", "", text(item, "Title"), text(item, "Image"),
                            "News", text(item, "URL"), 1, null, text(item, "ActiveDate"), text(item, "ExpireDate"),
                            text(item, "CreateDate")));
                }
            } else {
                String key = text(row, "KeyCampagin");
                for (JsonObject reward : rows(b, REWARDS)) {
                    if (key.isEmpty() || key.equals(text(reward, "RewardKey"))) {
                        JsonObject entry = entry(0, reward.get("RewardId").getAsInt(), text(reward, "RewardCode"),
                                text(reward, "RewardKey"), text(reward, "Title"), text(reward, "Image"), "Rewards",
                                text(reward, "URL"), 3, reward.get("Pointdefault"), text(reward, "ActiveDate"),
                                text(reward, "ExpireDate"), text(reward, "CreateDate"));
                        for (String field : new String[] {"Cashdefault", "CashSale", "TypeBurn", "Description"}) {
                            entry.add(field, reward.get(field));
                        }
                        entries.add(entry);
                    }
                }
            }
            section.add("Content", entries);
            sections.add(section);
        }
        JsonObject reply = Backend.reply(true, 0, "");
        reply.add("Data", sections);
        return reply;
    }

    private static JsonObject entry(int newsId, int rewardId, String rewardCode, String rewardKey, String title,
                                    String image, String type, String url, int typeNum, JsonElement points,
                                    String activeDate, String expireDate, String createDate) {
        JsonObject entry = new JsonObject();
        entry.addProperty("NewsId", newsId);
        entry.addProperty("Id", newsId != 0 ? newsId : rewardId);
        entry.addProperty("RewardId", rewardId);
        entry.addProperty("RewardCode", rewardCode);
        entry.addProperty("RewardKey", rewardKey);
        entry.addProperty("Title", title);
        entry.addProperty("ShortDescription", "");
        entry.addProperty("Description", "");
        entry.addProperty("Image", image);
        entry.addProperty("Keys", newsId != 0 ? String.valueOf(newsId) : rewardCode);
        entry.addProperty("URL", url);
        entry.addProperty("Type", type);
        entry.addProperty("TypeNum", typeNum);
        if (points != null) {
            entry.add("Pointdefault", points);
        }
        entry.addProperty("ActiveDate", activeDate);
        entry.addProperty("ExpireDate", expireDate);
        entry.addProperty("CreateDate", createDate);
        entry.addProperty("ModifyDate", createDate);
        return entry;
    }

    /** The number of the member's unread notices (none for a guest or an unknown member). */
    private static JsonObject badge(Backend b, JsonObject data) {
        String memberId = text(data, "MemberId");
        int count = 0;
        for (JsonObject notice : rows(b, NOTICES)) {
            if (memberId.equals(text(notice, "MemberId")) && !notice.get("Reading").getAsBoolean()) {
                count++;
            }
        }
        JsonObject reply = Backend.reply(true, 0, "");
        JsonObject badge = new JsonObject();
        badge.addProperty("Count", count);
        reply.add("Data", badge);
        return reply;
    }
}
