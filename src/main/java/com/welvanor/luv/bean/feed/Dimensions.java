/*
 * Gson model for a media item's pixel height and width, both boxed Integers that stay null when
 * the JSON omits them.
 */
package com.welvanor.luv.bean.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dimensions {

    @SerializedName("height")
    @Expose
    private Integer height;

    @SerializedName("width")
    @Expose
    private Integer width;

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }
}
