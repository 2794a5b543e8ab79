/*
 * Holds one video rendition parsed by Gson from type, width, height and url keys. All four can be
 * set, but only url is read back. The boxed Integer fields stay null when their keys are absent.
 */
package com.welvanor.luv.bean.story.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoVersion {

    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("width")
    private Integer width;
    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
