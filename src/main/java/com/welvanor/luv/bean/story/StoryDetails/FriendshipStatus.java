/*
 * Gives read-only access to the following and is_private flags parsed by Gson. Because they are
 * Boolean objects, a missing key leaves them null rather than false.
 */
package com.welvanor.luv.bean.story.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendshipStatus implements Serializable {

    @Expose
    @SerializedName("following")
    private Boolean following;
    @Expose
    @SerializedName("is_private")
    private Boolean isPrivate;

    public Boolean getFollowing() {
        return following;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

}
