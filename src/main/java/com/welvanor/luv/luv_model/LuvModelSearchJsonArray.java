/*
 * Gson maps a JSON object's templates string array here; an absent key leaves it null.
 */
package com.welvanor.luv.luv_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LuvModelSearchJsonArray {
    @SerializedName("templates")
    private ArrayList<String> templates;

    public ArrayList<String> getTemplates() {
        return templates;
    }
}
