package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The news tab: its channels, their sub-channel tags and their news lists, page by page (10 news a
 * page, newest first; a page past the end is empty). A list channel's first page starts with its
 * banner (news marked "banner"); the headline channel's pages are made of modules; the
 * recommended list gathers the news marked "recommend" of every channel. A headline-type channel's
 * first page also holds its card modules (data key newsModules, by class id) after the banner.
 * The list of class my_favorite is the news the request's user keeps as favourites, newest first.
 */
class NewsEndpoints {
    static final int PAGE_SIZE = 10;
    /** The ui_type of the banner item (UiType.TOU_TIAO_BANNER). */
    static final String BANNER_UI_TYPE = "6";

    static void register(StandInServer server) {
        server.route("GET", "v4/news/channels", request -> StandInServer.ok(channels(server, request)));
        server.route("GET", "v4/news/channeltags", request -> {
            JsonObject tags = server.data.getAsJsonObject("channelTags");
            if (!tags.has(request.param("appid"))) {
                throw new StandInServer.HttpError(404, "unknown app id " + request.param("appid"));
            }
            return StandInServer.ok(tags.get(request.param("appid")));
        });
        server.route("GET", "v4/news/getlist", request -> {
            if ("my_favorite".equalsIgnoreCase(request.param("class_id"))) {
                JsonArray kept = NewsDetailEndpoints.favourites(server, XinHuNanHaoEndpoints.user(server, request));
                if (kept == null) return StandInServer.fail(20000, "请先登录");
                List<JsonObject> news = new ArrayList<>();
                for (int i = kept.size() - 1; i >= 0; i--) {
                    JsonObject item = NewsDetailEndpoints.item(server, kept.get(i).getAsJsonObject().get("tid").getAsString());
                    if (item != null) news.add(item);
                }
                return StandInServer.ok(page(news, request.page()));
            }
            JsonObject channel = channel(server, request);
            String classId = channel.get("class_id").getAsString();
            String tagType = request.param("tag_type");
            int page = request.page();
            List<JsonObject> news = news(server, item -> classId.equals(item.get("class_id").getAsString())
                    && (tagType.isEmpty() || "0".equals(tagType) || tagType.equals(string(item, "tag_type"))));
            JsonArray data = page(news, page);
            if (page == 1) {
                JsonArray banner = new JsonArray();
                news.stream().filter(item -> item.has("banner") && item.get("banner").getAsBoolean()).forEach(banner::add);
                if (banner.size() > 0 && data.size() > 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tid", "banner_" + classId);
                    item.addProperty("class_id", classId);
                    item.addProperty("ui_type", BANNER_UI_TYPE);
                    item.addProperty("title", channel.get("title").getAsString());
                    item.add("data", banner);
                    JsonArray withBanner = new JsonArray();
                    withBanner.add(item);
                    withBanner.addAll(data);
                    data = withBanner;
                }
            }
            return StandInServer.ok(data);
        });
        server.route("GET", "v4/news/getpage", request -> {
            JsonObject channel = channel(server, request);
            String classId = channel.get("class_id").getAsString();
            int page = request.page();
            List<JsonObject> news = news(server, item -> classId.equals(item.get("class_id").getAsString()));
            JsonArray modules = new JsonArray();
            if (page == 1) {
                JsonArray banner = new JsonArray();
                news.stream().filter(item -> item.has("banner") && item.get("banner").getAsBoolean()).forEach(banner::add);
                if (banner.size() > 0) {
                    JsonObject bannerData = new JsonObject();
                    bannerData.add("news_list", banner);
                    bannerData.addProperty("display_type", 4);
                    modules.add(module("banner", bannerData));
                }
                JsonObject cards = server.data.getAsJsonObject("newsModules");
                if (cards != null && cards.has(classId)) {
                    modules.addAll(cards.getAsJsonArray(classId));
                }
            }
            for (JsonElement item : page(news, page)) {
                modules.add(module("news", item));
            }
            JsonObject data = new JsonObject();
            data.add("modules", modules);
            return StandInServer.ok(data);
        });
        server.route("GET", "v4/news/recommend", request -> {
            channel(server, request);
            return StandInServer.ok(page(news(server, item -> item.has("recommend") && item.get("recommend").getAsBoolean()), request.page()));
        });
    }

    private static JsonArray channels(StandInServer server, StandInServer.Request request) throws StandInServer.HttpError {
        JsonObject channels = server.data.getAsJsonObject("newsChannels");
        if (!channels.has(request.param("appid"))) {
            throw new StandInServer.HttpError(404, "unknown app id " + request.param("appid"));
        }
        return channels.getAsJsonArray(request.param("appid"));
    }

    /** The channel of the request's class_id in its app. */
    private static JsonObject channel(StandInServer server, StandInServer.Request request) throws StandInServer.HttpError {
        for (JsonElement channel : channels(server, request)) {
            JsonObject object = channel.getAsJsonObject();
            if (object.has("class_id") && object.get("class_id").getAsString().equals(request.param("class_id"))) {
                return object;
            }
        }
        throw new StandInServer.HttpError(404, "unknown channel " + request.param("class_id"));
    }

    /** The news that match, newest first. */
    private static List<JsonObject> news(StandInServer server, Predicate<JsonObject> filter) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement item : server.data.getAsJsonArray("newsItems")) {
            if (filter.test(item.getAsJsonObject())) news.add(item.getAsJsonObject());
        }
        news.sort(Comparator.comparingLong((JsonObject item) -> item.get("publish_time").getAsLong()).reversed());
        return news;
    }

    private static JsonArray page(List<JsonObject> news, int page) {
        JsonArray data = new JsonArray();
        StandInServer.page(news, page, PAGE_SIZE).forEach(data::add);
        return data;
    }

    private static JsonObject module(String type, JsonElement data) {
        JsonObject module = new JsonObject();
        module.addProperty("module_type", type);
        module.add("data", data);
        return module;
    }

    private static String string(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "";
    }
}
