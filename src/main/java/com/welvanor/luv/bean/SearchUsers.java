/*
 * Gson model mapping the users JSON array to inner Users objects, which declare no fields.
 */
package com.welvanor.luv.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchUsers {

    @SerializedName("users")
    @Expose
    private List<Users> users = null;

    public class Users {
    }

}
