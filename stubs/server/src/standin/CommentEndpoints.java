package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The comments of the news (data comments): a news' comments page by page (10 a page, newest
 * first) with its hot ones (two likes or more, at most three) on the first page, a comment's
 * replies, and posting, replying, liking (once a user) and deleting one's own, by the login token
 * of the request (parameter oauth_token; none is error 20000, an unknown one 20001).
 */
class CommentEndpoints {
    static final int PAGE_SIZE = 10;
    static final int HOT_LIKES = 2;
    static final int HOT_SIZE = 3;

    static void register(StandInServer server) {
        for (String prefix : new String[]{"v4/comment/", "v4/media/comment/"}) {
            server.route("GET", prefix + "list", request -> {
                List<JsonObject> comments = sorted(commentsOf(server, request.param("id")));
                int page = page(request);
                JsonArray list = new JsonArray();
                StandInServer.page(comments, page, PAGE_SIZE).forEach(list::add);
                JsonArray hot = new JsonArray();
                if (page == 1) {
                    comments.stream().filter(c -> c.get("zan").getAsInt() >= HOT_LIKES)
                            .sorted(Comparator.comparingInt((JsonObject c) -> c.get("zan").getAsInt()).reversed())
                            .limit(HOT_SIZE).forEach(hot::add);
                }
                return StandInServer.ok(Map.of("hot", hot, "list", list));
            });
            server.route("POST", prefix + "add", request -> post(server, request, ""));
            server.route("POST", prefix + "reply", request -> {
                if (comment(server, request.param("cid")) == null) return StandInServer.fail(1, "评论不存在");
                return post(server, request, request.param("cid"));
            });
            server.route("POST", prefix + "zan", request -> {
                JsonObject user = user(server, request);
                if (user == null) return NewsDetailEndpoints.loginFailure(server, request);
                JsonObject comment = comment(server, request.param("cid"));
                if (comment == null) return StandInServer.fail(1, "评论不存在");
                if (!comment.has("liked_by")) comment.add("liked_by", new JsonArray());
                if (comment.getAsJsonArray("liked_by").contains(user.get("uid"))) return StandInServer.fail(2, "已经赞过了");
                comment.getAsJsonArray("liked_by").add(user.get("uid"));
                comment.addProperty("zan", comment.get("zan").getAsInt() + 1);
                return StandInServer.ok(null);
            });
        }
        server.route("GET", "v4/comment/replies", request -> {
            List<JsonObject> replies = new ArrayList<>();
            for (JsonElement element : server.data.getAsJsonArray("comments")) {
                if (element.getAsJsonObject().get("parent_id").getAsString().equals(request.param("id"))) replies.add(element.getAsJsonObject());
            }
            replies = sorted(replies);
            int page = page(request);
            JsonArray list = new JsonArray();
            StandInServer.page(replies, page, PAGE_SIZE).forEach(list::add);
            return StandInServer.ok(list);
        });
        server.route("POST", "api/comment/remove", request -> {
            JsonObject user = user(server, request);
            if (user == null) return NewsDetailEndpoints.loginFailure(server, request);
            JsonObject comment = comment(server, request.param("cid"));
            if (comment == null || !comment.get("news_id").getAsString().equals(request.param("id"))) return StandInServer.fail(1, "评论不存在");
            if (!comment.get("uid").equals(user.get("uid"))) return StandInServer.fail(3, "只能删除自己的评论");
            JsonArray comments = server.data.getAsJsonArray("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (c.get("id").equals(comment.get("id")) || c.get("parent_id").getAsString().equals(comment.get("id").getAsString())) comments.remove(i);
            }
            return StandInServer.ok(null);
        });
    }

    private static Map<String, Object> post(StandInServer server, StandInServer.Request request, String parentId) {
        JsonObject user = user(server, request);
        if (user == null) return NewsDetailEndpoints.loginFailure(server, request);
        if (user.get("mobile").getAsString().isEmpty()) return StandInServer.fail(20002, "请先绑定手机号");
        String content = request.param("content").trim();
        if (content.length() < 2) return StandInServer.fail(1, "评论内容太短了");
        if (NewsDetailEndpoints.item(server, request.param("id")) == null) return StandInServer.fail(404, "新闻不存在");
        JsonArray comments = server.data.getAsJsonArray("comments");
        int next = 1;
        for (JsonElement c : comments) next = Math.max(next, c.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(next));
        comment.addProperty("news_id", request.param("id"));
        comment.addProperty("parent_id", parentId);
        comment.addProperty("uid", user.get("uid").getAsString());
        comment.addProperty("username", user.get("nickname").getAsString());
        comment.addProperty("content", content);
        comment.addProperty("type", request.param("type").isEmpty() ? "0" : request.param("type"));
        if (!request.param("imgs").isEmpty()) comment.addProperty("imgs", request.param("imgs"));
        comment.addProperty("time", System.currentTimeMillis() / 1000);
        comment.addProperty("zan", 0);
        comments.add(comment);
        return StandInServer.ok(Map.of("id", comment.get("id").getAsString()));
    }

    private static JsonObject user(StandInServer server, StandInServer.Request request) {
        return AccountEndpoints.userOfToken(server, request.param("oauth_token"));
    }

    private static JsonObject comment(StandInServer server, String id) {
        for (JsonElement element : server.data.getAsJsonArray("comments")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static int page(StandInServer.Request request) {
        try {
            return Math.max(1, Integer.parseInt(request.param("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static List<JsonObject> sorted(Iterable<JsonElement> comments) {
        List<JsonObject> list = new ArrayList<>();
        comments.forEach(c -> list.add(c.getAsJsonObject()));
        list.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        return list;
    }

    private static List<JsonObject> sorted(List<JsonObject> comments) {
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        return comments;
    }

    /** The comments (not the replies) of a news. */
    static JsonArray commentsOf(StandInServer server, String newsId) {
        JsonArray comments = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("news_id").getAsString().equals(newsId) && comment.get("parent_id").getAsString().isEmpty()) comments.add(comment);
        }
        return comments;
    }
}
