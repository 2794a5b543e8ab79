/*
 * Gson model mapping video_versions to a list of VideoVersion_ objects, null until parsed.
 */
package com.welvanor.luv.bean.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item_ {
	@SerializedName("video_versions")
	@Expose
	private List<VideoVersion_> videoVersions = null;
}
