/*
 * Top-level Gson wrapper holding a status flag and the data object with page size and templates.
 * Status is false when absent.
 */
package com.welvanor.luv.luv_model;

import com.google.gson.annotations.SerializedName;

public class LuvModel_Video_List {
    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private LuvModel_VideoRefactor data;

    public LuvModel_VideoRefactor getData() {
        return data;
    }

    public boolean getStatus() {
        return status;
    }
}
