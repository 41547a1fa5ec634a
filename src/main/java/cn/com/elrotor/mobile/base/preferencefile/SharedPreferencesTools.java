/*
 * Static helpers over two private SharedPreferences files opened through BaseApplication.INSTANCE:
 * common() holds app-wide values and user() holds the logged-in user's values. Each call reopens
 * its file by name, which Android serves from one cached instance per name in the process. Writes
 * go through apply(), so the new value is readable at once but reaches disk later, and no success
 * result comes back. Most methods fix a key and a default over the typed getters and setters. The
 * login-points mark joins the two files by reading uid from the user file and storing its result
 * in the common file.
 */
package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * The app's stored settings: one file for common data, one for the logged-in user.
 */
public class SharedPreferencesTools {
    /**
     * These file names choose which file on disk is read; renaming either one starts an empty file
     * and leaves the stored values unread.
     */
    private static final String COMMON_DATA = "common_data";
    private static final String USER_INFO = "USERINFO";

    /**
     * BaseApplication.INSTANCE must already be set, so these helpers can only be used after the
     * application object exists.
     */
    private static SharedPreferences common() {
        return BaseApplication.INSTANCE.getSharedPreferences(COMMON_DATA, Context.MODE_PRIVATE);
    }

    private static SharedPreferences user() {
        return BaseApplication.INSTANCE.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }

    public static boolean getCommonDataBoolean(String key, boolean defValue) {
        return common().getBoolean(key, defValue);
    }

    public static void setCommonDataBoolean(String key, boolean value) {
        // apply() updates the in-memory copy before returning, so an immediate
        // getCommonDataBoolean with the same key already sees the new value.
        common().edit().putBoolean(key, value).apply();
    }

    public static int getCommonDataInt(String key, int defValue) {
        return common().getInt(key, defValue);
    }

    public static void setCommonDataInt(String key, int value) {
        common().edit().putInt(key, value).apply();
    }

    public static String getCommonDataString(String key, String defValue) {
        return common().getString(key, defValue);
    }

    public static void setCommonDataString(String key, String value) {
        common().edit().putString(key, value).apply();
    }

    /**
     * Whether no welcome page has been finished yet (the app's first open).
     */
    public static boolean getIsFirst() {
        // A missing key reads as true, so a fresh install or cleared data counts as the first open
        // until setIsFirst stores false; nothing here sets it back to true.
        return common().getBoolean("is_first", true);
    }

    public static void setIsFirst() {
        common().edit().putBoolean("is_first", false).apply();
    }

    /** Marks a comment as liked by this app. */
    public static void setCommentZan(Context context, String commentId) {
        // The key is the prefix plus the id, so comment "42" is stored under "comment_zan_42";
        // isCommentZan builds the same key and reads false until this has run.
        setCommonDataBoolean("comment_zan_" + commentId, true);
    }

    public static boolean isCommentZan(Context context, String commentId) {
        return getCommonDataBoolean("comment_zan_" + commentId, false);
    }

    /** Marks a news as liked by this app. */
    public static void setNewsZan(String newsId) {
        setCommonDataBoolean("news_zan_" + newsId, true);
    }

    public static String getUserInfo(String key) {
        // A missing key reads as "", so callers cannot tell an unset value from an empty one.
        return user().getString(key, "");
    }

    public static boolean isLogin() {
        // Login is judged only by a non-empty oauth_token; once clearUserInfo has emptied the user
        // file, this returns false.
        return !TextUtils.isEmpty(getUserInfo("oauth_token"));
    }

    public static void clearUserInfo(Context context) {
        // Only the user file is cleared; common values such as today_login_points stay, but the
        // mark that value is compared with contains the uid.
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Whether the logged-in user has had today's login points.
     */
    public static boolean isTodayLoginPointsComplete() {
        // The stored mark matches only for the same uid on the same local day: user "7" marks "7@"
        // plus the yyyy-MM-dd day, so a new day or a different user gives false until
        // setTodayLoginPointsComplete runs again.
        return todayLoginPointsMark().equals(getCommonDataString("today_login_points", ""));
    }

    public static void setTodayLoginPointsComplete() {
        setCommonDataString("today_login_points", todayLoginPointsMark());
    }

    private static String todayLoginPointsMark() {
        // Locale.US keeps the digits ASCII; the device's default time zone decides when the day
        // changes. With no user stored, the mark starts with "@".
        return getUserInfo("uid") + "@" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getPushDeviceToken() {
        return getCommonDataString("push_device_token", "");
    }

    public static void setPushDeviceToken(String token) {
        setCommonDataString("push_device_token", token);
    }

    /**
     * The device's place as located (BaiduLocationUtil gives its city as both city and
     * currentCity).
     */
    public static void setLocation(String country, String latitude, String longitude, String province,
                                   String city, String currentCity, String district, String address,
                                   String adcode) {
        // All nine values go into one editor and one apply(), so readers never see a half-written
        // location. A null value passed to putString removes that key.
        common().edit()
                .putString("location_country", country)
                .putString("location_latitude", latitude)
                .putString("location_longitude", longitude)
                .putString("location_province", province)
                .putString("location_city", city)
                .putString("current_city", currentCity)
                .putString("location_district", district)
                .putString("location_address", address)
                .putString("location_adcode", adcode)
                .apply();
    }

    public static void setRefreshText(Context context, String json) {
        setCommonDataString("refresh_text", json);
    }

    public static void setUuidToken(Context context, String token) {
        setCommonDataString("uuid_token", token);
    }

    public static void setVVip(Context context, String json) {
        setCommonDataString("vvip", json);
    }

    public static void setHuodong(Context context, String json) {
        setCommonDataString("huodong", json);
    }

    public static void setNewsTopbg(Context context, String json) {
        setCommonDataString("news_top_bg", json);
    }

    public static String getNewsTopbg(Context context) {
        return getCommonDataString("news_top_bg", "");
    }

    /**
     * The text size level, 0 (small) to 3 (largest); 1 is the normal size.
     */
    public static int getTextSize(Context context) {
        // An unset level reads as 1, the normal size.
        return getCommonDataInt("text_size", 1);
    }

    public static void setTextSize(Context context, int level) {
        setCommonDataInt("text_size", level);
    }

    public static void setRecordMaxDuration(int seconds) {
        setCommonDataInt("record_max_duration", seconds);
    }

    public static void setRecordFileMaxSize(int size) {
        setCommonDataInt("record_file_max_size", size);
    }

    public static void setAllowScheme(String json) {
        setCommonDataString("allow_scheme", json);
    }

    public static void setAllowSchemeToast(String json) {
        setCommonDataString("allow_scheme_toast", json);
    }

    public static void setNewsDetailCss(String css) {
        setCommonDataString("news_detail_css", css);
    }

    public static void setNewsDetailJs(String js) {
        setCommonDataString("news_detail_js", js);
    }

    public static void setNewsVideoShareJs(String js) {
        setCommonDataString("news_video_share_js", js);
    }

    /**
     * Whether this device has liked the news.
     */
    public static boolean isNewsZan(String newsId) {
        // Uses the same key prefix as setNewsZan, so an unknown id reads as false.
        return getCommonDataBoolean("news_zan_" + newsId, false);
    }
}
