/*
 * Gson model for a reels_media response: a list of ReelsMedium entries, each holding story Item
 * objects. reelsMedia stays null when the key is absent.
 */
package com.welvanor.luv.bean.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.story.StoryDetails.Item;

import java.util.List;

public class DetailsHighlight {

    @SerializedName("reels_media")
    @Expose
    private List<ReelsMedium> reelsMedia = null;

    public List<ReelsMedium> getReelsMedia() {
        return reelsMedia;
    }

    /**
     * This inner ReelsMedium shadows the top-level ReelsMedium in this package; getReelsMedia
     * returns this one, whose items are StoryDetails Items rather than Item_.
     */
    public class ReelsMedium {
        @SerializedName("items")
        @Expose
        private List<Item> items;

        public List<Item> getItems(){
            return items;
        }

    }

}
