/*
 * Builds one topic from the zhuanti data. Each tag becomes both a tagId/tagName entry and a
 * section whose newsList holds the news found through NewsDetailEndpoints.item. Each banner gains
 * its news' class id and the comment count from CommentEndpoints. A news id that is not found is
 * skipped, which drops a whole banner. Insertion-ordered maps keep the JSON keys in the listed
 * order.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Special topics (data key zhuanti): a topic by its classid with its head, its tags each holding
 * its news (taken from newsItems), and its banners, each leading to a news (its channel and
 * comment count); a topic that is not there is error 404.
 */
class ZhuantiEndpoints {
    static void register(StandInServer server) {
        server.route("GET", "v4/news/zhuanti", request -> {
            JsonObject topic = topic(server, request.param("classid"));
            if (topic == null) return StandInServer.fail(404, "专题不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"id", "title", "descriptions", "picurl", "url", "shareImg", "lanmustyle", "headType"}) {
                data.put(key, topic.get(key));
            }
            List<Map<String, Object>> tags = new ArrayList<>();
            List<Map<String, Object>> sections = new ArrayList<>();
            for (JsonElement element : topic.getAsJsonArray("tags")) {
                JsonObject tag = element.getAsJsonObject();
                Map<String, Object> head = new LinkedHashMap<>();
                head.put("tagId", tag.get("tagId"));
                head.put("tagName", tag.get("tagName"));
                tags.add(head);
                Map<String, Object> section = new LinkedHashMap<>(head);
                section.put("tagStyle", tag.get("tagStyle"));
                List<Map<String, Object>> news = new ArrayList<>();
                for (JsonElement tid : tag.getAsJsonArray("news")) {
                    JsonObject item = NewsDetailEndpoints.item(server, tid.getAsString());
                    if (item != null) news.add(newsOf(item));
                }
                section.put("newsList", news);
                sections.add(section);
            }
            List<Map<String, Object>> banners = new ArrayList<>();
            for (JsonElement element : topic.getAsJsonArray("banners")) {
                JsonObject banner = element.getAsJsonObject();
                JsonObject item = NewsDetailEndpoints.item(server, banner.get("news").getAsString());
                if (item == null) continue;
                Map<String, Object> answer = new LinkedHashMap<>();
                for (String key : new String[]{"adId", "adName", "imgUrl", "linkUrl", "adType", "tag"}) {
                    answer.put(key, banner.get(key));
                }
                answer.put("classId", item.get("class_id").getAsString());
                answer.put("zt", 0);
                answer.put("reply", CommentEndpoints.commentsOf(server, item.get("tid").getAsString()).size());
                banners.add(answer);
            }
            data.put("tag", tags);
            data.put("data", sections);
            data.put("banner", banners);
            return StandInServer.ok(data);
        });
    }

    private static JsonObject topic(StandInServer server, String classid) {
        for (JsonElement element : server.data.getAsJsonArray("zhuanti")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(classid)) return element.getAsJsonObject();
        }
        return null;
    }

    /** A news as a topic's list holds it. */
    private static Map<String, Object> newsOf(JsonObject item) {
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("ID", item.get("tid").getAsString());
        news.put("title", item.get("title").getAsString());
        news.put("ClassCn", item.get("class_name").getAsString());
        news.put("Url", item.get("url").getAsString());
        news.put("pic", item.has("picture_url") ? item.get("picture_url").getAsString() : "");
        news.put("PublishTime", item.get("publish_time").getAsLong());
        return news;
    }
}
