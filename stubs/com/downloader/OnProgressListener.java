// Stand-in for com.downloader.OnProgressListener (PRDownloader, not served by the registry).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
