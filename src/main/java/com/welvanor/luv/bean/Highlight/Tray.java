/*
 * Maps one highlight tray from JSON through Gson, with each field bound to its snake_case key. The
 * tray also extends LitePal's LitePalSupport, so the same object can be kept as a LitePal row. The
 * cover image is reached through getCoverMedia, then getCroppedImageVersion and getUrl, and any
 * step is null when its key is missing. The owner comes back as the shared User bean. Every field
 * except coverMedia and user has both a getter and a setter, so code can fill or edit a Tray by
 * hand before it is stored.
 */
package com.welvanor.luv.bean.Highlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.User;

import org.litepal.crud.LitePalSupport;

/**
 * Numeric and flag fields are boxed (Integer, Boolean), so a key missing from the JSON leaves them
 * null rather than 0 or false. Unboxing one, for example using getMediaCount() in int arithmetic,
 * throws NullPointerException unless it is checked first.
 */
public class Tray extends LitePalSupport {

    /**
     * Kept as a String rather than a number, so ids are compared as text with equals, not with ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cover_media")
    @Expose
    private CoverMedia coverMedia;
    @SerializedName("latest_reel_media")
    @Expose
    private Integer latestReelMedia;
    /**
     * The number of items in the tray as sent by the server; a value of 0 and a missing key are
     * different cases here (0 versus null).
     */
    @SerializedName("media_count")
    @Expose
    private Integer mediaCount;
    @SerializedName("can_gif_quick_reply")
    @Expose
    private Boolean canGifQuickReply;
    @SerializedName("can_reply")
    @Expose
    private Boolean canReply;
    /**
     * Declared as String, unlike canReply and canGifQuickReply, so callers read its text instead
     * of testing a Boolean.
     */
    @SerializedName("can_reshare")
    @Expose
    private String canReshare;
    @SerializedName("reel_type")
    @Expose
    private String reelType;
    @SerializedName("seen_ranked_position")
    @Expose
    private Integer seenRankedPosition;
    /**
     * The getter and setter are named getIsPinnedHighlight and setIsPinnedHighlight, keeping the
     * "is" prefix of the field name.
     */
    @SerializedName("is_pinned_highlight")
    @Expose
    private Boolean isPinnedHighlight;
    /**
     * User is the shared bean from com.welvanor.luv.bean, not a nested class.
     */
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Stored as a String, not a Boolean or number, so any check on it works on the text value.
     */
    @SerializedName("seen")
    @Expose
    private String seen;
    @SerializedName("ranked_position")
    @Expose
    private Integer rankedPosition;
    @SerializedName("prefetch_count")
    @Expose
    private Integer prefetchCount;
    /**
     * Like the other flags it is null when absent, so
     * Boolean.TRUE.equals(getIsSensitiveVerticalAd()) tests it without an unboxing failure.
     */
    @SerializedName("is_sensitive_vertical_ad")
    @Expose
    private Boolean isSensitiveVerticalAd;

    public Boolean getCanGifQuickReply() {
        return canGifQuickReply;
    }

    public Boolean getCanReply() {
        return canReply;
    }

    public String getCanReshare() {
        return canReshare;
    }

    public CoverMedia getCoverMedia() {
        return coverMedia;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsPinnedHighlight() {
        return isPinnedHighlight;
    }

    public Boolean getIsSensitiveVerticalAd() {
        return isSensitiveVerticalAd;
    }

    public Integer getLatestReelMedia() {
        return latestReelMedia;
    }

    public Integer getMediaCount() {
        return mediaCount;
    }

    public Integer getPrefetchCount() {
        return prefetchCount;
    }

    public Integer getRankedPosition() {
        return rankedPosition;
    }

    public String getReelType() {
        return reelType;
    }

    public String getSeen() {
        return seen;
    }

    public Integer getSeenRankedPosition() {
        return seenRankedPosition;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    /**
     * These setters mirror the Gson-bound fields and change only this object; nothing is written
     * to storage until a LitePal save call is made on it.
     */
    public void setCanGifQuickReply(Boolean canGifQuickReply) {
        this.canGifQuickReply = canGifQuickReply;
    }

    public void setCanReply(Boolean canReply) {
        this.canReply = canReply;
    }

    public void setCanReshare(String canReshare) {
        this.canReshare = canReshare;
    }

    public void setCoverMedia(CoverMedia coverMedia) {
        this.coverMedia = coverMedia;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPinnedHighlight(Boolean isPinnedHighlight) {
        this.isPinnedHighlight = isPinnedHighlight;
    }

    public void setIsSensitiveVerticalAd(Boolean isSensitiveVerticalAd) {
        this.isSensitiveVerticalAd = isSensitiveVerticalAd;
    }

    public void setLatestReelMedia(Integer latestReelMedia) {
        this.latestReelMedia = latestReelMedia;
    }

    public void setMediaCount(Integer mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setPrefetchCount(Integer prefetchCount) {
        this.prefetchCount = prefetchCount;
    }

    public void setRankedPosition(Integer rankedPosition) {
        this.rankedPosition = rankedPosition;
    }

    public void setReelType(String reelType) {
        this.reelType = reelType;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public void setSeenRankedPosition(Integer seenRankedPosition) {
        this.seenRankedPosition = seenRankedPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
