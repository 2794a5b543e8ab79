/*
 * Gson model with the same seven fields as ReelsSavePostModel, without the database base class.
 * The SerializedName keys keep the capitalised PostSavedDetails and UserSavedDetails names while
 * the Java fields are camelCase.
 */
package com.welvanor.luv.other_tools.NewModels;

import com.google.gson.annotations.SerializedName;

public class SaveModelShare {
    @SerializedName("caption")
    public String caption;
    /**
     * A primitive int, so it stays 0 when the key is missing from the JSON.
     */
    @SerializedName("postcount")
    public int postcount;
    /**
     * The JSON key keeps the capital P, matching the field name used in ReelsSavePostModel.
     */
    @SerializedName("PostSavedDetails")
    public String postSavedDetails;
    @SerializedName("posturl")
    public String posturl;
    @SerializedName("totalComments")
    public String totalComments;
    @SerializedName("totalLikes")
    public String totalLikes;
    @SerializedName("UserSavedDetails")
    public String userSavedDetails;

    public void setCaption(String str) {
        this.caption = str;
    }

    public void setPostSavedDetails(String str) {
        this.postSavedDetails = str;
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
        this.userSavedDetails = str;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getPostSavedDetails() {
        return this.postSavedDetails;
    }

    public int getPostcount() {
        return this.postcount;
    }

    public String getPosturl() {
        return this.posturl;
    }

    public String getUserSavedDetails() {
        return this.userSavedDetails;
    }
}
