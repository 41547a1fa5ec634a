/*
 * Serves the government-affairs routes from the loaded JSON in server.data, answering through
 * StandInServer.ok or fail, or with raw PNG bytes for dept_pic. Department entries and news
 * routers get a picture address pointing back at dept_pic on the request's Host, so the stored
 * colour is used only there. Page n returns items (n-1)*10 up to n*10: for 23 items, page 3 gives
 * items 20 to 22.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Government affairs: the department types with their departments, a department's news (10 a
 * page, each item's router opening it on the introduction screen), a department's picture (a PNG
 * in the department's colour) and the wenzheng types of an app.
 */
class ZhengWuEndpoints {
    static final int PAGE_SIZE = 10;

    static void register(StandInServer server) {
        server.route("GET", "v4/zhengwu/dept_types", request -> {
            JsonArray types = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("zhengwuDeptTypes")) {
                JsonObject type = element.getAsJsonObject().deepCopy();
                for (JsonElement dept : type.getAsJsonArray("depts")) {
                    dept.getAsJsonObject().addProperty("gov_pic", picture(request, dept.getAsJsonObject()));
                    dept.getAsJsonObject().remove("color");
                }
                types.add(type);
            }
            return StandInServer.ok(Map.of("data", types));
        });
        server.route("GET", "v4/zhengwu/dept_news", request -> {
            JsonObject dept = dept(server, request.param("gov_id"));
            if (dept == null) return StandInServer.fail(1, "没有这个部门");
            int page;
            try {
                page = Integer.parseInt(request.param("page"));
            } catch (NumberFormatException e) {
                page = 0;
            }
            if (page < 1) return StandInServer.fail(2, "页码有误");
            JsonObject byDept = server.data.getAsJsonObject("zhengwuDeptNews");
            JsonArray all = byDept.has(request.param("gov_id")) ? byDept.getAsJsonArray(request.param("gov_id")) : new JsonArray();
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                JsonObject item = all.get(i).getAsJsonObject().deepCopy();
                item.addProperty("router", "/zhengwu/dept_desc?gov_name=" + encode(item.get("title").getAsString())
                        + "&gov_pic=" + encode(picture(request, dept)) + "&gov_intro=" + encode(item.remove("content").getAsString()));
                items.add(item);
            }
            return StandInServer.ok(Map.of("data", items));
        });
        server.route("GET", "v4/zhengwu/dept_pic", request -> {
            JsonObject dept = dept(server, request.param("gov_id"));
            if (dept == null) throw new StandInServer.HttpError(404, "no department " + request.param("gov_id"));
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(dept.get("color").getAsString()).getRGB();
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
        server.route("GET", "v4/zhengwu/wenzheng_types", request -> {
            JsonObject byApp = server.data.getAsJsonObject("zhengwuWenzhengTypes");
            if (!byApp.has(request.param("appid"))) return StandInServer.fail(1, "未知的应用：" + request.param("appid"));
            return StandInServer.ok(Map.of("data", byApp.get(request.param("appid"))));
        });
    }

    private static JsonObject dept(StandInServer server, String govId) {
        for (JsonElement type : server.data.getAsJsonArray("zhengwuDeptTypes")) {
            for (JsonElement dept : type.getAsJsonObject().getAsJsonArray("depts")) {
                if (dept.getAsJsonObject().get("gov_id").getAsString().equals(govId)) return dept.getAsJsonObject();
            }
        }
        return null;
    }

    /** The department picture's address on this server, as the request reached it. */
    private static String picture(StandInServer.Request request, JsonObject dept) {
        return "http://" + request.headers.getFirst("Host") + "/v4/zhengwu/dept_pic?gov_id=" + dept.get("gov_id").getAsString();
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
