/*
 * Gson target holding height, width and zip, which default to 50, 100 and an empty string.
 */
package com.welvanor.luv.luv_model;

import com.google.gson.annotations.SerializedName;

public class LuvModelVideoListNotification {

    @SerializedName("height")
    private int height = 50;

    @SerializedName("width")
    private int width = 100;

    @SerializedName("zip")
    private String zip = "";
}
