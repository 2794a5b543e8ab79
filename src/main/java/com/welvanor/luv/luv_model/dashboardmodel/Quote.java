package com.welvanor.luv.luv_model.dashboardmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One quote category: its id (sent as Cat_Id to get-all-quotes), its title (the tab text) and its
 * themes (the quote images). Serializable, because lists of it travel in Bundles.
 */
public class Quote implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("themes")
    @Expose
    private List<Theme> themes = null;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Theme> getThemes() {
        return themes;
    }
}
