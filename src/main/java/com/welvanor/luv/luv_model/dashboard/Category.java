/*
 * Serializable Gson target for one dashboard category: its id, name, sort key, image url and
 * template list.
 */
package com.welvanor.luv.luv_model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.luv_model.LuvModelVideoList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sort_by")
    @Expose
    private String sortBy;
    @SerializedName("templates")
    @Expose
    private List<LuvModelVideoList> templates = new ArrayList<>();
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSortBy() {
        return sortBy;
    }

    public List<LuvModelVideoList> getTemplates() {
        return templates;
    }

}
