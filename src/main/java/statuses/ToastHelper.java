/*
 * Shows toasts that use a custom layout. buildToast inflates my_toast, picks the success or error
 * background and icon, sets the text and installs the view on a short toast. The public methods
 * show the result at the default position, or, for the copied and top-success variants, at the top
 * with a 60 dp offset converted by dpToPx.
 */
package statuses;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import rolex.video.status.maker.R;

public class ToastHelper {
    public static void showCopiedToast(Context context) {
        String message = context.getString(R.string.copied_to_clipboard);
        Toast toast = buildToast(context, message, true);
        // Same placement as showTopSuccessToast, but the text comes from the copied_to_clipboard
        // string resource.
        int topOffset = dpToPx(context, 60);
        toast.setGravity(Gravity.TOP, 0, topOffset);
        toast.show();
    }

    public static void showErrorToast(Context context, String message) {
        buildToast(context, message, false).show();
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 60 dp at density 2.625 is
        // 157.5, plus 0.5 gives 158.
        return (int) (dp * density + 0.5f);
    }

    public static void showSuccessToast(Context context, String message) {
        buildToast(context, message, true).show();
    }

    private static Toast buildToast(Context context, String message, boolean isSuccess) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the three views below are looked up by id and must exist in
        // this layout, or the calls on them throw NullPointerException.
        View layout = inflater.inflate(R.layout.my_toast, null);

        LinearLayout llContainer = layout.findViewById(R.id.ll_layout);
        AppCompatImageView ivIcon = layout.findViewById(R.id.iv_icon);
        AppCompatTextView tvContent = layout.findViewById(R.id.tv_content);

        // Success uses the normal background with a check icon, and failure uses the error
        // background with a mark icon.
        if (isSuccess) {
            llContainer.setBackgroundResource(R.drawable.bg_my_normal_toast);
            ivIcon.setImageResource(R.drawable.ic_check_circle_white_18dp);
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_my_error_toast);
            ivIcon.setImageResource(R.drawable.ic_toast_mark);
        }

        tvContent.setText(message);
        toast.setView(layout);
        return toast;
    }

    public static void showTopSuccessToast(Context context, String message) {
        Toast toast = buildToast(context, message, true);
        int topOffset = dpToPx(context, 60);
        toast.setGravity(Gravity.TOP, 0, topOffset);
        toast.show();
    }
}
