package cn.com.elrotor.mobile.common.utils;

/**
 * Dates and durations as the app shows them.
 */
public class DateUtil {
    /**
     * A number of seconds as days, hours, minutes and seconds, leaving out the leading zero parts.
     */
    public static String formatSeconds(Integer seconds) {
        int s = seconds;
        StringBuilder sb = new StringBuilder();
        if (s >= 86400) sb.append(s / 86400).append("天");
        if (s >= 3600) sb.append(s % 86400 / 3600).append("小时");
        if (s >= 60) sb.append(s % 3600 / 60).append("分");
        return sb.append(s % 60).append("秒").toString();
    }

    /**
     * A video's length in seconds as the list shows it: "m:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatDuration(long seconds) {
        long s = Math.max(seconds, 0);
        if (s >= 3600) {
            return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(java.util.Locale.ROOT, "%d:%02d", s / 60, s % 60);
    }

    /**
     * A time in seconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String formatterDate(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }
}
