/*
 * Gson model whose items key maps to Item_ objects, unlike the ReelsMedium nested in
 * DetailsHighlight.
 */
package com.welvanor.luv.bean.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReelsMedium {
    @SerializedName("items")
    @Expose
    private List<Item_> items = null;

}
