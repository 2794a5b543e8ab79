/*
 * Renders a mixed list of media entries (ModelSD) and native ads from Google and Facebook, picking
 * a view type from each item's class. A tap on a media card does one of two things in the
 * dashboard activity. With selection mode on, it toggles that entry in the activity's
 * selectedArrayList and counter. Otherwise it stores the file to open on the activity and asks it
 * to show an interstitial. A long press turns on the static selection flags and rebinds every row.
 * Binding sizes each card from the item's height and width and loads its image with caching off.
 * It then decides the check overlay (ivOne) from the flags and the activity's selected list.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_model.ModelSD;

import ui.ads.AdmobCardAdViewHolder;
import ui.ads.FacebookTallAdViewHolder;

import app.databinding.AbstractNativeAdBinding;
import app.databinding.CardBaseBinding;
import app.databinding.NativeAdRowBinding;

import statuses.MediaFileUtils;

import java.util.ArrayList;
import java.util.Arrays;

import rolex.video.status.maker.R;

public class SdVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every instance of this adapter sees the same value, and it lasts until code
     * resets it; set on long press and read in onBindViewHolder to decide whether the ivOne
     * overlay may show.
     */
    public static boolean multiSelectEnabled=false;
    /**
     * Read only in onBindViewHolder while multiSelectEnabled: 1 forces ivOne visible, 2 hides it,
     * and any other value leaves what the earlier check set.
     */
    public static int selectionState;
    /**
     * While true, card taps toggle selection instead of opening the file, and long presses are
     * ignored.
     */
    public static boolean selectionMode=false;
    /**
     * Position of the long-pressed card, whose overlay onBindViewHolder shows while
     * multiSelectEnabled is true.
     */
    private int selectedPosition=0;



    private Activity activity;
    private ArrayList<Object> items;
    /**
     * The three view type ids must differ, because onCreateViewHolder tells them apart only by
     * equality.
     */
    private int viewTypeSongs = 3;
    private int viewTypeGoogleAd = 2;
    private int viewTypeFbAd = 1;

    public SdVideoAdapter(ArrayList<Object> objectsList, Activity activity2) {
        this.items = objectsList;
        this.activity = activity2;
    }

    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return this.viewTypeGoogleAd;
        } else if (item instanceof com.facebook.ads.NativeAd) {
            return this.viewTypeFbAd;
        } else if (item instanceof ModelSD) {
            return this.viewTypeSongs;
        }
        // Any other item class falls back to the Google ad type, so it gets an
        // AdmobCardAdViewHolder and is cast to a Google NativeAd when bound.
        return this.viewTypeGoogleAd;
    }

    /**
     * Listeners are attached once per holder; positions are read at event time because
     * RecyclerView reuses holders for other rows.
     */
    class SdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        CardBaseBinding binding;

        SdViewHolder(CardBaseBinding cardBaseBinding) {
            super(cardBaseBinding.getRoot());
            this.binding = cardBaseBinding;
            cardBaseBinding.cardView.setOnClickListener(this);
            cardBaseBinding.cardView.setOnLongClickListener(this);
        }

        public void onClick(View v) {
            // -1 is RecyclerView's NO_POSITION (holder detached or position not yet known), in
            // which case the tap is ignored.
            if(getAdapterPosition()!=-1) {
                if (activity instanceof VVV_DashboardSDActivity){
                    if (selectionMode){
                        // The overlay's visibility stands in for this card's selected state:
                        // visible means selected, so the entry is removed and the count lowered,
                        // otherwise it is added and raised; the label is refreshed after either
                        // branch.
                        if (binding.ivOne.getVisibility()==View.VISIBLE){
                            binding.ivOne.setVisibility(View.GONE);
                            ((VVV_DashboardSDActivity) activity).selectedArrayList.remove(items.get(getBindingAdapterPosition()));
                            VVV_DashboardSDActivity.selectedCount--;
                        } else{
                            binding.ivOne.setVisibility(View.VISIBLE);
                            ((VVV_DashboardSDActivity) activity).selectedArrayList.add((ModelSD) items.get(getBindingAdapterPosition()));
                            VVV_DashboardSDActivity.selectedCount++;
                        }
                        ((VVV_DashboardSDActivity)activity).tvSelectedCount.setText(String.valueOf(VVV_DashboardSDActivity.selectedCount));
                    } else {
                        ((VVV_DashboardSDActivity) activity).strClickButton = "OpenFile";
                        ((VVV_DashboardSDActivity) activity).clickPosition = getBindingAdapterPosition();
                        ((VVV_DashboardSDActivity) activity).filename = ((ModelSD) items.get(getBindingAdapterPosition())).getUrl();
                        ((VVV_DashboardSDActivity) activity).showInterstitialAd();
                    }
                }
            }
        }

        public boolean onLongClick(View view) {
            if (activity instanceof VVV_DashboardSDActivity){
                if (!selectionMode){
                    // Returning true consumes the long press, so no click is delivered for the
                    // same gesture; -1 means no valid position and returns false.
                    if (getBindingAdapterPosition()!=-1) {
                        multiSelectEnabled = true;
                        selectionMode = true;
                        ((VVV_DashboardSDActivity) activity).turnOnMultipleNew();
                        ((VVV_DashboardSDActivity) activity).selectedArrayList.add(((ModelSD) items.get(getBindingAdapterPosition())));
                        ((VVV_DashboardSDActivity) activity).tvSelectedCount.setText(String.valueOf(VVV_DashboardSDActivity.selectedCount));
                        selectedPosition = getBindingAdapterPosition();
                        // Rebinds every row so each recomputes its ivOne overlay from the new
                        // flags and selectedPosition.
                        notifyDataSetChanged();
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only media entries get the card layout; the Facebook type gets the tall ad layout and
        // everything else the AdMob row.
        if (viewType == this.viewTypeSongs) {
            CardBaseBinding cardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_new_images_videos, parent, false);
            viewHolder = new SdViewHolder(cardBinding);
        } else if (viewType == this.viewTypeFbAd) {
            AbstractNativeAdBinding nativeAdBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_video_list_fb_native_ad, parent, false);
            viewHolder = new FacebookTallAdViewHolder(nativeAdBinding);
        } else {
            NativeAdRowBinding nativeAdBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_video_list_native_ad, parent, false);
            viewHolder = new AdmobCardAdViewHolder(nativeAdBinding);
        }
        return viewHolder;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SdViewHolder) {
            CardBaseBinding cardBaseBinding = ((SdViewHolder) holder).binding;
            if (items.get(position) != null && items.get(position) instanceof ModelSD) {
                ModelSD modelSDGIF = (ModelSD) items.get(position);
                final String filename = modelSDGIF.getUrl();
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning the card's current constraints and applying them back changes only
                // ivTwo's ratio; the string is height then width, e.g. height 1920 and width 1080
                // give "1920:1080".
                constraintSet.clone(cardBaseBinding.layoutCard);
                constraintSet.setDimensionRatio(cardBaseBinding.ivTwo.getId(), modelSDGIF.getHeight() + ":" + modelSDGIF.getWidth());
                constraintSet.applyTo(cardBaseBinding.layoutCard);
                // The extension picks the branch; one in neither list loads nothing and leaves
                // ivTwo and ivThree as they were.
                String extension = MediaFileUtils.getFileExtension(filename);
                if (Arrays.asList(MediaFileUtils.imageExtensions).contains(extension)) {
                    try {
                        cardBaseBinding.ivTwo.setVisibility(View.VISIBLE);
                        // Both caches are off, so each bind reads the file again.
                        Glide.with(activity).asBitmap().load(modelSDGIF.getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(cardBaseBinding.ivTwo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cardBaseBinding.ivThree.setVisibility(View.INVISIBLE);
                } else if (Arrays.asList(MediaFileUtils.videoExtensions).contains(extension)) {
                    try {
                        Glide.with(activity).asBitmap().load(modelSDGIF.getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(cardBaseBinding.ivTwo);
                    } catch (Exception e) {
                    }
                    // For videos ivThree is shown over the thumbnail; for images it is hidden.
                    cardBaseBinding.ivThree.setVisibility(View.VISIBLE);
                    cardBaseBinding.ivThree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // The overlay is decided in order: selectedPosition, then selectionState, then the
                // selected-list match below, which has the final say when that list is non-empty.
                if (multiSelectEnabled) {
                    if (selectedPosition == holder.getBindingAdapterPosition()) {
                        cardBaseBinding.ivOne.setVisibility(View.VISIBLE);
                    }
                    if (selectionState==1){ //select
                        cardBaseBinding.ivOne.setVisibility(View.VISIBLE);
                    } else if (selectionState==2){ //de select
                        cardBaseBinding.ivOne.setVisibility(View.GONE);
                    }

                } else {
                    cardBaseBinding.ivOne.setVisibility(View.GONE);
                }

                if (activity instanceof VVV_DashboardSDActivity){
                    if (((VVV_DashboardSDActivity) activity).selectedArrayList.size()>0){
                        // Compares paths case-insensitively against the first selectedCount
                        // entries; a match shows the overlay and stops the loop, and each
                        // non-match hides it.
                        for (int i = 0; i < VVV_DashboardSDActivity.selectedCount; i++) {
                            if (modelSDGIF.getPath().equalsIgnoreCase(((ModelSD) ((VVV_DashboardSDActivity) activity).selectedArrayList.get(i)).getPath())){
                                cardBaseBinding.ivOne.setVisibility(View.VISIBLE);
                                break;
                            }
                            else {
                                cardBaseBinding.ivOne.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }
        } else if (holder instanceof AdmobCardAdViewHolder) {
            ((AdmobCardAdViewHolder) holder).bind((com.google.android.gms.ads.nativead.NativeAd) items.get(position));
        } else if (holder instanceof FacebookTallAdViewHolder) {
            ((FacebookTallAdViewHolder) holder).bind((com.facebook.ads.NativeAd) items.get(position));
        }
    }
}
