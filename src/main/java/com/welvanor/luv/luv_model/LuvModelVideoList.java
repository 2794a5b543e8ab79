/*
 * Gson fills one template entry from JSON through the SerializedName keys, and getters expose the
 * parsed values. Nothing in the class changes them after parsing. Serializable lets a whole entry
 * be passed as one object.
 */
package com.welvanor.luv.luv_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LuvModelVideoList implements Serializable {

    @SerializedName("id")
    private int videoId;

    @SerializedName("title")
    private String title;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("video_url_webm")
    private String videoUrlWebm;

    @SerializedName("zip_url")
    private String zipUrl;

    @SerializedName("is_new")
    private boolean newVideo;

    @SerializedName("is_hot")
    private boolean hot;

    /**
     * is_webp and is_premium arrive as integers rather than booleans, and their getters return the
     * raw numbers.
     */
    @SerializedName("is_webp")
    private int isWebp = 0;

    @SerializedName("thumb_url")
    private String thumbUrl;

    @SerializedName("notification_thumb_url")
    private String notificationThumbUrl;

    /**
     * Gson builds the object through its default constructor, so these initializers apply. Height
     * stays 50 and width stays 100 when the keys are absent from the JSON.
     */
    @SerializedName("height")
    private int height = 50;

    @SerializedName("width")
    private int width = 100;

    @SerializedName("download_url")
    private String downloadUrl;

    /**
     * zip and webp default to empty strings rather than null when the keys are missing.
     */
    @SerializedName("zip")
    private String zipFile = "";

    @SerializedName("webp")
    private String webpUrl = "";

    @SerializedName("watermark_position")
    private String watermarkPosition;

    @SerializedName("is_premium")
    private int premium;

    @SerializedName("video")
    private String video;

    /**
     * Has no SerializedName, so Gson matches it by its field name. It starts false and has no
     * accessor here.
     */
    private boolean selected = false;

    public boolean isHot() {
        return hot;
    }

    public int getIsWebp() {
        return isWebp;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isNew() {
        return newVideo;
    }

    public int getPremium() { return premium; }

    public int getVideoId() {
        return videoId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getNotificationThumbUrl() {
        return notificationThumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlWebm() {
        return videoUrlWebm;
    }

    public String getWatermarkPosition() {
        return watermarkPosition;
    }

    public String getWebpUrl() {
        return webpUrl;
    }

    public String getZipFile() {
        return zipFile;
    }

    public String getZipUrl() {
        return zipUrl;
    }
}
