/*
 * Gson model for a hashtag response, read as a chain: getData, then getHashtag, then either
 * getEdgeHashtagToMedia (edges plus page_info) or getEdgeHashtagToTopPosts (edges only). Each edge
 * wraps one Node holding a post's fields. Every getter returns only what Gson parsed, so a missing
 * key leaves null at that link and every later step must check for it.
 */
package com.welvanor.luv.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.feed.Dimensions;

import java.util.List;

public class HashtagModel {

    /**
     * Root of the chain; it is null if the response has no data object.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData(){
        return data;
    }

    /**
     * These classes are inner rather than static, so building one outside parsing needs an
     * enclosing HashtagModel instance.
     */
    public class Data {
        @SerializedName("hashtag")
        @Expose
        private Hashtag hashtag;

        public Hashtag getHashtag(){
            return hashtag;
        }
    }

    public class Hashtag {
        @SerializedName("edge_hashtag_to_media")
        @Expose
        private EdgeHashtagToMedia edgeHashtagToMedia;
        /**
         * Top posts use the same Edge and Node types as the media list but have no page_info, so
         * only the media list exposes a cursor.
         */
        @SerializedName("edge_hashtag_to_top_posts")
        @Expose
        private EdgeHashtagToTopPosts edgeHashtagToTopPosts;
        @SerializedName("profile_pic_url")
        @Expose
        private String profilePicUrl;

        public EdgeHashtagToMedia getEdgeHashtagToMedia(){
            return edgeHashtagToMedia;
        }

        public EdgeHashtagToTopPosts getEdgeHashtagToTopPosts(){
            return edgeHashtagToTopPosts;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }
    }


    public class EdgeHashtagToMedia {
        @SerializedName("edges")
        @Expose
        private List<Edge> edges;
        @SerializedName("page_info")
        @Expose
        private PageInfo pageInfo;

        public List<Edge> getEdges() {
            return edges;
        }

        public PageInfo getPageInfo(){
            return pageInfo;
        }
    }

    public class EdgeHashtagToTopPosts {
        @SerializedName("edges")
        @Expose
        private List<Edge> edges;

        public List<Edge> getEdges() {
            return edges;
        }
    }

    /**
     * Example:
     * getData().getHashtag().getEdgeHashtagToMedia().getEdges().get(0).getNode().getShortcode()
     * reads the first media post's shortcode.
     */
    public class Edge {
        @SerializedName("node")
        @Expose
        private Node node;

        public Node getNode() {
            return node;
        }
    }

    public class Node {
        /**
         * __typename is kept as the raw string, so callers compare it themselves to tell node
         * kinds apart.
         */
        @SerializedName("__typename")
        @Expose
        private String typename;
        @SerializedName("display_url")
        @Expose
        private String displayUrl;
        /**
         * Boxed Boolean: isVideo() returns null when is_video is missing, and using it directly in
         * an if then throws NullPointerException.
         */
        @SerializedName("is_video")
        @Expose
        private Boolean isVideo;
        @SerializedName("shortcode")
        @Expose
        private String shortcode;
        /**
         * Integer, so a value above 2147483647 does not fit and fails the Gson parse rather than
         * wrapping around.
         */
        @SerializedName("taken_at_timestamp")
        @Expose
        private Integer takenAtTimestamp;
        /**
         * Dimensions comes from the feed package, so this model and the feed models share one
         * type.
         */
        @SerializedName("dimensions")
        @Expose
        private Dimensions dimensions;

        public Dimensions getDimensions(){
            return dimensions;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public Boolean isVideo(){
            return isVideo;
        }

        public String getShortcode(){
            return shortcode;
        }

        public Integer getTakenAtTimestamp() {
            return takenAtTimestamp;
        }

        public String getTypename() {
            return typename;
        }

    }

    public class ThumbnailResource {
    }


    public class EdgeMediaToCaption {
    }

    public class EdgeMediaToComment {
    }

    public class Owner {
    }

    /**
     * hasNextPage and endCursor are both boxed and may be null; unboxing getHasNextPage() into a
     * boolean when the key is missing throws NullPointerException.
     */
    public class PageInfo {
        @SerializedName("has_next_page")
        @Expose
        private Boolean hasNextPage;
        @SerializedName("end_cursor")
        @Expose
        private String endCursor;

        public String getEndCursor() {
            return endCursor;
        }

        public Boolean getHasNextPage() {
            return hasNextPage;
        }
    }
}
