/*
 * Same shape as CoverMedia: Gson parses crop_rect into doubles, and the list is null when the key
 * is absent.
 */
package com.welvanor.luv.bean.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoverMedia_ {

@SerializedName("crop_rect")
@Expose
private List<Double> cropRect = null;

}
