/*
 * Stores one favourite as a LitePal row. Which fields are filled depends on type, and
 * SearchResultFragment reads the rows back by their exact type value.
 */
package com.welvanor.luv.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One favourite, stored through LitePal: an account ("Accounts", keyed by userId), a hashtag
 * ("Tags", its id in userId and its name in userName) or a highlight ("HIGHLIGHT", keyed by nodeId).
 */
public class ReelsFavoriteData extends LitePalSupport {

    private String userId;
    private String userName;
    private String profilePic;
    private String fullName;
    private String bio;
    /**
     * Matched exactly by the favourites query, so "Accounts", "Tags" and "HIGHLIGHT" must be
     * written with this spelling and case.
     */
    private String type;
    private String title;
    private String nodeId;
    /**
     * A primitive long, so it reads 0 on an object where it was never set.
     */
    private long latest_reel_media;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public long getLatest_reel_media() {
        return latest_reel_media;
    }

    public void setLatest_reel_media(long latest_reel_media) {
        this.latest_reel_media = latest_reel_media;
    }
}
