/*
 * Holds the text string of one caption node, or null when the key is missing.
 */
package com.welvanor.luv.bean.IgtvModel;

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
