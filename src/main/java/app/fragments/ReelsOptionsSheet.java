/*
 * Builds a bottom sheet of plain text rows for one saved post and runs the chosen action. The
 * actions are sharing or reposting its first saved file, copying its caption, or removing it from
 * the history list and the database. The activity, post and adapter come in through the
 * constructor and are shared by every action. Each row handler dismisses the sheet before it acts.
 * The copy row is added only when the post has a non-empty caption.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import org.litepal.LitePal;

import java.io.File;

import adapters2.HistoryAdapter;
import rolex.video.status.maker.R;
import statuses.ToastHelper;

/**
 * The options of one download in the history list: share, repost to Instagram, copy the caption
 * and delete the entry.
 */
public class ReelsOptionsSheet extends BottomSheetDialogFragment {

    private Activity activity;
    private ReelsSavePostModel post;
    private HistoryAdapter adapter;

    /**
     * Used when the system recreates the sheet; its fields stay null, so onCreate closes it.
     */
    public ReelsOptionsSheet() {
    }

    public ReelsOptionsSheet(Activity activity, ReelsSavePostModel post, HistoryAdapter adapter) {
        this.activity = activity;
        this.post = post;
        this.adapter = adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without its arguments: there is nothing to act on.
        if (post == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addRow(root, R.string.reels_option_share, v -> share(false));
        addRow(root, R.string.reels_option_repost, v -> share(true));
        if (post != null && !TextUtils.isEmpty(post.getCaption())) {
            addRow(root, R.string.reels_option_copy_caption, v -> copyCaption());
        }
        addRow(root, R.string.reels_option_delete, v -> delete());
        return root;
    }

    private void addRow(LinearLayout root, int textRes, View.OnClickListener listener) {
        TextView row = new TextView(root.getContext());
        // 16 dp is converted to pixels so the row padding looks the same on every screen density.
        int padding = ToastHelper.dpToPx(root.getContext(), 16);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setText(textRes);
        row.setOnClickListener(listener);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shares the first saved file of the post, or hands it to Instagram for a repost. Nothing is
     * shared while that file is not on disk.
     */
    private void share(boolean toInstagram) {
        dismiss();
        // The saved files are kept as JSON in the post row. A null, missing or empty list means
        // nothing was saved, and the sheet closes without a message.
        SavedPostList savedPostList = new Gson().fromJson(post.getPostSavedDetails(), SavedPostList.class);
        if (savedPostList == null || savedPostList.getSavedPostDetails() == null || savedPostList.getSavedPostDetails().size() == 0) {
            return;
        }
        // Only the first file is used, even for a post with several saved files.
        String path = savedPostList.getSavedPostDetails().get(0).getLocalfilepath();
        if (path == null || !new File(path).exists()) {
            ToastHelper.showErrorToast(activity, activity.getResources().getString(R.string.reels_option_not_saved));
            return;
        }
        if (toInstagram) {
            GlobalConstant.shareToInstagram(activity, path);
        } else {
            GlobalConstant.shareMedia(activity, path);
        }
    }

    private void copyCaption() {
        dismiss();
        GlobalConstant.copyToClipboard(activity, "caption", post.getCaption());
        ToastHelper.showCopiedToast(activity);
    }

    /**
     * Removes the entry from the list and its row from the database, as the multi-select delete
     * does; the saved files stay.
     */
    private void delete() {
        dismiss();
        // indexOf looks for this entry in the adapter's list. When it is not found, nothing is
        // removed from the list, but the database row is still deleted.
        int pos = adapter.items.indexOf(post);
        if (pos > -1) {
            adapter.items.remove(pos);
            adapter.notifyItemRemoved(pos);
        }
        // Every row with this post URL is deleted, so repeated saves of the same post go together.
        LitePal.deleteAll(ReelsSavePostModel.class, "posturl=?", post.posturl);
    }
}
