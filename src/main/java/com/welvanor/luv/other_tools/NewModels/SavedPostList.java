/*
 * Wraps a list of SavedPostDetails under the key savedPostDetails; the list stays null, not empty,
 * when the key is missing.
 */
package com.welvanor.luv.other_tools.NewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedPostList {

    @SerializedName("savedPostDetails")
    @Expose
    private List<SavedPostDetails> savedPostDetails = null;

    public List<SavedPostDetails> getSavedPostDetails() {
        return savedPostDetails;
    }

    public void setSavedPostDetails(List<SavedPostDetails> savedPostDetails) {
        this.savedPostDetails = savedPostDetails;
    }

}
