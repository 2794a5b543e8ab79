/*
 * Holds the edges array as a list of this package's Edge, a class that declares no fields.
 */
package com.welvanor.luv.bean.IgtvModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeFelixVideoTimeline {

    @SerializedName("edges")
    @Expose
    private List<Edge> edges = null;

}
