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
}
