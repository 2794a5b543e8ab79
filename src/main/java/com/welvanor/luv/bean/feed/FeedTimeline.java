/*
 * Root Gson model of a timeline response; getData().getUser() leads down to the user's media
 * pages.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedTimeline {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
