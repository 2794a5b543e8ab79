/*
 * Gson target for a cover_media object; it exposes only the nested cropped_image_version object,
 * whose url holds the image address.
 */
package com.welvanor.luv.bean.Highlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoverMedia {

    @SerializedName("cropped_image_version")
    @Expose
    private CroppedImageVersion croppedImageVersion;

    public CroppedImageVersion getCroppedImageVersion() {
        return croppedImageVersion;
    }

}
