package com.welvanor.luv.luv_model.dashboardmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One quote image. thumb and file_name are paths joined to the main URL by plain concatenation:
 * thumb is the small picture of the lists, file_name the full picture that is shown and saved.
 */
public class Theme implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("file_name")
    @Expose
    private String fileName;

    public int getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getFileName() {
        return fileName;
    }
}
