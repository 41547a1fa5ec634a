package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The list video's actions: its play count (data key videoHits, plays by news id) and its like (the
 * news item's support_number). Its favourites are NewsDetailEndpoints' v4/user/*_store.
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
    }

    private static JsonObject news(StandInServer server, String tid) throws StandInServer.HttpError {
        for (JsonElement item : server.data.getAsJsonArray("newsItems")) {
            if (item.getAsJsonObject().get("tid").getAsString().equals(tid)) return item.getAsJsonObject();
        }
        throw new StandInServer.HttpError(404, "unknown news " + tid);
    }
}
