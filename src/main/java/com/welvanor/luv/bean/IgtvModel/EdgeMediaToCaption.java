/*
 * Wraps a caption object's edges array; each Edge_ holds a node whose text field carries one
 * caption string.
 */
package com.welvanor.luv.bean.IgtvModel;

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
