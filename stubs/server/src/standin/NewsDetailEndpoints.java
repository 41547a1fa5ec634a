package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A news' detail (its text, from newsDetails or else its title, Base64-encoded as the app reads
 * it; a news that is not there is error 404), the news related to it (others of its channel), the
 * recommended list beside it, and the favourites each user keeps (by the login token of the
 * request; none is error 20000, an unknown one 20001).
 */
class NewsDetailEndpoints {
    static final int RELATED_SIZE = 5;

    static void register(StandInServer server) {
        server.route("GET", "v4/news/getcontent", request -> {
            JsonObject item = item(server, request.param("tid"));
            if (item == null) return StandInServer.fail(404, "新闻不存在");
            return StandInServer.ok(detail(server, item));
        });
        server.route("GET", "v4/news/related", request -> {
            JsonObject item = item(server, request.param("tid"));
            JsonArray related = new JsonArray();
            if (item == null) return StandInServer.ok(related);
            for (JsonElement other : server.data.getAsJsonArray("newsItems")) {
                JsonObject news = other.getAsJsonObject();
                if (related.size() < RELATED_SIZE && news.get("class_id").equals(item.get("class_id")) && !news.get("tid").equals(item.get("tid"))) {
                    related.add(news);
                }
            }
            return StandInServer.ok(related);
        });
        server.route("GET", "v4/xhnpushmanage/getPushList", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement other : server.data.getAsJsonArray("newsItems")) {
                JsonObject news = other.getAsJsonObject();
                if (news.has("recommend") && news.get("recommend").getAsBoolean() && !news.get("tid").getAsString().equals(request.param("id"))) {
                    list.add(news);
                }
            }
            return StandInServer.ok(list);
        });
        for (String prefix : new String[]{"v4/user/", "v4/media/user/"}) {
            String kind = prefix.contains("media") ? "media_" : "";
            server.route("POST", prefix + "check_store", request -> {
                JsonArray kept = favourites(server, request);
                if (kept == null) return loginFailure(server, request);
                return StandInServer.ok(Map.of("status", find(kept, kind + request.param("tid")) >= 0 ? 1 : 0));
            });
            server.route("POST", prefix + "set_store", request -> {
                JsonArray kept = favourites(server, request);
                if (kept == null) return loginFailure(server, request);
                if (find(kept, kind + request.param("tid")) < 0) {
                    JsonObject favourite = new JsonObject();
                    favourite.addProperty("tid", kind + request.param("tid"));
                    favourite.addProperty("url", request.param("url"));
                    favourite.addProperty("title", request.param("title"));
                    kept.add(favourite);
                }
                Map<String, Object> answer = StandInServer.ok(null);
                answer.put("message", "收藏成功");
                return answer;
            });
            server.route("POST", prefix + "unset_store", request -> {
                JsonArray kept = favourites(server, request);
                if (kept == null) return loginFailure(server, request);
                int at = find(kept, kind + request.param("tid"));
                if (at < 0) return StandInServer.fail(1, "没有收藏这条新闻");
                kept.remove(at);
                Map<String, Object> answer = StandInServer.ok(null);
                answer.put("message", "已取消收藏");
                return answer;
            });
        }
    }

    static JsonObject item(StandInServer server, String tid) {
        for (JsonElement element : server.data.getAsJsonArray("newsItems")) {
            if (element.getAsJsonObject().get("tid").getAsString().equals(tid)) return element.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, Object> detail(StandInServer server, JsonObject item) {
        String tid = item.get("tid").getAsString();
        JsonObject details = server.data.getAsJsonObject("newsDetails");
        JsonObject text = details.has(tid) ? details.getAsJsonObject(tid) : new JsonObject();
        String content = text.has("content") ? text.get("content").getAsString() : "<p>" + item.get("title").getAsString() + "</p>";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", tid);
        data.put("class_id", item.get("class_id").getAsString());
        data.put("class_cn", item.get("class_name").getAsString());
        data.put("title", item.get("title").getAsString());
        data.put("description", text.has("description") ? text.get("description").getAsString() : "");
        data.put("content", base64(content));
        data.put("content_text", base64(content.replaceAll("<[^>]*>", "")));
        data.put("author", text.has("author") ? text.get("author").getAsString() : "");
        data.put("editor", text.has("editor") ? text.get("editor").getAsString() : "");
        data.put("publish_time", item.get("publish_time").getAsLong());
        data.put("url", item.get("url").getAsString());
        data.put("hits", Integer.parseInt(item.get("read_number").getAsString()));
        data.put("reply", CommentEndpoints.commentsOf(server, tid).size());
        data.put("is_reply", 1);
        data.put("is_support", 1);
        return data;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The favourites of the request's user, or null when the request has no known login. */
    private static JsonArray favourites(StandInServer server, StandInServer.Request request) {
        return favourites(server, AccountEndpoints.userOfToken(server, request.param("oauth_token")));
    }

    /** The favourites the user keeps, the newest last, or null for no user. */
    static JsonArray favourites(StandInServer server, JsonObject user) {
        if (user == null) return null;
        JsonObject all = server.data.getAsJsonObject("favourites");
        String uid = user.get("uid").getAsString();
        if (!all.has(uid)) all.add(uid, new JsonArray());
        return all.getAsJsonArray(uid);
    }

    static Map<String, Object> loginFailure(StandInServer server, StandInServer.Request request) {
        return request.param("oauth_token").isEmpty() ? StandInServer.fail(20000, "请先登录") : StandInServer.fail(20001, "登录已失效，请重新登录");
    }

    private static int find(JsonArray kept, String tid) {
        for (int i = 0; i < kept.size(); i++) {
            if (kept.get(i).getAsJsonObject().get("tid").getAsString().equals(tid)) return i;
        }
        return -1;
    }
}
