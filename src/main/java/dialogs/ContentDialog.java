package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.welvanor.luv.other_tools.activity.HistoryActivity;

import statuses.ShareContent;

/**
 * A confirmation dialog filled from a ShareContent: the fourth value is the title, the first the
 * message, the second the cancel button and the third the OK button. OK on the history screen
 * deletes the selected downloads.
 */
public class ContentDialog extends AlertDialog {

    private final Activity activity;

    public ContentDialog(Activity activity, ShareContent content) {
        super(activity);
        this.activity = activity;
        setTitle(content.getFourthValue());
        setMessage(content.getFirstValue());
        setButton(DialogInterface.BUTTON_NEGATIVE, content.getSecondValue(), (dialog, which) -> dialog.dismiss());
        setButton(DialogInterface.BUTTON_POSITIVE, content.getThirdValue(), (dialog, which) -> onConfirm());
    }

    private void onConfirm() {
        if (activity instanceof HistoryActivity) {
            ((HistoryActivity) activity).deleteSelectItems();
        }
        dismiss();
    }
}
