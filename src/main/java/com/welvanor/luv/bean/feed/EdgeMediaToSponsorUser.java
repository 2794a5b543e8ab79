/*
 * Gson model keeping the "edges" array as plain Objects, which Gson fills with generic maps and
 * lists.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeMediaToSponsorUser {

    @SerializedName("edges")
    @Expose
    private List<Object> edges = null;

}
