/*
 * Holds one saved reel post as a LitePal record: extending LitePalSupport lets instances be saved
 * and queried through LitePal. Like and comment totals are stored as strings, while postcount is
 * an int. The two Details fields hold text whose structure this class does not define.
 */
package com.welvanor.luv.other_tools.NewModels;

import org.litepal.crud.LitePalSupport;

public class ReelsSavePostModel extends LitePalSupport
{
    /**
     * Public, so it can be read directly as well as through the accessor; none of the accessors
     * adds checks or conversion.
     */
    public String PostSavedDetails;
    public String caption;
    public String totalComments;
    /**
     * This is the only numeric field, and it is 0 until set.
     */
    public int postcount;
    public String posturl;
    public String totalLikes;
    public String UserSavedDetails;

    public String getCaption() {
        return this.caption;
    }

    public String getPostSavedDetails() {
        return this.PostSavedDetails;
    }

    public int getPostcount() {
        return this.postcount;
    }

    public String getPosturl() {
        return this.posturl;
    }

    public String getTotalComments() {
        return this.totalComments;
    }

    public String getTotalLikes() {
        return this.totalLikes;
    }

    public String getUserSavedDetails() {
        return this.UserSavedDetails;
    }

    public void setCaption(String str) {
        this.caption = str;
    }

    public void setPostSavedDetails(String str) {
        this.PostSavedDetails = str;
    }

    public void setPostcount(int i) {
        this.postcount = i;
    }

    public void setPosturl(String str) {
        this.posturl = str;
    }

    public void setTotalComments(String str) {
        this.totalComments = str;
    }

    public void setTotalLikes(String str) {
        this.totalLikes = str;
    }

    public void setUserSavedDetails(String str) {
        this.UserSavedDetails = str;
    }
}
