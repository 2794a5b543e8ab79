/*
 * Gson target for a search page: the data array parses into LuvModelVideoList items, and page_size
 * is kept as a string.
 */
package com.welvanor.luv.luv_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LuvModel_Search {
    @SerializedName("page_size")
    private String pageSize;

    @SerializedName("data")
    private ArrayList<LuvModelVideoList> videos;

    public ArrayList<LuvModelVideoList> getVideos() {
        return videos;
    }

    public String getPageSize() {
        return pageSize;
    }
}
