/*
 * Top-level response pairing a User with a status string; either getter returns null when its key
 * is absent.
 */
package com.welvanor.luv.other_tools.UserBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMain {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("status")
    @Expose
    private String status;

    public User getUser() {
        return user;
    }

    public String getStatus() {
        return status;
    }
}
