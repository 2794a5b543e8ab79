/*
 * Holds the category array as parsed Category objects. It remains null when the response omits the
 * key.
 */
package com.welvanor.luv.luv_model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("category")
    @Expose
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }
}
