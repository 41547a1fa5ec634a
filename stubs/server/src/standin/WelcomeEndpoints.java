package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * The launch ads, per app id. Their pictures and pages are paths on this server, answered as
 * addresses on the host the request came to; a picture is drawn in a colour of its path, a page
 * shows its ad's picture.
 */
class WelcomeEndpoints {
    static void register(StandInServer server) {
        server.route("GET", "v4/app/welcome", request -> {
            if (request.param("appid").isEmpty()) throw new StandInServer.HttpError(400, "no app id");
            JsonObject byApp = server.data.getAsJsonObject("welcomeAds");
            JsonArray ads = byApp.has(request.param("appid")) ? byApp.getAsJsonArray(request.param("appid")).deepCopy() : new JsonArray();
            for (JsonElement ad : ads) {
                for (String key : new String[]{"ImageUrl", "url"}) {
                    ad.getAsJsonObject().addProperty(key, address(request, ad.getAsJsonObject().get(key).getAsString()));
                }
            }
            return StandInServer.ok(ads);
        });
        for (String app : server.data.getAsJsonObject("welcomeAds").keySet()) {
            for (JsonElement ad : server.data.getAsJsonObject("welcomeAds").getAsJsonArray(app)) {
                String picture = ad.getAsJsonObject().get("ImageUrl").getAsString();
                server.route("GET", picture, request -> picture(picture));
                server.route("GET", ad.getAsJsonObject().get("url").getAsString(),
                        request -> "<html><body><img src=\"" + address(request, picture) + "\"></body></html>");
            }
        }
    }

    private static String address(StandInServer.Request request, String path) {
        return "http://" + request.headers.getFirst("Host") + "/" + path;
    }

    /** A 270 x 502 picture (the long ad proportion) in a colour of its path. */
    private static byte[] picture(String path) throws Exception {
        BufferedImage image = new BufferedImage(270, 502, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xFFFFFF).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
