/*
 * Gson model holding the "edges" array as plain Objects, so elements come out as generic maps and
 * lists.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeMediaPreviewLike {

    @SerializedName("edges")
    @Expose
    private List<Object> edges = null;

}
