/*
 * Lists suggestion strings, colours every case-insensitive occurrence of the current query, and
 * hands a tapped string to whichever of three host activities owns the list. updateSearch swaps
 * both the list and the query and redraws every row, so highlighting changes only through it.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvSearchActivity;
import com.welvanor.luv.luv_activity.LuvVideoListByCatActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;

import app.databinding.SearchItemBinding;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rolex.video.status.maker.R;

public class SearchTemplateAdapter extends RecyclerView.Adapter<SearchTemplateAdapter.SearchViewHolder> {
    private ArrayList<String> items;
    /**
     * Starts empty, so rows show plain text until updateSearch supplies a query.
     */
    private String query = "";
    private Activity activity;

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        SearchItemBinding binding;

        SearchViewHolder(SearchItemBinding searchItemBinding) {
            super(searchItemBinding.getRoot());
            binding = searchItemBinding;
        }
    }

    public SearchTemplateAdapter(ArrayList<String> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Clicks are ignored while holder.getBindingAdapterPosition() returns -1. Each host activity handles the chosen text
     * its own way, and any other activity does nothing.
     */
    private void onItemClick(SearchViewHolder holder,View v){
        if (holder.getBindingAdapterPosition()!=-1){
            LuvGlobals.playSound(activity,R.raw.button_tap);
            // LuvMainActivity and LuvVideoListByCatActivity close their search, store the
            // "SearchVid" marker and the chosen text, and only then call showInterstitialAd;
            // LuvSearchActivity stores the text and applies it with setSearchText.
            if (activity instanceof LuvMainActivity){
                ((LuvMainActivity)activity).closeSearch();
                ((LuvMainActivity)activity).strClickButton = "SearchVid";
                ((LuvMainActivity)activity).strSearch = items.get(holder.getBindingAdapterPosition());
                ((LuvMainActivity)activity).showInterstitialAd();
            }else if (activity instanceof LuvSearchActivity){
                ((LuvSearchActivity)activity).closeSearch();
                ((LuvSearchActivity)activity).searchText = items.get(holder.getBindingAdapterPosition());
                ((LuvSearchActivity)activity).setSearchText();
            }else if (activity instanceof LuvVideoListByCatActivity){
                ((LuvVideoListByCatActivity)activity).closeSearch();
                ((LuvVideoListByCatActivity)activity).mClickButton = "SearchVid";
                ((LuvVideoListByCatActivity)activity).strSearch = items.get(holder.getBindingAdapterPosition());
                ((LuvVideoListByCatActivity)activity).showInterstitialAd();
            }
        }
    }

    /**
     * The list reference is kept as given, so later changes to the caller's list show on the next
     * redraw.
     */
    public void updateSearch(ArrayList<String> items,String query){
        this.items = items;
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        try{

            if (!query.isEmpty()) {
                // highlight every occurrence of the query, ignoring case
                Spannable objSpannable = Spannable.Factory.getInstance().newSpannable(items.get(position));
                // Pattern.quote makes characters such as '.' or '(' in the query match literally.
                // Matching runs on lowercased copies while spans go on the original text at the
                // same offsets: for item "Love Song" and query "so", the match starts at 5 and the
                // span covers 5 to 7, the "So".
                Matcher matcher= Pattern.compile(Pattern.quote(query.toLowerCase())).matcher(items.get(position).toLowerCase());
                while (matcher.find()){
                    try{
                        // The span end uses query.length(), equal to the match length while
                        // lowercasing keeps lengths; text and font are applied after each match,
                        // so the last call carries every span.
                        objSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#8c3613")),matcher.start(),matcher.start()+query.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        Typeface raleway_regular = ResourcesCompat.getFont(activity, R.font.raleway_regular);
                        holder.binding.searchText.setText(objSpannable);
                        holder.binding.searchText.setTypeface(raleway_regular);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.binding.searchText.setText(items.get(position));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // The listener is replaced on every bind and passes the holder, so the chosen string is
        // read by the holder's position at click time.
        holder.binding.rootLayout.setOnClickListener(v -> this.onItemClick(holder,v));
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchItemBinding searchItemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_serch_templates, parent, false);
        return new SearchViewHolder(searchItemBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
