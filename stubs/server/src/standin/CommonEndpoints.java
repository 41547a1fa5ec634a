package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The app's basic data: per app id the channel sub-tags and emoji table; the
 * hot-search words; and the static texts (news-detail CSS/JS) the configuration points at.
 */
class CommonEndpoints {
    static void register(StandInServer server) {
        server.route("GET", "v4/app/emoji", request -> StandInServer.ok(ofApp(server, "emojis", request)));
        server.route("GET", "v4/search/hotsearch", request -> StandInServer.ok(server.data.getAsJsonArray("hotSearches")));
        for (String path : server.data.getAsJsonObject("staticTexts").keySet()) {
            server.route("GET", path, request -> server.data.getAsJsonObject("staticTexts").get(path).getAsString());
        }
    }

    /**
     * The entry of the request's app id under the data's key; an app without one has none.
     */
    private static JsonElement ofApp(StandInServer server, String key, StandInServer.Request request)
            throws StandInServer.HttpError {
        if (request.param("appid").isEmpty()) throw new StandInServer.HttpError(400, "no app id");
        JsonObject entries = server.data.getAsJsonObject(key);
        return entries.has(request.param("appid")) ? entries.get(request.param("appid")) : new JsonArray();
    }
}
