package com.welvanor.luv.other_tools.utils;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * One on-disk cache for the preview player, shared by every screen. A SimpleCache locks its
 * folder, so only a single instance may exist per process.
 */
public class VideoCache {

    private static final long MAX_CACHE_BYTES = 100L * 1024L * 1024L;

    private static SimpleCache cache;

    public static synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            Context appContext = context.getApplicationContext();
            File cacheDir = new File(appContext.getCacheDir(), "media");
            cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new ExoDatabaseProvider(appContext));
        }
        return cache;
    }
}
