/*
 * Static helpers shared across screens: hiding the soft keyboard, checking for an active network,
 * sending a one-parameter analytics event, converting dp to pixels and showing a short toast. The
 * three mutable static fields get their starting values in the static initializer, and any caller
 * can read or change them afterwards.
 */
package statuses;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AppUtils {

    /**
     * Write and read external-storage permission names, in that order, ready to pass to one
     * runtime permission request.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static int gridSpan;
    public static String lastMessage;
    public static int retryLimit;
    static {
        lastMessage = "";
        retryLimit = 15;
        gridSpan = 4;
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a fresh unattached View stands in so there is a non-null view to
        // take a window token from.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {

        // True whenever the platform reports any active network; it does not test whether that
        // network actually reaches the internet.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    public static void logEvent(Context ctx, String event) {
        Bundle logVal = new Bundle();
        // The event name is both the key and the value of its single parameter, e.g. "share" logs
        // event share with {share: "share"}.
        logVal.putString(event, event);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        firebaseAnalytics.logEvent(event, logVal);
    }

       public static int convertDpToPx(double dp){
        // Uses the system resources' density rather than an activity's, and the cast truncates:
        // 10.5 dp at density 2.0 gives 21, 1.3 dp at density 1.5 gives 1 (1.95 truncated).
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int)(dp*metrics.density);

       }

    public static void showToast(Context context,String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();

    }
}
