/*
 * Gson model mapping the candidates JSON array to Candidate objects; null until parsed.
 */
package com.welvanor.luv.bean.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageVersions2 {

	@SerializedName("candidates")
	@Expose
	private List<Candidate> candidates = null;

}
