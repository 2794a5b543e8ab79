/*
 * Renders a mixed list of saved posts and two kinds of native ads, and picks each row type from
 * the item's class. Post rows decode the stored post and user JSON with Gson and load local files
 * or remote thumbnails with Glide. Taps go to the activity, which several paths cast to
 * HistoryActivity without a check. A tap opens a local file through the interstitial, starts a
 * download, or toggles selection. Selection lives in the static selectedPosts set and the
 * selectionMode flag, and refreshAll redraws bound rows after each mode change. Ad rows post
 * AdAttachRunnable or NativeAdAttachRunnable, which attach the stored ad view on the UI thread.
 */
package adapters2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GalleryNativeAdRowBinding;
import app.databinding.ListItemBinding;
import app.databinding.NativeGoogleAdBinding;
import app.fragments.ReelsOptionsSheet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.facebook.ads.NativeAdLayout;
import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.activity.HistoryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import rolex.video.status.maker.R;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every HistoryAdapter shares one set, and each constructor replaces it with a new
     * empty one. Membership depends on ReelsSavePostModel's equals and hashCode.
     */
    public static HashSet<ReelsSavePostModel> selectedPosts;
    /**
     * Mixes ReelsSavePostModel entries with NativeAdView and NativeAdLayout objects; the ad
     * runnables read this list by position.
     */
    public ArrayList<Object> items;
    Activity activity;
    /**
     * View types are 1 for a post, 2 for a Google NativeAdView or any unknown item, and 3 for a
     * Facebook NativeAdLayout. For example, a String item gives type 2 and is shown as a loading
     * ad row.
     */
    public int viewTypeNativeAd = 3;
    ReelsOptionsSheet optionsSheet;
    FragmentManager fragmentManager = null;
    private int viewTypeVideo = 1;
    private int viewTypeAd = 2;
    private boolean selectionMode = false;
    private SelectionListener selectionListener;

    public HistoryAdapter(ArrayList<Object> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        selectedPosts = new HashSet<>();
    }

    /**
     * Only this row's check box is updated; there is no refreshAll. The holder must be a
     * VideoHolder, and the view argument is not read.
     */
    private static void toggleSelection(ReelsSavePostModel reelsSavePostModel, RecyclerView.ViewHolder holder, View view) {
        if(selectedPosts.contains(reelsSavePostModel)) {
            selectedPosts.remove(reelsSavePostModel);
            ((VideoHolder) holder).binding.selectCheckBox.setChecked(false);
        } else {
            selectedPosts.add(reelsSavePostModel);
            ((VideoHolder) holder).binding.selectCheckBox.setChecked(true);
        }
    }

    /**
     * Rebinds every row so that check box visibility and checked state follow selectionMode and
     * selectedPosts.
     */
    private void refreshAll() {
        notifyItemRangeChanged(0, items.size());
    }

    public void clearSelection() {
        selectedPosts.clear();
    }

    /**
     * Returns a copy, so changes by the caller do not reach the shared set.
     */
    public HashSet<ReelsSavePostModel> getSelectedPosts() {
        return new HashSet<>(selectedPosts);
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void exitSelectionMode() {
        selectionMode = false;
        selectedPosts.clear();
        refreshAll();
    }

    /**
     * Works as a toggle. With 5 posts and all 5 selected, the set is cleared. With 3 of them
     * selected, all 5 are added. Only the counts are compared.
     */
    public void selectAll() {
        ArrayList<ReelsSavePostModel> reelsSavePostModels = new ArrayList<>();
        for(int i = 0; i < items.size(); i++) {
            if(items.get(i) instanceof ReelsSavePostModel) {
                reelsSavePostModels.add((ReelsSavePostModel) items.get(i));
            }
        }
        if(selectedPosts.size() == reelsSavePostModels.size()) {
            selectedPosts.clear();
        } else {
            selectedPosts.addAll(reelsSavePostModels);
        }
        refreshAll();
    }

    /**
     * The listener is called before the flag is set and the set is cleared, so it still sees the
     * previous state.
     */
    public void enterSelectionMode() {
        if(selectionListener != null)
            selectionListener.onSelectionChanged();
        selectionMode = true;
        selectedPosts.clear();
        refreshAll();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if(item instanceof com.google.android.gms.ads.nativead.NativeAdView) {
            return viewTypeAd;
        } else if(item instanceof com.facebook.ads.NativeAdLayout) {
            return viewTypeNativeAd;
        } else if(item instanceof ReelsSavePostModel) {
            return viewTypeVideo;
        } else {
            return viewTypeAd;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof VideoHolder) {
            VideoHolder videoholder = (VideoHolder) holder;
            Log.e("sethistory_count", "==>" + items.size());
            // Rows whose item is not a ReelsSavePostModel are left unbound.
            if(items.get(position) instanceof ReelsSavePostModel) {
                ReelsSavePostModel reelsSavePostModel = (ReelsSavePostModel) items.get(position);
                // Both JSON strings are parsed again on every bind.
                SavedPostList savedPostList = new Gson().fromJson(reelsSavePostModel.getPostSavedDetails(), SavedPostList.class);
                User user = new Gson().fromJson(reelsSavePostModel.getUserSavedDetails(), User.class);
                videoholder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check box's visibility stands in for selection mode, matching how it
                        // is set further down in this bind.
                        if(((VideoHolder) holder).binding.selectCheckBox.getVisibility() == View.VISIBLE) {
                            if(selectedPosts.contains(reelsSavePostModel)) {
                                selectedPosts.remove(reelsSavePostModel);
                                ((VideoHolder) holder).binding.selectCheckBox.setChecked(false);
                            } else {
                                selectedPosts.add(reelsSavePostModel);
                                ((VideoHolder) holder).binding.selectCheckBox.setChecked(true);
                            }
                        } else {
                            // If the first saved file exists locally, the position and the "click"
                            // marker are stored on the activity before it is asked to show the
                            // interstitial.
                            if(new File(savedPostList.getSavedPostDetails().get(0).getLocalfilepath()).exists()) {
                                ((HistoryActivity) activity).click_pos = position;
                                ((HistoryActivity) activity).strClickButton = "click";
                                ((HistoryActivity) activity).showExitInterstitialAd();
                            } else {
                                // While the progress view is visible the tap is ignored, so
                                // startDownload is not called again for a row that shows progress.
                                if(((VideoHolder) holder).binding.progressView.getVisibility() == View.VISIBLE) {
                                    return;
                                }
                                if(activity instanceof HistoryActivity) {
                                    ((HistoryActivity) activity).startDownload(reelsSavePostModel);
                                }
                            }
                        }
                    }
                });

                videoholder.binding.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Works only outside selection mode; returning false otherwise leaves the
                        // press unconsumed. The post is added after enterSelectionMode because
                        // that call clears the set.
                        if(!selectionMode) {
                            ((VideoHolder) holder).binding.selectCheckBox.setChecked(true);
                            enterSelectionMode();
                            selectedPosts.add(reelsSavePostModel);
                            ((HistoryActivity) activity).supportInvalidateOptionsMenu();
                            return true;
                        }
                        return false;
                    }
                });

                if(selectionMode) {
                    videoholder.binding.selectCheckBox.setVisibility(View.VISIBLE);
                    videoholder.binding.selectCheckBox.setChecked(selectedPosts.contains(reelsSavePostModel));
                } else {
                    videoholder.binding.selectCheckBox.setVisibility(View.GONE);
                }
                videoholder.binding.selectCheckBox.setOnClickListener(view -> toggleSelection(reelsSavePostModel, holder, view));

                if(user != null) {
                    Glide.with(activity).load(user.getProfilePicUrl()).priority(Priority.IMMEDIATE).into(videoholder.binding.avatarImage);
                    videoholder.binding.sizeText.setText(user.getUsername());
                }
                // Posts with more than one item get the album icon. A single post shows the play
                // icon only if it is a video. The duration text is hidden in both cases.
                if(reelsSavePostModel.getPostcount() > 1) {
                    videoholder.binding.statusIcon.setVisibility(View.VISIBLE);
                    videoholder.binding.statusIcon.setImageResource(R.drawable.filled_grid_album_icon);
                    videoholder.binding.durationText.setVisibility(View.GONE);
                } else {
                    if(!savedPostList.getSavedPostDetails().get(0).isIsVideo()) {
                        videoholder.binding.statusIcon.setVisibility(View.GONE);
                    } else {
                        videoholder.binding.statusIcon.setVisibility(View.VISIBLE);
                        videoholder.binding.statusIcon.setImageResource(R.drawable.ic_play_video);
                    }
                    videoholder.binding.durationText.setVisibility(View.GONE);
                }
                // Guards only the preview block below; other parts of the bind read the first
                // entry directly.
                if(savedPostList.getSavedPostDetails().size() > 0) {
                    File file = new File(savedPostList.getSavedPostDetails().get(0).getLocalfilepath());
                    if(file.exists()) {
                        Glide.with(activity).load(file).priority(Priority.IMMEDIATE).into(videoholder.binding.previewImage);
                        videoholder.binding.playIcon.setVisibility(View.GONE);
                        videoholder.binding.badgeImage.setVisibility(View.GONE);
                    } else {
                        videoholder.binding.playIcon.setVisibility(View.VISIBLE);

                        // Progress above zero hides the download badge. For example, progress 0
                        // shows the badge and 40 hides it.
                        if(videoholder.binding.progressView.getProgress() > 0) {
                            videoholder.binding.badgeImage.setVisibility(View.GONE);
                        } else {
                            videoholder.binding.badgeImage.setVisibility(View.VISIBLE);
                        }

                        videoholder.binding.playIcon.setImageResource(R.drawable.bg_trans_cir);
                        // The download icon is set only while no progress view is showing.
                        if(videoholder.binding.progressView.getVisibility() != View.VISIBLE)
                            videoholder.binding.badgeImage.setImageResource(R.drawable.ic_file_download_red_24dp);

                        Glide.with(activity).load(savedPostList.getSavedPostDetails().get(0).getThumbnailUrl()).placeholder(new ColorDrawable(ContextCompat.getColor(activity, R.color.black))).priority(Priority.IMMEDIATE).into(videoholder.binding.previewImage);
                    }
                }

                // Uses the caption if it has text, otherwise the first saved item's file name.
                if(reelsSavePostModel.getCaption() != null && !TextUtils.isEmpty(reelsSavePostModel.getCaption())) {
                    videoholder.binding.dateText.setText(reelsSavePostModel.getCaption());
                } else {
                    videoholder.binding.dateText.setText(savedPostList.getSavedPostDetails().get(0).getFilename());
                }
                videoholder.binding.thumbnailImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses and drops any earlier sheet first, so only one options sheet
                        // is open at a time.
                        try {
                            if(optionsSheet != null) {
                                if(optionsSheet.isAdded() && optionsSheet.isVisible()) {
                                    optionsSheet.dismiss();
                                }
                                optionsSheet = null;
                            }
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                        // The post is read from items at click time, using the position captured
                        // at bind.
                        optionsSheet = new ReelsOptionsSheet(activity, (ReelsSavePostModel) items.get(position), HistoryAdapter.this);
                        fragmentManager = ((HistoryActivity) activity).getSupportFragmentManager();
                        optionsSheet.show(fragmentManager, optionsSheet.getTag());
                    }
                });
            }
        } else if(holder instanceof AdContainerHolder) {
            // Without a NativeAdView at this position, the loading card is shown and the container
            // hidden until the list holds the ad and the row is rebound.
            if(items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAdView) {
                ((AdContainerHolder) holder).adContainer.post(new AdAttachRunnable(this, holder, position));
            } else {
                ((AdContainerHolder) holder).loadingCard.setVisibility(View.VISIBLE);
                ((AdContainerHolder) holder).adContainer.setVisibility(View.GONE);
            }
        } else if(holder instanceof NativeAdHolder) {
            GalleryNativeAdRowBinding nativeAdRow = ((NativeAdHolder) holder).binding;
            // Same pattern for the Facebook NativeAdLayout: attach it when present, otherwise show
            // the left loading card.
            if(items.get(position) instanceof NativeAdLayout) {
                nativeAdRow.rightCard.post(new NativeAdAttachRunnable(this, nativeAdRow, position));
            } else {
                nativeAdRow.leftCard.setVisibility(View.VISIBLE);
                nativeAdRow.rightCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == viewTypeVideo) {
            ListItemBinding databinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_finish_file_list, parent, false);
            return new VideoHolder(databinding);
        } else if(viewType == viewTypeNativeAd) {
            // The ad rows are inflated without a parent, unlike the post row, which gets the
            // RecyclerView as parent.
            GalleryNativeAdRowBinding nativeAdBinding = GalleryNativeAdRowBinding.inflate(LayoutInflater.from(activity));
            return new NativeAdHolder(nativeAdBinding);
        } else {
            NativeGoogleAdBinding adView = NativeGoogleAdBinding.inflate(LayoutInflater.from(activity));
            return new AdContainerHolder(adView.getRoot());
        }
    }

    /**
     * A single callback; enterSelectionMode is the only caller in the shown code.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public ListItemBinding binding;

        public VideoHolder(ListItemBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }

    /**
     * rightCard holds the attached ad and leftCard is the placeholder; adCardView and
     * adCardViewAlt alias them.
     */
    class NativeAdHolder extends RecyclerView.ViewHolder {
        GalleryNativeAdRowBinding binding;
        CardView adCardView;
        CardView adCardViewAlt;

        NativeAdHolder(GalleryNativeAdRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            adCardView = binding.rightCard;
            adCardViewAlt = binding.leftCard;
        }
    }

    /**
     * cv_video_thumb receives the NativeAdView, and cvLoadingAd is shown while no ad is available.
     */
    class AdContainerHolder extends RecyclerView.ViewHolder {
        CardView adContainer;
        CardView loadingCard;

        AdContainerHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.cv_video_thumb);
            loadingCard = itemView.findViewById(R.id.cvLoadingAd);
        }
    }
}
