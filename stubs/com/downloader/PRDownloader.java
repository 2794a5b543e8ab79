// Stand-in for com.downloader.PRDownloader (PRDownloader, not served by the registry): real HTTP
// downloads with HttpURLConnection on background threads; listeners are called on the main looper.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        DownloadRequest.configure(config);
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the download that start(..) numbered id; it calls no listener. */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }

    /** Stops every running or queued download; cancelled downloads call no listener. */
    public static void cancelAll() {
        DownloadRequest.cancelEverything();
    }
}
