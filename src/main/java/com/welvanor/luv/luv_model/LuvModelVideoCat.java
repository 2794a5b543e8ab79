package com.welvanor.luv.luv_model;

/**
 * One dashboard category as the home screen hands it on: to the category list (id, name, sort
 * order) and to the search dialog's trending rows (name, icon). Travels between screens as Gson
 * JSON under "CategoryObject".
 */
public class LuvModelVideoCat {
    private int catId;
    private String name;
    private String sortBy;
    private String iconUrl;

    public LuvModelVideoCat(int catId, String name, String sortBy, String iconUrl) {
        this.catId = catId;
        this.name = name;
        this.sortBy = sortBy;
        this.iconUrl = iconUrl;
    }

    public int getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public String getCatName() {
        return name;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
