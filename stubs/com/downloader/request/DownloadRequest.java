// Stand-in for com.downloader.request.DownloadRequest (PRDownloader, not served by the registry).
// start() downloads url into dirPath/fileName with HttpURLConnection on a background thread: the
// body goes to "<fileName>.temp" and is renamed when complete. Progress, completion and errors are
// posted to the main looper; a cancelled download removes its temp file and reports nothing.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Set<DownloadRequest> ACTIVE = ConcurrentHashMap.newKeySet();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    private static final long PROGRESS_INTERVAL_MS = 100;

    private static volatile int readTimeout = 20000;
    private static volatile int connectTimeout = 20000;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener progressListener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private int id;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static void configure(PRDownloaderConfig config) {
        readTimeout = config.getReadTimeout();
        connectTimeout = config.getConnectTimeout();
    }

    public static void cancelEverything() {
        for (DownloadRequest request : ACTIVE) {
            request.cancel();
        }
        ACTIVE.clear();
    }

    public static void cancel(int id) {
        for (DownloadRequest request : ACTIVE) {
            if (request.id == id) {
                request.cancel();
                ACTIVE.remove(request);
            }
        }
    }

    private void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        // Ids here come from a counter, so starting the same url, directory and file twice gives
        // two ids and two runs writing the same temp file. The library derives the id from url,
        // directory and file name.
        id = IDS.incrementAndGet();
        ACTIVE.add(this);
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    private void run(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        try {
            if (cancelled) {
                return;
            }
            dir.mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(readTimeout);
            c.setInstanceFollowRedirects(true);
            int code = c.getResponseCode();
            if (code >= 400) {
                c.disconnect();
                fail(main, listener, new Error(true, false, "HTTP " + code + " for " + url));
                return;
            }
            long total = c.getContentLengthLong();
            long done = 0;
            long lastPost = 0;
            byte[] buffer = new byte[16 * 1024];
            // The temp file is always written from its start, with no Range request, so any
            // earlier partial file is overwritten. The library can resume a paused download from
            // its temp file.
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (progressListener != null && now - lastPost >= PROGRESS_INTERVAL_MS) {
                        lastPost = now;
                        postProgress(main, done, total);
                    }
                }
            } finally {
                c.disconnect();
            }
            if (cancelled) {
                temp.delete();
                return;
            }
            if (progressListener != null) {
                postProgress(main, done, total);
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            main.post(() -> {
                if (!cancelled) {
                    listener.onDownloadComplete();
                }
            });
        } catch (IOException | RuntimeException e) {
            temp.delete();
            if (!cancelled) {
                fail(main, listener, new Error(false, true, e.toString()));
            }
        } finally {
            ACTIVE.remove(this);
        }
    }

    private void postProgress(Handler main, long done, long total) {
        OnProgressListener l = progressListener;
        Progress progress = new Progress(done, total);
        main.post(() -> {
            if (!cancelled) {
                l.onProgress(progress);
            }
        });
    }

    private void fail(Handler main, OnDownloadListener listener, Error error) {
        main.post(() -> {
            if (!cancelled) {
                listener.onError(error);
            }
        });
    }
}
