/*
 * Serializable Gson model for one child media item: display URL, video URL, and a primitive video
 * flag that stays false when the key is absent. Setters let code fill it without JSON.
 */
package com.welvanor.luv.bean.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Node implements Serializable {

    @SerializedName("display_url")
    private String displayUrl;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("is_video")
    private boolean isVideo;

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Sets the is_video flag; its name pairs with the boolean getter isVideo().
     */
    public void setVideo(boolean video) {
        isVideo = video;
    }
}
