/*
 * Measures and empties the internal and external cache folders by walking them recursively.
 * getTotalCacheSize adds up getFolderSize over both roots. clearAllCache deletes everything
 * beneath the two roots but keeps the root folders themselves.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class DataCleanManager {
    public static long getTotalCacheSize(Context context) {
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static long getFolderSize(File file) {
        // A null or missing folder counts as 0 bytes; for example, getExternalCacheDir can return
        // null when external storage is unavailable.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or for an unreadable folder, which is then
        // counted as empty.
        if (children != null) for (File child : children) size += getFolderSize(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A folder's children are emptied first because File.delete fails on a non-empty
            // folder. Its result is ignored, so a file that cannot be removed stays and still
            // counts in the next size.
            deleteContents(child);
            child.delete();
        }
    }
}
