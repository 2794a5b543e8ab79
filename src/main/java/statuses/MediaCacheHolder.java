package statuses;

import cache.SizeEvictor;
import cache.MediaCache;

import android.content.Context;

import database.CacheDbProvider;

import java.io.File;

public class MediaCacheHolder {
    private static MediaCache mediaCache;

    public static MediaCache getMediaCache(Context context) {
        long maxCacheSize = 100 * 1024 * 1024; // 100 MB
        SizeEvictor evictor = new SizeEvictor(maxCacheSize);
        if (mediaCache == null) {
            CacheDbProvider dbProvider = new CacheDbProvider(context);
            mediaCache = new MediaCache(new File(context.getCacheDir(), "media"), evictor, dbProvider);
        }
        return mediaCache;
    }
}
