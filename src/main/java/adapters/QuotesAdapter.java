/*
 * Lists theme thumbnails followed by a single trailing "more" tile, each forced to itemWidth.
 * Tapping a thumbnail opens a DF_Liked_Quotes dialog whose arguments hold the tapped position, the
 * base URL and the theme list. Tapping the tile starts QuotesActivity with the quote list and the
 * base URL. View type 1 marks the tile and 0 a thumbnail, and getItemViewType, onCreateViewHolder
 * and onBindViewHolder all depend on that mapping staying the same.
 */
package adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_activity.QuotesActivity;
import com.welvanor.luv.luv_fragment.DF_Liked_Quotes;
import com.welvanor.luv.luv_fragment.QuotesFragment;
import com.welvanor.luv.luv_model.dashboardmodel.Quote;
import com.welvanor.luv.luv_model.dashboardmodel.Theme;

import java.util.ArrayList;
import java.util.Random;

import rolex.video.status.maker.R;

public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MoreToolsActivity activity;
    String mainUrl;
    ArrayList<Theme> themes;
    ArrayList<Quote> quotes;
    public int itemWidth;
    /**
     * Eight fixed colors. Each bind picks one at random and uses it as both placeholder and error
     * image.
     */
    public ColorDrawable[] placeholderColors;
    /**
     * Holds only the most recently opened dialog, so the next tap can dismiss it before opening
     * another.
     */
    public DF_Liked_Quotes likedQuotesFragment;
    public QuotesAdapter(MoreToolsActivity activity, ArrayList<Quote> data, int itemWidth, ArrayList<Theme> themes, String mainUrl) {
        this.placeholderColors = new ColorDrawable[]{
                new ColorDrawable(Color.parseColor("#9ACCCD")),
                new ColorDrawable(Color.parseColor("#8FD8A0")),
                new ColorDrawable(Color.parseColor("#CBD890")),
                new ColorDrawable(Color.parseColor("#DACC8F")),
                new ColorDrawable(Color.parseColor("#D9A790")),
                new ColorDrawable(Color.parseColor("#D18FD9")),
                new ColorDrawable(Color.parseColor("#FF6772")),
                new ColorDrawable(Color.parseColor("#DDFB5C"))
        };
        this.activity = activity;
        this.itemWidth = itemWidth;
        this.themes = themes;
        this.mainUrl = mainUrl;
        quotes = data;
    }
    /**
     * This is the delayed retry for openLikedQuotes; an IllegalStateException here is dropped and
     * no dialog appears.
     */
    private void showLikedQuotes() {
        try {
            likedQuotesFragment.show(activity.getSupportFragmentManager(),
                    "LikedQuotes");
        } catch (IllegalStateException e) {
        }
    }
    /**
     * An earlier instance that is added and visible gets dismiss() before it is dropped. Only the newest
     * instance stays in likedQuotesFragment.
     */
    private void openLikedQuotes(int i) {
        if (likedQuotesFragment != null) {
            if (likedQuotesFragment.isAdded() &&
                    likedQuotesFragment.isVisible()) {
                likedQuotesFragment.dismiss();
            }
            likedQuotesFragment = null;
        }
        // The load-more callback handed to the dialog does nothing.
        likedQuotesFragment = new DF_Liked_Quotes(new QuotesFragment.LoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        Bundle bundle = new Bundle();
        // i is the tapped thumbnail's adapter position, so tapping the third thumbnail passes 2.
        bundle.putInt("ScrollPos", i);
        bundle.putString("mainurl", mainUrl);
        // The theme list goes in under "quotelist", the same key the "more" tile uses for the
        // quote list it sends to QuotesActivity.
        bundle.putSerializable("quotelist", themes);
        likedQuotesFragment.setArguments(
                bundle);
        // If show() throws, the same call is repeated once 500 ms later through showLikedQuotes(),
        // and a failure of that retry is ignored.
        try {
            likedQuotesFragment.show(activity.getSupportFragmentManager(),
                    "LikedQuotes");

        } catch (Exception e) {
            // new Handler() uses the calling thread's looper; that is the main thread here,
            // because this runs from a click.
            new Handler().postDelayed(() -> showLikedQuotes(), 500);
        }
    }

    public ColorDrawable randomPlaceholder() {
        Random random = new Random();
        // nextInt(length) returns 0 to length-1, so with eight colors the index is always in
        // range.
        int index = random.nextInt(placeholderColors.length);
        return placeholderColors[index];
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the "more" tile, so 5 themes give 6 items. A null list gives
        // no items, tile included.
        if (themes != null)
            return themes.size() + 1;
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past themes.size() is the tile; with 5 themes, only position 5 gets
        // type 1.
        if (themes != null && position >= themes.size())
            return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast below relies on getItemViewType() returning 1 only for holders created as MoreViewHolder.
        if (holder.getItemViewType() == 1) {
            ((MoreViewHolder) holder).moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,
                            QuotesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("quotelist", quotes);
                    intent.putExtra("BUNDLE", bundle);
                    intent.putExtra("mainurl", mainUrl);
                    activity.startActivity(intent);
                }
            });
        } else {
            try {
                ThumbViewHolder viewHolder = (ThumbViewHolder) holder;
                // The image URL is mainUrl and the thumb value joined with no separator added.
                final Theme model = themes.get(position);
                ColorDrawable p = randomPlaceholder();
                com.bumptech.glide.Glide.with(activity)
                        .load(mainUrl + model.getThumb())
                        .placeholder(p)
                        .error(p)
                        .dontAnimate()
                        .into(viewHolder.thumb);
                viewHolder.thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured at this bind.
                        openLikedQuotes(position);
                    }
                });
            } catch (Exception e) {
                // A failed cast, get or Glide call is printed and leaves the holder as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 1 builds a thumbnail holder.
        if (viewType != 1)
            return new ThumbViewHolder(this,
                    LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_home_quotes_item, parent, false));
        else
            return new MoreViewHolder(this,
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_home_more_item_quest, parent, false));
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public ThumbViewHolder(QuotesAdapter outerClass, View view) {
            super(view);
            // The params are there because inflate was given parent; the width is overwritten so
            // every thumbnail has the same fixed width.
            view.getLayoutParams().width = outerClass.itemWidth;
            thumb = view.findViewById(R.id.ivThumb);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout moreLayout;
        public MoreViewHolder(QuotesAdapter outerClass, View view) {
            super(view);
            // The tile gets the same width as a thumbnail so the row stays even.
            view.getLayoutParams().width = outerClass.itemWidth;
            moreLayout = view.findViewById(R.id.lltMore);
        }
    }

}
