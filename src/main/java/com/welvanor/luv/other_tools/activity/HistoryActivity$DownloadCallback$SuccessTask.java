package com.welvanor.luv.other_tools.activity;

import com.google.gson.Gson;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import java.util.List;

import org.litepal.LitePal;

class HistoryActivity$DownloadCallback$SuccessTask implements Runnable {
    final HistoryActivity$DownloadCallback downloadCallback;
    final String val$url;

    HistoryActivity$DownloadCallback$SuccessTask(HistoryActivity$DownloadCallback downloadCallback, String url) {
        this.downloadCallback = downloadCallback;
        this.val$url = url;
    }

    @Override
    public void run() {
        // Gallery refresh and file scans run before progress 100 is published.
        GlobalConstant.refreshGallery(this.downloadCallback.activity.context);
        // LIKE treats '%' and '_' in the URL as wildcards; only the first matching row is used.
        List find = LitePal.where("posturl like ?", this.downloadCallback.model.posturl).find(ReelsSavePostModel.class);
        if (find.size() > 0) {
            SavedPostList savedPostList = new Gson().fromJson(((ReelsSavePostModel) find.get(0)).getPostSavedDetails(), SavedPostList.class);
            for (int i2 = 0; i2 < savedPostList.getSavedPostDetails().size(); i2++) {
                GlobalConstant.scanMediaFile(this.downloadCallback.activity.context, savedPostList.getSavedPostDetails().get(i2).localfilepath);
            }
        }
        // Set before publishing 100 so the progress handler sees it.
        this.downloadCallback.activity.pendingExit = true;
        this.downloadCallback.activity.publishProgress(this.val$url, 100);
    }
}
