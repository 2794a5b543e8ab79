/*
 * Handles a Volley request failure by logging the error message and passing the same shortcode to
 * the hosting activity's getPost3, so that activity can fetch the post another way.
 */
package app.media.fetch;

import android.app.Activity;
import android.util.Log;

import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.other_tools.activity.HistoryActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PostErrorHandler implements Response.ErrorListener {
   
    /**
     * Handed back unchanged to getPost3 when the request fails.
     */
    public final String shortcode;
    public final Activity activity;

    public PostErrorHandler(Activity activity_, String shortcode_) {
        this.activity = activity_;
        this.shortcode = shortcode_;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("check_responses", "volleyError : " + volleyError.getMessage());
        // Only these two activity types get the follow-up call; for any other activity the log
        // line is the only effect.
        if (this.activity instanceof MoreToolsActivity) {
            ((MoreToolsActivity) this.activity).getPost3(this.shortcode);
        } else if (this.activity instanceof HistoryActivity) {
            ((HistoryActivity) this.activity).getPost3(this.shortcode);
        }
    }
}
