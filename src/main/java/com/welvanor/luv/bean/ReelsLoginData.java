/*
 * Keeps one signed-in account as a LitePal row. It holds the profile details shown for the account
 * plus the session values, session_id, cooki and csrf. These session values are what get copied
 * back into the preferences to switch to the account. A row is only useful for switching when
 * those session fields were saved.
 */
package com.welvanor.luv.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One signed-in account, stored through LitePal so accounts can be switched later. LoginUserActivity
 * saves a row after the login page, and the account switchers copy a row back into the preferences.
 */
public class ReelsLoginData extends LitePalSupport {

    private String userName;
    private String fullName;
    /**
     * Boxed, so a count can be null; code that unboxes it must check for null first or it throws.
     */
    private Integer follows;
    private Integer followedBy;
    private String profilePic;
    private String bio;
    private String session_id;
    private String userId;
    /**
     * LitePal takes the column name from the field name, so renaming this field or any other moves
     * its stored value to a new column.
     */
    private String cooki;
    private String csrf;
    private long timestamp;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Integer getFollows() {
        return follows;
    }

    public void setFollows(Integer follows) {
        this.follows = follows;
    }

    public Integer getFollowedBy() {
        return followedBy;
    }

    public void setFollowedBy(Integer followedBy) {
        this.followedBy = followedBy;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCooki() {
        return cooki;
    }

    public void setCooki(String cooki) {
        this.cooki = cooki;
    }

    public String getCsrf() {
        return csrf;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
