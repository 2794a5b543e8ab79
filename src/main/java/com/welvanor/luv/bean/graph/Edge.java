/*
 * Serializable Gson model wrapping one child Node under "node". The setter lets code build edges
 * without parsing JSON.
 */
package com.welvanor.luv.bean.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Edge implements Serializable {

    @SerializedName("node")
    private Node node;

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }
}
