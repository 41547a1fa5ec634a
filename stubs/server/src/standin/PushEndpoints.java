package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The push server: device tokens and reports of failed API calls. Both bodies are the JSON of the
 * app's PushDataBean, RSA-encrypted in 256-byte blocks with the key whose private half is
 * push_rsa_private_key.pem, then Base64-encoded.
 * Data: "pushDevices" (device token -> the device's last upload), "apiErrors" (reports, oldest first).
 */
class PushEndpoints {
    private static final String KEY_FILE = "stubs/server/push_rsa_private_key.pem";

    static void register(StandInServer server) {
        PrivateKey key = readKey();
        server.route("POST", "api/app/v3/feedback/add", request -> {
            JsonObject device = decrypt(key, request.body);
            String token = device.has("deviceToken") && !device.get("deviceToken").isJsonNull()
                    ? device.get("deviceToken").getAsString() : "";
            if (token.isEmpty()) throw new StandInServer.HttpError(400, "no device token");
            device.remove("errorBody");
            server.data.getAsJsonObject("pushDevices").add(token, device);
            return StandInServer.ok(device);
        });
        server.route("POST", "api/app/v3/feedback/error", request -> {
            JsonObject report = decrypt(key, request.body);
            JsonElement error = report.get("errorBody");
            if (error == null || !error.isJsonObject()) throw new StandInServer.HttpError(400, "no error report");
            server.data.getAsJsonArray("apiErrors").add(report);
            return StandInServer.ok(null);
        });
    }

    private static PrivateKey readKey() {
        try {
            String pem = Files.readString(Paths.get(KEY_FILE)).replaceAll("-----[A-Z ]+-----|\\s", "");
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + KEY_FILE, e);
        }
    }

    private static JsonObject decrypt(PrivateKey key, String body) throws StandInServer.HttpError {
        try {
            byte[] data = Base64.getDecoder().decode(body.trim());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += 256) {
                out.write(cipher.doFinal(data, offset, Math.min(256, data.length - offset)));
            }
            return JsonParser.parseString(out.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new StandInServer.HttpError(400, "body is not an encrypted push bean");
        }
    }
}
