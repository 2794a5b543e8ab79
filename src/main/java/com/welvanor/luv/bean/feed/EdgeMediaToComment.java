/*
 * Gson model binding a comment connection's "edges" array into Edge__ objects, which declare no
 * fields.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeMediaToComment {

    @SerializedName("edges")
    @Expose
    private List<Edge__> edges = null;


}
