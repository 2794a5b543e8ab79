/*
 * Gson model for a caption node; getText() returns the caption string, or null when absent.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Node_ {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }

}
