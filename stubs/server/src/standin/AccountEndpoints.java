package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The account back-end ("bbsapi"): users with phone and password, login tokens, SMS codes (signed
 * requests; the stand-in's gateway sends the code of the data and prints it), social-account
 * bindings, nickname and avatar. Everything is kept in data "account".
 */
class AccountEndpoints {
    static final int LOGIN_EXPIRED = 20001;
    static final int PHONE_NEEDED = 20002;
    private static final long SMS_SIGN_WINDOW_SECONDS = 300;
    private static final long SMS_CODE_SECONDS = 600;
    private static final String[] PLATFORMS = {"qq", "wechat", "sina"};

    private final JsonObject account;

    private AccountEndpoints(JsonObject account) {
        this.account = account;
        if (!account.has("sms")) account.add("sms", new JsonObject());
    }

    static void register(StandInServer server) {
        AccountEndpoints a = new AccountEndpoints(server.data.getAsJsonObject("account"));
        Map<String, StandInServer.Handler> handlers = new LinkedHashMap<>();
        handlers.put("sms.php", a::sendSms);
        handlers.put("mobile_verf.php", r -> a.byPhone(r.param("phone")) == null
                ? StandInServer.ok(null) : StandInServer.fail(10012, "该手机号已注册"));
        handlers.put("sms_register.php", a::register);
        handlers.put("wxhn_login.php", a::login);
        handlers.put("ajax_logout.php", r -> {
            a.loggedIn(r).remove("token");
            return StandInServer.ok(null);
        });
        handlers.put("ajax_userinfo.php", r -> StandInServer.ok(userData(a.loggedIn(r))));
        handlers.put("ajax_changepwd.php", a::changePassword);
        handlers.put("sms_password.php", a::resetPassword);
        handlers.put("del_user.php", a::deleteUser);
        handlers.put("set_username.php", a::setNickname);
        handlers.put("ajax_avator2.php", a::setAvatar);
        handlers.put("three_verf.php", a::verifyBinding);
        handlers.put("three_port.php", a::bind);
        handlers.put("three_relation.php", a::bindings);
        handlers.put("login_three.php", a::socialLogin);
        handlers.forEach((path, handler) -> server.route("POST", "bbsapi/" + path, r -> {
            try {
                return handler.handle(r);
            } catch (Failure f) {
                return StandInServer.fail(f.errorId, f.getMessage());
            }
        }));
    }

    private JsonArray users() {
        return account.getAsJsonArray("users");
    }

    private JsonObject byPhone(String phone) {
        for (JsonElement u : users()) {
            if (u.getAsJsonObject().get("mobile").getAsString().equals(phone)) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject bySocialAccount(String platform, String uid) {
        for (JsonElement u : users()) {
            JsonObject oauth = u.getAsJsonObject().getAsJsonObject("oauth");
            if (oauth.has(platform) && oauth.get(platform).getAsString().equals(uid)) return u.getAsJsonObject();
        }
        return null;
    }

    /**
     * The user the request's login token belongs to; an unknown or ended login is error 20001.
     */
    private JsonObject loggedIn(StandInServer.Request r) throws Failure {
        return loggedIn(r.param("oauth_token"));
    }

    private JsonObject loggedIn(String token) throws Failure {
        JsonObject user = userOfToken(account, token);
        if (user == null) throw new Failure(LOGIN_EXPIRED, "登录已失效，请重新登录");
        return user;
    }

    /**
     * The user whose login the token is, or null (also for the other back-ends of the stand-in).
     */
    static JsonObject userOfToken(StandInServer server, String token) {
        return userOfToken(server.data.getAsJsonObject("account"), token);
    }

    private static JsonObject userOfToken(JsonObject account, String token) {
        for (JsonElement u : account.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!token.isEmpty() && user.has("token") && user.get("token").getAsString().equals(token)) return user;
        }
        return null;
    }

    private Object sendSms(StandInServer.Request r) throws Exception {
        String type = r.param("type"), phone = r.param("phone");
        String signed = type + "&" + phone + "&" + r.param("mt") + "&" + r.param("appid") + "&" + r.param("time");
        if (!md5(md5(signed) + account.get("smsSignKey").getAsString()).equals(r.param("sms_token"))) {
            return StandInServer.fail(10010, "短信签名错误");
        }
        if (Math.abs(now() - Long.parseLong(r.param("time"))) > SMS_SIGN_WINDOW_SECONDS) {
            return StandInServer.fail(10010, "短信签名已过期");
        }
        if (!phone.matches("1\\d{10}")) return StandInServer.fail(10011, "手机号格式不正确");
        boolean registered = byPhone(phone) != null;
        if (type.equals("reg") && registered) return StandInServer.fail(10012, "该手机号已注册");
        if ((type.equals("pwd") || type.equals("del")) && !registered) return StandInServer.fail(10013, "该手机号未注册");
        JsonObject sent = new JsonObject();
        sent.addProperty("code", account.get("smsCode").getAsString());
        sent.addProperty("time", now());
        account.getAsJsonObject("sms").add(phone + "|" + type, sent);
        System.out.println("[stand-in] SMS to " + phone + " (" + type + "): " + sent.get("code").getAsString());
        return withMessage(StandInServer.ok(null), "验证码已发送");
    }

    /**
     * Uses up the code sent to the phone for the type; a wrong, used or expired code fails.
     */
    private void checkCode(String phone, String type, String code) throws Failure {
        JsonObject sent = account.getAsJsonObject("sms").getAsJsonObject(phone + "|" + type);
        if (sent == null || !sent.get("code").getAsString().equals(code) || now() - sent.get("time").getAsLong() > SMS_CODE_SECONDS) {
            throw new Failure(10014, "验证码错误或已过期");
        }
        account.getAsJsonObject("sms").remove(phone + "|" + type);
    }

    private Object register(StandInServer.Request r) throws Exception {
        String phone = r.param("phone");
        if (byPhone(phone) != null) return StandInServer.fail(10012, "该手机号已注册");
        if (r.param("password").length() < 6) return StandInServer.fail(10015, "密码至少6位");
        checkCode(phone, "reg", r.param("code"));
        JsonObject user = newUser(phone, "用户" + phone.substring(phone.length() - 4), "");
        user.addProperty("password", r.param("password"));
        return logIn(user);
    }

    private JsonObject newUser(String phone, String nickname, String photo) {
        long uid = 1000;
        for (JsonElement u : users()) uid = Math.max(uid, u.getAsJsonObject().get("uid").getAsLong());
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(uid + 1));
        user.addProperty("mobile", phone);
        user.addProperty("password", "");
        user.addProperty("nickname", nickname);
        user.addProperty("photo", photo);
        user.addProperty("dateline", String.valueOf(now()));
        user.add("oauth", new JsonObject());
        users().add(user);
        return user;
    }

    private Object login(StandInServer.Request r) {
        JsonObject user = byPhone(r.param("username"));
        if (user == null || user.get("password").getAsString().isEmpty()
                || !user.get("password").getAsString().equals(r.param("password"))) {
            return StandInServer.fail(10001, "手机号或密码错误");
        }
        return logIn(user);
    }

    /**
     * Logs the user in (a login still running goes on with its token) and answers with the user.
     */
    private Object logIn(JsonObject user) {
        if (!user.has("token")) user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return StandInServer.ok(userData(user));
    }

    private static Map<String, Object> userData(JsonObject user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.get("uid").getAsString());
        data.put("username", user.get("nickname").getAsString());
        data.put("uname", user.get("mobile").getAsString());
        data.put("auth", user.has("token") ? user.get("token").getAsString() : "");
        data.put("mobile", user.get("mobile").getAsString());
        data.put("photo", user.get("photo").getAsString());
        data.put("dateline", user.get("dateline").getAsString());
        return data;
    }

    private Object changePassword(StandInServer.Request r) throws Exception {
        JsonObject user = loggedIn(r);
        if (!user.get("password").getAsString().equals(r.param("pwdold"))) return StandInServer.fail(10002, "原密码错误");
        if (r.param("pwdnew").length() < 6) return StandInServer.fail(10015, "密码至少6位");
        user.addProperty("password", r.param("pwdnew"));
        return StandInServer.ok(null);
    }

    private Object resetPassword(StandInServer.Request r) throws Exception {
        JsonObject user = byPhone(r.param("phone"));
        if (user == null) return StandInServer.fail(10013, "该手机号未注册");
        if (r.param("password").length() < 6) return StandInServer.fail(10015, "密码至少6位");
        checkCode(r.param("phone"), "pwd", r.param("code"));
        user.addProperty("password", r.param("password"));
        user.remove("token");
        return StandInServer.ok(null);
    }

    private Object deleteUser(StandInServer.Request r) throws Exception {
        JsonObject user = loggedIn(r);
        if (!user.get("mobile").getAsString().equals(r.param("phone"))) return StandInServer.fail(10016, "手机号与账号不符");
        checkCode(r.param("phone"), "del", r.param("code"));
        users().remove(user);
        return StandInServer.ok(null);
    }

    private Object setNickname(StandInServer.Request r) throws Exception {
        JsonObject user = loggedIn(r);
        String nickname = r.param("username").trim();
        if (nickname.isEmpty() || nickname.length() > 16) return StandInServer.fail(10017, "昵称须为1到16个字");
        user.addProperty("nickname", nickname);
        return StandInServer.ok(userData(user));
    }

    /**
     * The uploaded image (multipart part "filename") becomes the user's photo, as a data url.
     */
    private Object setAvatar(StandInServer.Request r) throws Exception {
        Map<String, byte[]> parts = multipart(r);
        String token = new String(parts.getOrDefault("oauth_token", new byte[0]), StandardCharsets.UTF_8);
        JsonObject user = loggedIn(token);
        byte[] image = parts.get("filename");
        if (image == null || image.length == 0) return StandInServer.fail(10018, "请选择头像图片");
        user.addProperty("photo", "data:image/png;base64," + Base64.getEncoder().encodeToString(image));
        return StandInServer.ok(Map.of("photo", user.get("photo").getAsString()));
    }

    private Object verifyBinding(StandInServer.Request r) {
        boolean bound = bySocialAccount(r.param("logintype"), r.param("uid")) != null;
        Object answer = StandInServer.ok(Map.of("isBind", bound ? 1 : 0));
        return bound ? withMessage(answer, "该账号已绑定其他用户，是否改为绑定到当前账号？") : answer;
    }

    private Object bind(StandInServer.Request r) throws Exception {
        JsonObject user = loggedIn(r);
        String platform = r.param("logintype");
        JsonObject earlier = bySocialAccount(platform, r.param("uid"));
        if (earlier != null) earlier.getAsJsonObject("oauth").remove(platform);
        user.getAsJsonObject("oauth").addProperty(platform, r.param("uid"));
        return StandInServer.ok(null);
    }

    private Object bindings(StandInServer.Request r) throws Exception {
        JsonObject oauth = loggedIn(r).getAsJsonObject("oauth");
        Map<String, Object> data = new LinkedHashMap<>();
        for (String platform : PLATFORMS) data.put(platform, oauth.has(platform) ? "1" : "0");
        return StandInServer.ok(data);
    }

    /**
     * Logs in the user the social account is bound to; else, with a phone and its code, binds the
     * account to that phone's user (a new one if none) and logs in; else asks for a phone (20002).
     */
    private Object socialLogin(StandInServer.Request r) throws Exception {
        String platform = r.param("logintype"), uid = r.param("uid"), phone = r.param("phone");
        if (uid.isEmpty()) return StandInServer.fail(10019, "第三方账号信息不完整");
        JsonObject user = bySocialAccount(platform, uid);
        if (user == null) {
            if (phone.isEmpty()) return StandInServer.fail(PHONE_NEEDED, "请先绑定手机号");
            checkCode(phone, "bind", r.param("code"));
            user = byPhone(phone);
            if (user == null) user = newUser(phone, r.param("screen_name"), r.param("profile_image_url"));
            user.getAsJsonObject("oauth").addProperty(platform, uid);
        }
        return logIn(user);
    }

    private static Map<String, byte[]> multipart(StandInServer.Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = r.headers.getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the file's bytes survive the split.
        String body = new String(r.rawBody, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static Object withMessage(Object answer, String message) {
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) answer;
        map.put("message", message);
        return map;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * A failed account request, answered with the app's error envelope.
     */
    static class Failure extends Exception {
        final int errorId;

        Failure(int errorId, String message) {
            super(message);
            this.errorId = errorId;
        }
    }
}
