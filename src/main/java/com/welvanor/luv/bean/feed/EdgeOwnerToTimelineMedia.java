/*
 * Gson model for one page of a user's timeline: the media edges, plus a PageInfo with the cursor
 * and flag used to request the next page.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeOwnerToTimelineMedia {

    @SerializedName("edges")
    @Expose
    private List<Edge> edges = null;
    @SerializedName("page_info")
    @Expose
    private PageInfo pageInfo;

    /**
     * Null when the JSON has no "edges" key, rather than an empty list.
     */
    public List<Edge> getEdges() {
        return edges;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
