/*
 * Maps one media node's shortcode, is_video flag, display_url and caption object from JSON. The
 * caption text is reached by calling getEdgeMediaToCaption, then getEdges, then getNode on an
 * Edge_, then getText. The list may be null or empty, so callers check both before reading the
 * first edge.
 */
package com.welvanor.luv.bean.IgtvModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IgtvNode {
    @SerializedName("shortcode")
    @Expose
    private String shortcode;
    /**
     * A boxed Boolean that is null when is_video is missing, so use
     * Boolean.TRUE.equals(getIsVideo()) rather than unboxing it.
     */
    @SerializedName("is_video")
    @Expose
    private Boolean isVideo;
    @SerializedName("edge_media_to_caption")
    @Expose
    private EdgeMediaToCaption edgeMediaToCaption;

    @SerializedName("display_url")
    @Expose
    private String displayUrl;

    public String getDisplayUrl() {
        return displayUrl;
    }

    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }

    public Boolean getIsVideo() {
        return isVideo;
    }

    public String getShortcode() {
        return shortcode;
    }
}
