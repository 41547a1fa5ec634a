package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The list video's actions: its play count (data key videoHits, plays by news id), its like (the
 * news item's support_number) and the user's favourites (data key videoFavorites, news ids by
 * user id; a login token is needed).
 */
class VideoEndpoints {
    static void register(StandInServer server) {
        server.route("POST", "v4/news/addvideohits", request -> {
            String id = request.param("video_id");
            news(server, id);
            JsonObject hits = server.data.getAsJsonObject("videoHits");
            int count = hits.has(id) ? hits.get(id).getAsInt() + 1 : 1;
            hits.addProperty(id, count);
            return StandInServer.ok(Map.of("hits", count));
        });
        server.route("POST", "v4/news/zan", request -> {
            JsonObject item = news(server, request.param("tid"));
            int count = item.has("support_number") ? Integer.parseInt(item.get("support_number").getAsString()) + 1 : 1;
            item.addProperty("support_number", String.valueOf(count));
            return StandInServer.ok(Map.of("support_number", count));
        });
        server.route("POST", "v4/user/check_store", request -> {
            boolean kept = favorites(server, request).contains(new JsonPrimitive(request.param("tid")));
            return StandInServer.ok(Map.of("status", kept ? 1 : 0));
        });
        server.route("POST", "v4/user/set_store", request -> {
            JsonArray kept = favorites(server, request);
            news(server, request.param("tid"));
            JsonPrimitive id = new JsonPrimitive(request.param("tid"));
            if (!kept.contains(id)) kept.add(id);
            Map<String, Object> answer = StandInServer.ok(null);
            answer.put("message", "收藏成功");
            return answer;
        });
        server.route("POST", "v4/user/unset_store", request -> {
            favorites(server, request).remove(new JsonPrimitive(request.param("tid")));
            Map<String, Object> answer = StandInServer.ok(null);
            answer.put("message", "已取消收藏");
            return answer;
        });
    }

    private static JsonObject news(StandInServer server, String tid) throws StandInServer.HttpError {
        for (JsonElement item : server.data.getAsJsonArray("newsItems")) {
            if (item.getAsJsonObject().get("tid").getAsString().equals(tid)) return item.getAsJsonObject();
        }
        throw new StandInServer.HttpError(404, "unknown news " + tid);
    }

    private static JsonArray favorites(StandInServer server, StandInServer.Request request) throws StandInServer.HttpError {
        JsonObject user = AccountEndpoints.userOfToken(server, request.param("oauth_token"));
        if (user == null) throw new StandInServer.HttpError(401, "not logged in");
        JsonObject all = server.data.getAsJsonObject("videoFavorites");
        String uid = user.get("uid").getAsString();
        if (!all.has(uid)) all.add(uid, new JsonArray());
        return all.getAsJsonArray(uid);
    }
}
