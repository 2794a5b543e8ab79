/*
 * Gson model for one page of followed users, with the next_max_id value used to ask for the
 * following page; it is Serializable, so it can be passed whole.
 */
package com.welvanor.luv.bean.following;

import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.User;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowingUserModel implements Serializable {

    /**
     * Primitive int, so a missing key leaves 0 instead of null.
     */
    @SerializedName("next_max_id")
    private int nextMaxId;


    @SerializedName("users")
    private ArrayList<User> users;

    public int getNextMaxId() {
        return nextMaxId;
    }

    public ArrayList<User> getUsers() {
        return users;
    }
}
