/*
 * Top-level response that Gson fills with the tray array as a list of Tray; getTray returns null
 * when tray is absent.
 */
package com.welvanor.luv.bean.Highlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Highlight {

    @SerializedName("tray")
    @Expose
    private List<Tray> tray = null;

    public List<Tray> getTray() {
        return tray;
    }

}
