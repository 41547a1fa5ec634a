package standin;

import com.google.gson.JsonObject;

/**
 * The app's configuration, per app id.
 */
class AppEndpoints {
    static void register(StandInServer server) {
        server.route("GET", "v4/app/getinfo", request -> {
            JsonObject configs = server.data.getAsJsonObject("appConfigs");
            if (!configs.has(request.param("appid"))) {
                throw new StandInServer.HttpError(404, "unknown app id " + request.param("appid"));
            }
            return StandInServer.ok(configs.get(request.param("appid")));
        });
    }
}
