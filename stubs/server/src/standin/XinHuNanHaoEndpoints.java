/*
 * Each route reads and changes the shared server.data objects in place, so a follow or unfollow
 * shows at once in the other routes, while withFocus deep-copies each account so is_focus never
 * lands in the stored data. Ids are compared as Gson JsonPrimitives, so account ids in the data
 * must be strings to match the request's string parameter. recaccount works without a login,
 * giving is_focus 0 everywhere.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Xinhunan accounts (新湖南号, data key xinHuNanHaoAccounts) and who follows them (xinHuNanHaoFocus:
 * uid -> account ids): the accounts to choose from with the user's follow state, the user's
 * followed accounts, whether a uid follows an account, following and unfollowing (type 1 / 0), and the news of the accounts a user
 * follows (xinHuNanHaoNews, by media_id, newest first), PAGE_SIZE a page. The user is the one whose
 * login token the request's oauth_token header carries; the news go by the uid asked for.
 */
class XinHuNanHaoEndpoints {
    static final int PAGE_SIZE = 10;

    static void register(StandInServer server) {
        server.route("POST", "v4/media/recaccount", request -> {
            JsonObject user = user(server, request);
            JsonArray followed = user == null ? new JsonArray() : followed(server, uid(user));
            JsonArray data = new JsonArray();
            for (JsonObject account : StandInServer.page(accounts(server, a -> true), request.page(), PAGE_SIZE)) {
                data.add(withFocus(account, followed));
            }
            return StandInServer.ok(data);
        });
        server.route("POST", "v4/media/myfocus", request -> {
            JsonObject user = user(server, request);
            if (user == null) return StandInServer.fail(20001, "请先登录");
            JsonArray followed = followed(server, uid(user));
            JsonArray data = new JsonArray();
            for (JsonObject account : StandInServer.page(accounts(server, a -> followed.contains(a.get("account_id"))), request.page(), PAGE_SIZE)) {
                data.add(withFocus(account, followed));
            }
            return StandInServer.ok(data);
        });
        server.route("POST", "v4/media/focus", request -> {
            JsonObject user = user(server, request);
            if (user == null) return StandInServer.fail(20001, "请先登录");
            JsonPrimitive id = new JsonPrimitive(request.param("account_id"));
            if (accounts(server, a -> a.get("account_id").equals(id)).isEmpty()) {
                return StandInServer.fail(40401, "账号不存在");
            }
            JsonObject focus = server.data.getAsJsonObject("xinHuNanHaoFocus");
            if (!focus.has(uid(user))) focus.add(uid(user), new JsonArray());
            JsonArray followed = focus.getAsJsonArray(uid(user));
            switch (request.param("type")) {
                case "1": if (!followed.contains(id)) followed.add(id); return StandInServer.ok("关注成功");
                case "0": followed.remove(id); return StandInServer.ok("已取消关注");
                default: throw new StandInServer.HttpError(400, "bad type " + request.param("type"));
            }
        });
        server.route("POST", "v4/media/getaccountcheck", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_focus", followed(server, request.param("uid")).contains(new JsonPrimitive(request.param("account_id"))) ? 1 : 0);
            return StandInServer.ok(data);
        });
        server.route("GET", "v4/media/getmedianews", request -> {
            JsonArray followed = followed(server, request.param("uid"));
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement item : server.data.getAsJsonArray("xinHuNanHaoNews")) {
                if (followed.contains(item.getAsJsonObject().get("media_id"))) news.add(item.getAsJsonObject());
            }
            news.sort(Comparator.comparingLong((JsonObject item) -> item.get("publish_time").getAsLong()).reversed());
            JsonArray data = new JsonArray();
            StandInServer.page(news, request.page(), PAGE_SIZE).forEach(data::add);
            return StandInServer.ok(data);
        });
    }

    /** The user of the login token in the request's oauth_token header, or null. */
    static JsonObject user(StandInServer server, StandInServer.Request request) {
        String token = request.headers.getFirst("oauth_token");
        return AccountEndpoints.userOfToken(server, token == null ? "" : token);
    }

    private static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    private static JsonArray followed(StandInServer server, String uid) {
        JsonObject focus = server.data.getAsJsonObject("xinHuNanHaoFocus");
        return focus.has(uid) ? focus.getAsJsonArray(uid) : new JsonArray();
    }

    private static List<JsonObject> accounts(StandInServer server, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonElement a : server.data.getAsJsonArray("xinHuNanHaoAccounts")) {
            if (filter.test(a.getAsJsonObject())) accounts.add(a.getAsJsonObject());
        }
        return accounts;
    }

    private static JsonObject withFocus(JsonObject account, JsonArray followed) {
        JsonObject answer = account.deepCopy();
        answer.addProperty("is_focus", followed.contains(account.get("account_id")) ? 1 : 0);
        return answer;
    }
}
