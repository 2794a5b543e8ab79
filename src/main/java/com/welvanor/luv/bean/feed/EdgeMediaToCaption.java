/*
 * Gson model for a caption connection: each Edge_ in "edges" wraps a Node_ whose text is the
 * caption string.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeMediaToCaption {

    @SerializedName("edges")
    @Expose
    private List<Edge_> edges = null;

    public List<Edge_> getEdges() {
        return edges;
    }
}
