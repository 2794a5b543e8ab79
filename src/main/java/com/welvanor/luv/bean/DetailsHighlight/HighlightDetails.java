/*
 * Gson model pairing story Items with media_ids integers; both lists stay null until parsed, and
 * the class declares no accessors.
 */
package com.welvanor.luv.bean.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.story.StoryDetails.Item;

import java.util.List;

public class HighlightDetails {
	@SerializedName("items")
	@Expose
	private List<Item> items = null;
	@SerializedName("media_ids")
	@Expose
	private List<Integer> mediaIds = null;
}
