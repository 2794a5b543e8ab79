/*
 * Gson model mapping the crop_rect JSON array to doubles; the list stays null when the key is
 * absent.
 */
package com.welvanor.luv.bean.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoverMedia {
	@SerializedName("crop_rect")
	@Expose
	private List<Double> cropRect = null;

}
