/*
 * Gson target pairing a page_size string with a templates array of LuvModelVideoList entries.
 * LuvModel_Video_List nests it under data.
 */
package com.welvanor.luv.luv_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LuvModel_VideoRefactor {
    @SerializedName("page_size")
    private String pageSize;

    @SerializedName("templates")
    private ArrayList<LuvModelVideoList> templates;

    public String getPageSize() {
        return pageSize;
    }

    public ArrayList<LuvModelVideoList> getTemplates() {
        return templates;
    }
}
