/*
 * Maps a user JSON object through Gson into private fields that only getters expose; there are no
 * setters, so values come only from deserialization.
 */
package com.welvanor.luv.other_tools.UserBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    /**
     * A primitive long, so a missing pk reads as 0 rather than null.
     */
    @SerializedName("pk")
    @Expose
    private long pk;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_pic_url")
    @Expose
    private String profilePicUrl;
    /**
     * Integer rather than int, so a missing follower_count or following_count reads as null, and
     * unboxing it into an int would throw.
     */
    @SerializedName("follower_count")
    @Expose
    private Integer followerCount;
    @SerializedName("following_count")
    @Expose
    private Integer followingCount;
    @SerializedName("biography")
    @Expose
    private String biography;
    @SerializedName("hd_profile_pic_versions")
    @Expose
    private List<HdProfilePicVersion> hdProfilePicVersions = null;

    public long getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public Integer getFollowingCount() {
        return followingCount;
    }

    public String getBiography() {
        return biography;
    }

}
