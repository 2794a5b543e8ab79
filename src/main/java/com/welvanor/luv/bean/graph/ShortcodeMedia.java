/*
 * Serializable Gson model for one media item fetched by shortcode: type name, display and video
 * URLs, video flag, child media, owner and caption. The caption goes through the nested static
 * EdgeMediaToCaption, Edge and Node classes. Inside this file those nested classes shadow the
 * package's graph Edge and Node, while edgeSidecarToChildren keeps using the top-level types
 * through its own class. The setters let code assemble an item without JSON.
 */
package com.welvanor.luv.bean.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShortcodeMedia implements Serializable {

    @SerializedName("__typename")
    private String typename;
    @SerializedName("display_url")
    private String displayUrl;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("shortcode")
    private String shortcode;
    /**
     * Primitive boolean, so it is false when the key is absent, unlike the boxed flag in the feed
     * Node.
     */
    @SerializedName("is_video")
    private boolean isVideo;

    /**
     * Top-level graph EdgeSidecarToChildren, whose edges are the package's Edge and Node, not the
     * nested classes below.
     */
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edgeSidecarToChildren;

    @Expose
    @SerializedName("owner")
    private Owner owner;
    
    @Expose
    @SerializedName("edge_media_to_caption") 
    private EdgeMediaToCaption edgeMediaToCaption;

    public String getDisplayUrl() {
        return displayUrl;
    }

    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }

    public EdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edgeSidecarToChildren;
    }

    public Owner getOwner() { return owner; }

    public String getShortcode() {
        return shortcode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTypename() {
        return typename;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setEdgeMediaToCaption(EdgeMediaToCaption edgeMediaToCaption) {
        this.edgeMediaToCaption = edgeMediaToCaption;
    }

    public void setEdgeSidecarToChildren(EdgeSidecarToChildren edgeSidecarToChildren) {
        this.edgeSidecarToChildren = edgeSidecarToChildren;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * Static nested, so Gson and Java serialization can build it without an outer ShortcodeMedia
     * instance. The caption text sits at getEdges().get(i).getNode().getText().
     */
    public static class EdgeMediaToCaption implements Serializable {
        
        @Expose
        @SerializedName("edges")
        private List<Edge> edges = null;

        public List<Edge> getEdges() {
            return edges;
        }

        public void setEdges(List<Edge> edges) {
            this.edges = edges;
        }
        
    }

    /**
     * This Edge shadows com.welvanor.luv.bean.graph.Edge everywhere inside ShortcodeMedia, so code
     * here that names Edge gets this caption edge.
     */
    public static class Edge implements Serializable {
      
        @Expose
        @SerializedName("node")
        private Node node;

        public Node getNode() {
            return node;
        }

        public void setNode(Node node) {
            this.node = node;
        }
        
    }

    /**
     * Holds only caption text, unlike the top-level graph Node that carries media URLs.
     */
    public static class Node implements Serializable {
          
          @Expose
          @SerializedName("text")
          private String text;

          public String getText() {
             return text;
          }

          public void setText(String text) {
              this.text = text;
          }
      }
}
