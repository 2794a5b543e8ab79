/*
 * Serializable Gson model holding a media item's child edges. Each Edge carries a Node with
 * display and video URLs and a video flag.
 */
package com.welvanor.luv.bean.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EdgeSidecarToChildren implements Serializable {

    @SerializedName("edges")
    private List<Edge> edges;

    public void setEdges(List<Edge> edges) {
        this.edges = edges;
    }

    public List<Edge> getEdges() {
        return edges;
    }
}
