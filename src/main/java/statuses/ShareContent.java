/*
 * Mutable holder for four optional strings, filled through chained setters that each return this.
 * The getters return "" in place of null, so readers never have to handle null.
 */
package statuses;

import android.content.Context;

public class ShareContent {
    private String firstValue;
    private String fourthValue;
    private String secondValue;
    private String thirdValue;
    private Context context;
    private boolean enabled = true;

    public ShareContent(Context context) {
        this.context = context;
    }

    /**
     * Returning this lets calls chain, e.g. new
     * ShareContent(ctx).setFirstValue(a).setSecondValue(b).
     */
    public ShareContent setFirstValue(String str) {
        this.firstValue = str;
        return this;
    }
    public String getFirstValue() {
        // A value that was never set, or was set to null, reads as "".
        if (this.firstValue != null) {
            return this.firstValue;
        }
        return "";
    }


    public ShareContent setSecondValue(String str) {
        this.secondValue = str;
        return this;
    }

    public ShareContent setThirdValue(String str) {
        this.thirdValue = str;
        return this;
    }

    public String getSecondValue() {
        if (this.secondValue != null) {
            return this.secondValue;
        }
        return "";
    }

    public ShareContent setFourthValue(String str) {
        this.fourthValue = str;
        return this;
    }

    public String getThirdValue() {
        if (this.thirdValue != null) {
            return this.thirdValue;
        }
        return "";
    }

    public String getFourthValue() {
        if (this.fourthValue != null) {
            return this.fourthValue;
        }
        return "";
    }



}
