/*
 * Gson model for one timeline media item: type name, size, display and video URLs, caption,
 * shortcode, timestamp and a child-media connection reused from the graph package. Boxed fields
 * and lists stay null when their keys are absent, because Gson leaves unmatched fields at their
 * initial values. Callers read each value through the getters, and they reach the caption through
 * getEdgeMediaToCaption().getEdges() and each edge's node text.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.graph.EdgeSidecarToChildren;

import java.util.List;

public class Node {

    @SerializedName("__typename")
    @Expose
    private String typename;

    @SerializedName("dimensions")
    @Expose
    private Dimensions dimensions;

    @SerializedName("display_url")
    @Expose
    private String displayUrl;

    @SerializedName("is_video")
    @Expose
    private Boolean isVideo;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    @SerializedName("edge_media_to_caption")
    @Expose
    private EdgeMediaToCaption edgeMediaToCaption;
    @SerializedName("shortcode")
    @Expose
    private String shortcode;
    @SerializedName("taken_at_timestamp")
    @Expose
    private Integer takenAtTimestamp;
    
    /**
     * Reuses the graph package type, so each child node exposes a display URL, a video URL and a
     * primitive is_video flag.
     */
    @SerializedName("edge_sidecar_to_children") 
    @Expose
    private EdgeSidecarToChildren edgeSidecarToChildren;

    @SerializedName("display_resources")
    @Expose
    private List<DisplayResource> displayResources = null;

    @SerializedName("thumbnail_resources")
    @Expose
    private List<ThumbnailResource> thumbnailResources = null;

    /**
     * These two fields have no SerializedName or Expose annotation. They start at 150 when Gson
     * builds the instance through the implicit no-arg constructor.
     */
    public int thumbnailWidth = 150;
    public int thumbnailHeight = 150;

    public Dimensions getDimensions() {
        return dimensions;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }
    
    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }

    public EdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edgeSidecarToChildren;
    }

    /**
     * Boxed Boolean that is null if "is_video" is missing, so callers must null-check it before
     * unboxing in a condition.
     */
    public Boolean getIsVideo() {
        return isVideo;
    }
    
    public String getShortcode() {
        return shortcode;
    }

    public Integer getTakenAtTimestamp() {
        return takenAtTimestamp;
    }

    public String getTypename() {
        return typename;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
