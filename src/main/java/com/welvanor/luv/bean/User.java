/*
 * Serializable Gson model of one user account, filled either from JSON keys such as pk and
 * username or through its setters. A field whose key is missing keeps the Java default: 0 for the
 * two longs and null for everything else.
 */
package com.welvanor.luv.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.story.StoryDetails.FriendshipStatus;

import java.io.Serializable;

public class User implements Serializable {

/**
 * pk is read into a primitive long, so an id beyond int range still fits, and a missing pk reads
 * as 0 rather than null.
 */
@SerializedName("pk")
@Expose
private long userId;
@SerializedName("username")
@Expose
private String username;
@SerializedName("full_name")
@Expose
private String fullName;
@SerializedName("is_private")
@Expose
private Boolean isPrivate;
@SerializedName("profile_pic_url")
@Expose
private String profilePicUrl;
@SerializedName("biography")
@Expose
private String biography;
@SerializedName("latest_reel_media")
@Expose
private long latestReelMedia;
/**
 * Typed by StoryDetails.FriendshipStatus, so friendship_status parses exactly as that type
 * defines; the field has a getter but no setter.
 */
@SerializedName("friendship_status")
@Expose
private FriendshipStatus friendshipStatus;

public String getBiography() {
    return biography;
}

public FriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
}

public String getFullName() {
    return fullName;
}

public long getLatestReelMedia() {
    return latestReelMedia;
}

public long getUserId() {
    return userId;
}

public String getProfilePicUrl() {
    return profilePicUrl;
}

public String getUsername() {
    return username;
}

public void setBiography(String biography) {
    this.biography = biography;
}

public void setFullName(String fullName) {
    this.fullName = fullName;
}

/**
 * Stores into the boxed isPrivate, so passing null is accepted.
 */
public void setPrivate(Boolean aPrivate) {
    isPrivate = aPrivate;
}

public void setLatestReelMedia(long latestReelMedia) {
    this.latestReelMedia = latestReelMedia;
}

public void setUserId(long userId) {
    this.userId = userId;
}

public void setProfilePicUrl(String profilePicUrl) {
    this.profilePicUrl = profilePicUrl;
}

public void setUsername(String username) {
    this.username = username;
}
}
