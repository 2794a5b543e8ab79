/*
 * Maps the tray array of a JSON response to TrayModel entries. The field has no @Expose, and tray
 * stays null when the key is absent.
 */
package com.welvanor.luv.bean.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoryModel implements Serializable {
    @SerializedName("tray")
    private ArrayList<TrayModel> tray;

    public ArrayList<TrayModel> getTray() {
        return tray;
    }
}
