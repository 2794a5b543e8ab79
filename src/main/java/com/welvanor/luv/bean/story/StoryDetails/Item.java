/*
 * Maps one story item from JSON: its timing, id, media type and code, plus nested image renditions
 * (ImageVersions2 with Candidate entries) and VideoVersion entries. Gson fills the fields through
 * the @SerializedName keys, and the accessors then expose them to callers, with reel_mentions
 * having no accessor.
 */
package com.welvanor.luv.bean.story.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    /**
     * Both are primitive longs, so a JSON object without taken_at or pk leaves them at 0 rather
     * than null.
     */
    @Expose
    @SerializedName("taken_at")
    private long takenAt;
    @Expose
    @SerializedName("pk")
    private long pk;
    /**
     * Boxed, so a missing media_type yields null; unboxing it into an int would throw.
     */
    @Expose
    @SerializedName("media_type")
    private Integer mediaType;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("image_versions2")
    private ImageVersions2 imageVersions2;
    @Expose
    @SerializedName("video_versions")
    private List<VideoVersion> videoVersions = null;
    /**
     * Entries become instances of an empty type, so they carry no data.
     */
    @Expose
    @SerializedName("reel_mentions")
    private List<ReelMention> reelMentions = null;

    public String getCode() {
        return code;
    }

    public ImageVersions2 getImageVersions2() {
        return imageVersions2;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public long getPk() {
        return pk;
    }

    public long getTakenAt() {
        return takenAt;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImageVersions2(ImageVersions2 imageVersions2) {
        this.imageVersions2 = imageVersions2;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setTakenAt(long takenAt) {
        this.takenAt = takenAt;
    }

    public void setVideoVersions(List<VideoVersion> videoVersions) {
        this.videoVersions = videoVersions;
    }

}
