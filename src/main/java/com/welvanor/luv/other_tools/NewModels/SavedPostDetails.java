/*
 * Describes one saved media item for Gson: a file name, a local path, the source and thumbnail
 * URLs, and a video flag. Expose only matters when Gson is built to exclude fields without it;
 * otherwise every field is serialized anyway.
 */
package com.welvanor.luv.other_tools.NewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedPostDetails {

    @SerializedName("filename")
    @Expose
    public String filename;
    @SerializedName("localfilepath")
    @Expose
    public String localfilepath;
    @SerializedName("mainurl")
    @Expose
    public String mainurl;
    @SerializedName("ThumbnailUrl")
    @Expose
    public String thumbnailUrl;
    /**
     * A primitive boolean, so an item whose JSON lacks isVideo reads as false.
     */
    @SerializedName("isVideo")
    @Expose
    public boolean isVideo;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getLocalfilepath() {
        return localfilepath;
    }

    public void setLocalfilepath(String localfilepath) {
        this.localfilepath = localfilepath;
    }

    public String getMainurl() {
        return mainurl;
    }

    public void setMainurl(String mainurl) {
        this.mainurl = mainurl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

}
