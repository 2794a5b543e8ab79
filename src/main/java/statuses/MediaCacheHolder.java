/*
 * Lazily creates a single process-wide ExoPlayer SimpleCache in the app cache's "media" folder,
 * capped at 100 MB with least-recently-used eviction, and returns that same instance on every
 * later call.
 */
package statuses;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import java.io.File;

public class MediaCacheHolder {
    private static SimpleCache mediaCache;

    public static SimpleCache getMediaCache(Context context) {
        long maxCacheSize = 100 * 1024 * 1024; // 100 MB
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
        // Only the first call's context decides the cache directory and database; later calls just
        // return the stored instance.
        if (mediaCache == null) {
            ExoDatabaseProvider dbProvider = new ExoDatabaseProvider(context);
            mediaCache = new SimpleCache(new File(context.getCacheDir(), "media"), evictor, dbProvider);
        }
        return mediaCache;
    }
}
