/*
 * Root Gson model of a single-media response; getGraphql().getShortcodeMedia() reaches the media
 * details.
 */
package com.welvanor.luv.bean.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseModel implements Serializable {

    @SerializedName("graphql")
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
