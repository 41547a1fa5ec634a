/*
 * Implements the player's ProgressManager so playback can resume where a URL last stopped.
 */
package cn.com.elrotor.mobile.video.util.cache

import android.text.TextUtils
import android.util.LruCache
import xyz.doikki.videoplayer.player.ProgressManager

/**
 * Keeps the play position of the last 100 URLs in memory, shared by every player.
 */
class ProgressManagerImpl : ProgressManager() {
    companion object {
        /**
         * Keyed by url.hashCode(), so two URLs with equal hashes share one slot; beyond 100
         * entries the least recently used is evicted.
         */
        private val progressCache = LruCache<Int, Long>(100)
    }

    override fun saveProgress(url: String?, progress: Long) {
        if (TextUtils.isEmpty(url)) return
        // A progress of 0 removes the entry, so a later getSavedProgress returns 0 and playback
        // starts from the beginning.
        if (progress == 0L) {
            progressCache.remove(url.hashCode())
        } else {
            progressCache.put(url.hashCode(), progress)
        }
    }

    override fun getSavedProgress(url: String?): Long {
        if (TextUtils.isEmpty(url)) return 0
        return progressCache.get(url.hashCode()) ?: 0
    }
}
