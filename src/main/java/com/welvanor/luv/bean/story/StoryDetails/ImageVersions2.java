/*
 * Wraps the candidates array of an image_versions2 object as Candidate entries. The list is null
 * when the key is absent.
 */
package com.welvanor.luv.bean.story.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageVersions2 {

    @Expose
    @SerializedName("candidates")
    private List<Candidate> candidates = null;

    public List<Candidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<Candidate> candidates) {
        this.candidates = candidates;
    }

}
