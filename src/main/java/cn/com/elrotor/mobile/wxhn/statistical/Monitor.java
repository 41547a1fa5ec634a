package cn.com.elrotor.mobile.wxhn.statistical;

import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 埋点统计: logs the app's named user actions with their parameters. start() stamps the time of a
 * named action; the next event of that name carries the elapsed milliseconds as "duration".
 */
public class Monitor {
    private static final String TAG = "Monitor";
    private static Monitor instance;
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> startParams = new ConcurrentHashMap<>();

    public static synchronized Monitor getInstance() {
        if (instance == null) {
            instance = new Monitor();
        }
        return instance;
    }

    @SafeVarargs
    public static Map<String, String> buildParams(Pair<String, String>... pairs) {
        Map<String, String> params = new HashMap<>();
        for (Pair<String, String> pair : pairs) {
            params.put(pair.first, pair.second);
        }
        return params;
    }

    @SafeVarargs
    public static Map<String, String> createParams(Pair<String, String>... pairs) {
        return buildParams(pairs);
    }

    public void start(String eventId, Map<String, String> params) {
        startTimes.put(eventId, SystemClock.elapsedRealtime());
        if (params != null) {
            startParams.put(eventId, params);
        }
    }

    public void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    public void onEvent(String eventId, Map<String, String> params) {
        Map<String, String> values = new HashMap<>();
        Map<String, String> started = startParams.remove(eventId);
        if (started != null) {
            values.putAll(started);
        }
        if (params != null) {
            values.putAll(params);
        }
        Long startTime = startTimes.remove(eventId);
        if (startTime != null) {
            values.put("duration", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        }
        Log.i(TAG, eventId + " " + values);
    }

    public void onEventWithParams(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public void trackEvent(String eventId) {
        onEvent(eventId, null);
    }

    public void trackEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public void trackEventWithParams(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }
}
