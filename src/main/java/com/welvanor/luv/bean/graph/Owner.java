/*
 * Serializable Gson model of a media owner, holding the id, profile picture URL, username and full
 * name as strings. Each field carries @Expose, so it is still bound when Gson is set to skip
 * unexposed fields.
 */
package com.welvanor.luv.bean.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Owner implements Serializable {

    /**
     * Kept as a String, so no numeric parsing happens here.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("profile_pic_url")
    private String profilePicUrl;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    
}
