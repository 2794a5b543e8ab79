/*
 * Gson target for a quotes response with a data object and a boxed status flag. Status is null
 * when the key is absent.
 */
package com.welvanor.luv.luv_model.allquotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllQuotesModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Data getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }
}
