/*
 * Measures and empties Glide's image caches through one shared instance; the size is whatever
 * DataCleanManager.getFolderSize reports for Glide's photo cache folder.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import cn.com.elrotor.loginutil.setting.DataCleanManager;

/**
 * Size and clearing of Glide's disk and memory caches.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public long getCacheSize(Context context) {
        return DataCleanManager.getFolderSize(Glide.getPhotoCacheDir(context));
    }

    public void clearCache(Context context) {
        // Glide wants clearMemory on the main thread and clearDiskCache off it, so on the main
        // thread the disk part runs on a new thread; from other threads only the disk is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }
}
