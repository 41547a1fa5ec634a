package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user-grow back-end: per app the points switch and the points rules, per user (found by the
 * login token) the points, the awards given and so today's sign-in, which is the day's login
 * award. Its answers carry the result code also as "code": 1, or 20004 for an unknown token,
 * 80001 when the action's awards for today are used up, 80002 for an action that gives no points.
 */
class UserGrowEndpoints {
    static void register(StandInServer server) {
        server.route("GET", "usergrow/v2/app/info", request -> {
            JsonObject app = app(server, request);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("isPoints", app.get("isPoints"));
            info.put("pointsUrl", app.get("pointsUrl"));
            info.put("pointsDetailUrl", app.get("pointsDetailUrl"));
            info.put("isPromote", app.get("isPromote"));
            info.put("promoteUrl", app.get("promoteUrl"));
            return ok(info);
        });
        server.route("GET", "usergrow/v2/points/config", request -> {
            JsonObject app = app(server, request);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("pointsName", app.get("pointsName"));
            config.put("rules", app.get("rules"));
            return ok(config);
        });
        server.route("GET", "usergrow/v2/points/info", request -> {
            JsonObject account = account(server, request);
            if (account == null) return fail(20004, "登录已过期");
            return ok(Map.of("validPoints", account.get("validPoints").getAsInt()));
        });
        server.route("GET", "usergrow/v2/sign/today", request -> {
            JsonObject account = account(server, request);
            if (account == null) return fail(20004, "登录已过期");
            return ok(Map.of("isTodaySigned", awardsToday(account, "login") > 0));
        });
        server.route("POST", "usergrow/v2/points/add", request -> {
            JsonObject account = account(server, request);
            if (account == null) return fail(20004, "登录已过期");
            JsonObject rule = null;
            for (JsonElement each : app(server, request).getAsJsonArray("rules")) {
                if (each.getAsJsonObject().get("key").getAsString().equals(request.param("type"))) rule = each.getAsJsonObject();
            }
            if (rule == null || rule.get("enabled").getAsInt() != 1) return fail(80002, "该行为不加积分");
            if (awardsToday(account, request.param("type")) >= rule.get("dailyTimes").getAsInt()) {
                return fail(80001, "今日已领取");
            }
            int points = rule.get("points").getAsInt();
            JsonObject award = new JsonObject();
            award.addProperty("date", LocalDate.now().toString());
            award.addProperty("type", request.param("type"));
            award.addProperty("points", points);
            account.getAsJsonArray("awards").add(award);
            account.addProperty("validPoints", account.get("validPoints").getAsInt() + points);
            Map<String, Object> given = new LinkedHashMap<>();
            given.put("message", rule.get("name").getAsString());
            given.put("points", points);
            return ok(given);
        });
    }

    private static JsonObject app(StandInServer server, StandInServer.Request request) throws StandInServer.HttpError {
        JsonObject apps = server.data.getAsJsonObject("usergrow").getAsJsonObject("apps");
        if (!apps.has(request.param("appid"))) {
            throw new StandInServer.HttpError(404, "unknown app id " + request.param("appid"));
        }
        return apps.getAsJsonObject(request.param("appid"));
    }

    /**
     * The points account of the user whose login (of the account back-end) the request's token is
     * (a new one, without points, on the user's first visit), or null.
     */
    private static JsonObject account(StandInServer server, StandInServer.Request request) {
        JsonObject user = AccountEndpoints.userOfToken(server, request.param("oauth_token"));
        if (user == null) return null;
        JsonArray accounts = server.data.getAsJsonObject("usergrow").getAsJsonArray("accounts");
        for (JsonElement each : accounts) {
            if (each.getAsJsonObject().get("uid").equals(user.get("uid"))) return each.getAsJsonObject();
        }
        JsonObject account = new JsonObject();
        account.add("uid", user.get("uid"));
        account.add("mobile", user.get("mobile"));
        account.addProperty("validPoints", 0);
        account.add("awards", new JsonArray());
        accounts.add(account);
        return account;
    }

    private static int awardsToday(JsonObject account, String type) {
        int count = 0;
        String today = LocalDate.now().toString();
        for (JsonElement each : account.getAsJsonArray("awards")) {
            JsonObject award = each.getAsJsonObject();
            if (award.get("date").getAsString().equals(today) && award.get("type").getAsString().equals(type)) count++;
        }
        return count;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = StandInServer.ok(data);
        answer.put("code", 1);
        return answer;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> answer = StandInServer.fail(code, message);
        answer.put("code", code);
        return answer;
    }
}
