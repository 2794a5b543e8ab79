/*
 * Holds the url string Gson reads from a cropped_image_version object, or null when that key is
 * missing.
 */
package com.welvanor.luv.bean.Highlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CroppedImageVersion {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
