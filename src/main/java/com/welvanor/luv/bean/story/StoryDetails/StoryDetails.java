/*
 * Root of a story-details JSON response. Gson fills items with Item objects and leaves it null
 * when the key is missing.
 */
package com.welvanor.luv.bean.story.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoryDetails {

    @Expose
    @SerializedName("items")
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }

}
