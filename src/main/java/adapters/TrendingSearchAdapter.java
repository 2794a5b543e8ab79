/*
 * Lists trending video categories, each as an icon and a label, and turns a tap into a category
 * pick on the host activity. Each bind sets the text, loads the icon from its URL and sets a click
 * listener that calls openCategory. openCategory closes the host's search, records "VideoCat" and
 * the tapped position, and then asks the host for its interstitial ad.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvVideoListByCatActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoCat;

import app.databinding.IconLabelRowBinding;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class TrendingSearchAdapter extends RecyclerView.Adapter<TrendingSearchAdapter.TrendingViewHolder> {
    private Activity activity;
    private ArrayList<LuvModelVideoCat> items;

    /**
     * The holder is static because it uses nothing from the adapter; its clicks are wired in
     * onBindViewHolder instead.
     */
    static class TrendingViewHolder extends RecyclerView.ViewHolder {
        IconLabelRowBinding binding;

        TrendingViewHolder(IconLabelRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public TrendingSearchAdapter(ArrayList<LuvModelVideoCat> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Two host activities are handled, and each keeps the click label in a field with a different
     * name. In any other activity the tap only plays the sound.
     */
    private void openCategory(TrendingViewHolder holder, View view) {
        // Unlike the other adapters here, the sound plays only when getBindingAdapterPosition() is not -1.
        if (holder.getBindingAdapterPosition() != -1) {
            LuvGlobals.playSound(activity, R.raw.button_tap);
            if (activity instanceof LuvMainActivity) {
                ((LuvMainActivity) activity).closeSearch();
                ((LuvMainActivity) activity).strClickButton = "VideoCat";
                ((LuvMainActivity) activity).clickPosition = holder.getBindingAdapterPosition();
                ((LuvMainActivity) activity).showInterstitialAd();
            } else if (activity instanceof LuvVideoListByCatActivity) {
                ((LuvVideoListByCatActivity) activity).closeSearch();
                ((LuvVideoListByCatActivity) activity).mClickButton = "VideoCat";
                ((LuvVideoListByCatActivity) activity).clickPosition = holder.getBindingAdapterPosition();
                ((LuvVideoListByCatActivity) activity).showInterstitialAd();
            }
        }
    }

    @Override
    public void onBindViewHolder(TrendingSearchAdapter.TrendingViewHolder holder, int position) {
        holder.binding.labelText.setText(items.get(position).getName());
        try {
            // Both caches are off, so every bind fetches the icon from its URL again.
            Glide.with(this.activity)
                    .load(items.get(position).getIconUrl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.binding.iconImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The lambda captures the holder, not position, so openCategory reads the row's current
        // position at tap time. Rebinding replaces the earlier listener.
        holder.binding.rowLayout.setOnClickListener(view -> openCategory(holder, view));
    }

    @Override
    public TrendingSearchAdapter.TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconLabelRowBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_trending_search, parent, false);
        return new TrendingSearchAdapter.TrendingViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
