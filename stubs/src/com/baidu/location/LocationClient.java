// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): no device and no
// network; start() reports the place of com.baidu.standin.DeviceLocation once, on the main thread,
// to the registered listeners (nothing when no place is set).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.standin.DeviceLocation;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        JSONObject place = DeviceLocation.current();
        if (place == null) return;
        BDLocation location = new BDLocation(place.optDouble("latitude"), place.optDouble("longitude"),
                (float) place.optDouble("radius", 0));
        handler.post(() -> {
            if (!started) return;
            for (BDLocationListener listener : listeners) listener.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
