package standin;

import com.google.gson.JsonObject;

/**
 * The app's configuration, per app id. The news-detail CSS/JS it names are paths on this server,
 * answered as addresses on the host the request came to.
 */
class AppEndpoints {
    static void register(StandInServer server) {
        server.route("GET", "v4/app/getinfo", request -> {
            JsonObject configs = server.data.getAsJsonObject("appConfigs");
            if (!configs.has(request.param("appid"))) {
                throw new StandInServer.HttpError(404, "unknown app id " + request.param("appid"));
            }
            JsonObject config = configs.getAsJsonObject(request.param("appid")).deepCopy();
            if (config.has("detail")) {
                JsonObject detail = config.getAsJsonObject("detail");
                for (String key : new String[]{"contentCss", "contentJs"}) {
                    if (detail.has(key)) {
                        detail.addProperty(key, "http://" + request.headers.getFirst("Host") + "/" + detail.get(key).getAsString());
                    }
                }
            }
            return StandInServer.ok(config);
        });
    }
}
