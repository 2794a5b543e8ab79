/*
 * Gson model of paging state: endCursor marks where the next page starts, and hasNextPage says
 * whether one exists.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("end_cursor")
    @Expose
    private String endCursor;

    @SerializedName("has_next_page")
    @Expose
    private Boolean hasNextPage;

    public String getEndCursor() {
        return endCursor;
    }

    /**
     * Boxed Boolean that is null when the key is absent, so check it before unboxing.
     */
    public Boolean getHasNextPage() {
        return hasNextPage;
    }
}
