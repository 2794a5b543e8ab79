package app.media.fetch;

import android.app.Activity;
import android.util.Log;

import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.other_tools.activity.HistoryActivity;

import l2.p_2;
import l2.u_2;

public class PostErrorHandler implements p_2.a_2 {
   
    public final String shortcode;
    public final Activity activity;

    public PostErrorHandler(Activity activity_, String shortcode_) {
        this.activity = activity_;
        this.shortcode = shortcode_;
    }

    @Override
    public void a(u_2 volleyError) {
        Log.e("check_responses", "volleyError : " + volleyError.getMessage());
        if (this.activity instanceof MoreToolsActivity) {
            ((MoreToolsActivity) this.activity).getPost3(this.shortcode);
        } else if (this.activity instanceof HistoryActivity) {
            ((HistoryActivity) this.activity).getPost3(this.shortcode);
        }
    }
}
