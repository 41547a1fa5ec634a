package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Search: the news whose title holds the keyword (CGI, pages from 0; cloud, pages from 1, limited
 * to a time range sTime..eTime and to the news published by the snapshot time rtime that its first
 * page answers with as lasttime), the wenzheng and the Xiangwen questions whose title or content
 * holds it (data keys searchWenzheng, searchXiangwen) and the Xinhunan accounts whose name or
 * description holds it (searchAccounts), PAGE_SIZE a page, newest first. An empty keyword is
 * refused.
 */
class SearchEndpoints {
    static final int PAGE_SIZE = 5;

    static void register(StandInServer server) {
        server.route("GET", "api/search.php", request -> {
            if (!"get_news_search".equals(request.param("action"))) {
                throw new StandInServer.HttpError(400, "unknown action " + request.param("action"));
            }
            String word = keyword(request, "word");
            JsonObject data = new JsonObject();
            data.add("value", news(page(found(server, "newsItems", "publish_time",
                    item -> contains(item, word, "title")), page(request, 0))));
            return StandInServer.ok(data);
        });
        server.route("GET", "api/search/news", request -> {
            String word = keyword(request, "keyword");
            long snapshot = snapshot(request);
            long start = time(request, "sTime", 0);
            long end = time(request, "eTime", Long.MAX_VALUE);
            List<JsonObject> found = found(server, "newsItems", "publish_time", item -> {
                long time = item.get("publish_time").getAsLong();
                return contains(item, word, "title") && time <= snapshot && time >= start && time <= end;
            });
            JsonObject data = new JsonObject();
            data.add("data", news(page(found, page(request, 1))));
            data.addProperty("lasttime", String.valueOf(snapshot));
            return StandInServer.ok(data);
        });
        server.route("GET", "api/search/wenzheng", request -> {
            String word = keyword(request, "keyword");
            long snapshot = snapshot(request);
            List<JsonObject> found = found(server, "searchWenzheng", "time",
                    item -> contains(item, word, "title", "content") && item.get("time").getAsLong() <= snapshot);
            JsonObject data = new JsonObject();
            data.add("data", page(found, page(request, 1)));
            data.addProperty("lasttime", String.valueOf(snapshot));
            return StandInServer.ok(data);
        });
        server.route("GET", "ts/api.php", request -> {
            if (!"search".equals(request.param("op"))) {
                throw new StandInServer.HttpError(400, "unknown op " + request.param("op"));
            }
            String word = keyword(request, "keyword");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("statecode", 1);
            answer.put("value", page(found(server, "searchXiangwen", "time",
                    item -> contains(item, word, "title", "content")), page(request, 0)));
            return answer;
        });
        server.route("GET", "v4/media/search", request -> {
            String word = keyword(request, "keyword");
            List<JsonObject> found = found(server, "searchAccounts", "account_id",
                    item -> contains(item, word, "account_name", "desc"));
            int page = page(request, 1);
            JsonObject data = new JsonObject();
            data.add("data", page(found, page));
            data.addProperty("total", found.size());
            data.addProperty("totalpages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            return StandInServer.ok(data);
        });
    }

    private static String keyword(StandInServer.Request request, String name) throws StandInServer.HttpError {
        String word = request.param(name).trim();
        if (word.isEmpty()) throw new StandInServer.HttpError(400, "empty keyword");
        return word;
    }

    private static int page(StandInServer.Request request, int first) throws StandInServer.HttpError {
        try {
            int page = Integer.parseInt(request.param("page"));
            if (page >= first) return page - first;
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new StandInServer.HttpError(400, "bad page " + request.param("page"));
    }

    /** The snapshot time sent (rtime), or now on a first page (rtime absent or "null"). */
    private static long snapshot(StandInServer.Request request) {
        String rtime = request.param("rtime");
        return rtime.isEmpty() || "null".equals(rtime) ? System.currentTimeMillis() / 1000 : Long.parseLong(rtime);
    }

    private static long time(StandInServer.Request request, String name, long absent) throws StandInServer.HttpError {
        String value = request.param(name);
        try {
            return value.isEmpty() ? absent : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(400, "bad " + name + " " + value);
        }
    }

    private static boolean contains(JsonObject item, String word, String... keys) {
        for (String key : keys) {
            if (item.has(key) && item.get(key).getAsString().toLowerCase().contains(word.toLowerCase())) return true;
        }
        return false;
    }

    private static List<JsonObject> found(StandInServer server, String key, String order, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        if (server.data.has(key)) {
            for (JsonElement item : server.data.getAsJsonArray(key)) {
                if (filter.test(item.getAsJsonObject())) found.add(item.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingLong((JsonObject item) -> item.get(order).getAsLong()).reversed());
        return found;
    }

    /** The page (counted from 0) of the items. */
    private static JsonArray page(List<JsonObject> items, int page) {
        JsonArray data = new JsonArray();
        StandInServer.page(items, page + 1, PAGE_SIZE).forEach(data::add);
        return data;
    }

    /** News items as the search answers them. */
    private static JsonArray news(JsonArray items) {
        JsonArray news = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ID", item.get("tid").getAsString());
            row.addProperty("title", item.get("title").getAsString());
            row.addProperty("ClassCn", item.get("class_name").getAsString());
            row.addProperty("Url", item.get("url").getAsString());
            row.addProperty("PublishTime", item.get("publish_time").getAsLong());
            news.add(row);
        }
        return news;
    }
}
