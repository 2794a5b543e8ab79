/*
 * One caption edge that wraps the node object; getNode returns null when node is absent.
 */
package com.welvanor.luv.bean.IgtvModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Edge_ {

    @SerializedName("node")
    @Expose
    private Node_ node;

    public Node_ getNode() {
        return node;
    }

}
