/*
 * Gson model for the "data" object of a timeline response. It holds one user, and that user's
 * timeline media connection is reached through the nested User class.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }

    /**
     * Keeps only the timeline media connection; Gson skips any other user keys in the JSON because
     * no field matches them.
     */
    public class User {

        @SerializedName("edge_owner_to_timeline_media")
        @Expose
        private EdgeOwnerToTimelineMedia edgeOwnerToTimelineMedia;

        public EdgeOwnerToTimelineMedia getEdgeOwnerToTimelineMedia() {
            return edgeOwnerToTimelineMedia;
        }
    }

}
