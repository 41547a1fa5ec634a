package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Comments on witness items (data key witnessComments; a reply names its comment in parent): a
 * witness item's comments newest first, each with its number of replies and the first REPLY_PREVIEW
 * of them; a comment's replies (oldest first) with the comment as origial; posting a comment or a
 * reply (to a comment or to a reply, which then joins that reply's comment) as the user whose login
 * token the oauth_token header carries; liking a comment. PAGE_SIZE a page.
 */
class WitnessEndpoints {
    static final int PAGE_SIZE = 10;
    static final int REPLY_PREVIEW = 2;

    static void register(StandInServer server) {
        server.route("GET", "v4/witness/comments", request -> {
            String witnessId = request.param("witness_id");
            List<JsonObject> comments = comments(server, c -> witnessId.equals(string(c, "witness_id")) && string(c, "parent").isEmpty());
            comments.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(string(c, "addTime"))).reversed());
            JsonArray page = new JsonArray();
            for (JsonObject comment : StandInServer.page(comments, request.page(), PAGE_SIZE)) {
                List<JsonObject> replies = replies(server, string(comment, "id"));
                JsonObject answer = comment.deepCopy();
                answer.addProperty("replyNum", replies.size());
                JsonArray preview = new JsonArray();
                replies.stream().limit(REPLY_PREVIEW).forEach(preview::add);
                answer.add("replyList", preview);
                page.add(answer);
            }
            JsonObject list = new JsonObject();
            list.add("data", page);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StandInServer.ok(data);
        });
        server.route("GET", "v4/witness/replies", request -> {
            JsonObject comment = comment(server, request.param("comment_id"));
            if (comment == null) return StandInServer.fail(40401, "评论不存在");
            JsonArray page = new JsonArray();
            StandInServer.page(replies(server, string(comment, "id")), request.page(), PAGE_SIZE).forEach(page::add);
            JsonObject data = new JsonObject();
            data.add("origial", comment);
            data.add("data", page);
            return StandInServer.ok(data);
        });
        server.route("POST", "v4/witness/comment", request -> add(server, request, ""));
        server.route("POST", "v4/witness/reply", request -> {
            JsonObject to = comment(server, request.param("reply_id"));
            if (to == null) return StandInServer.fail(40401, "评论不存在");
            return add(server, request, string(to, "parent").isEmpty() ? string(to, "id") : string(to, "parent"));
        });
        server.route("POST", "v4/witness/zan", request -> {
            JsonObject comment = comment(server, request.param("comment_id"));
            if (comment == null) return StandInServer.fail(40401, "评论不存在");
            comment.addProperty("upvote", String.valueOf(Integer.parseInt(string(comment, "upvote")) + 1));
            return StandInServer.ok(null);
        });
    }

    private static Object add(StandInServer server, StandInServer.Request request, String parent) {
        String token = request.headers.getFirst("oauth_token");
        JsonObject user = AccountEndpoints.userOfToken(server, token == null ? "" : token);
        if (user == null) return StandInServer.fail(20001, "请先登录");
        String content = request.param("content").trim();
        if (content.isEmpty()) return StandInServer.fail(40001, "评论内容不能为空");
        JsonArray all = server.data.getAsJsonArray("witnessComments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "n" + (all.size() + 1));
        comment.addProperty("witness_id", request.param("witness_id"));
        comment.addProperty("parent", parent);
        comment.addProperty("uid", string(user, "uid"));
        comment.addProperty("userName", string(user, "nickname"));
        comment.addProperty("avatar", string(user, "avatar"));
        comment.addProperty("content", content);
        comment.addProperty("addTime", String.valueOf(System.currentTimeMillis() / 1000));
        comment.addProperty("upvote", "0");
        all.add(comment);
        java.util.Map<String, Object> answer = StandInServer.ok(null);
        answer.put("message", parent.isEmpty() ? "评论成功" : "回复成功");
        return answer;
    }

    private static List<JsonObject> replies(StandInServer server, String commentId) {
        List<JsonObject> replies = comments(server, c -> commentId.equals(string(c, "parent")));
        replies.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(string(c, "addTime"))));
        return replies;
    }

    private static JsonObject comment(StandInServer server, String id) {
        List<JsonObject> found = comments(server, c -> id.equals(string(c, "id")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> comments(StandInServer server, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement c : server.data.getAsJsonArray("witnessComments")) {
            if (filter.test(c.getAsJsonObject())) found.add(c.getAsJsonObject());
        }
        return found;
    }

    private static String string(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "";
    }
}
