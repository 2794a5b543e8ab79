/*
 * Gson model for the "graphql" wrapper, exposing the single shortcode_media object beneath it.
 */
package com.welvanor.luv.bean.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Graphql implements Serializable {

    @SerializedName("shortcode_media")
    private ShortcodeMedia shortcodeMedia;

    public ShortcodeMedia getShortcodeMedia() {
        return shortcodeMedia;
    }

}
