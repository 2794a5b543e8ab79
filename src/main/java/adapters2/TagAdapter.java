/*
 * Lists hashtag search results held by the hosting SearchActivity in userTagArrayList, each row
 * showing picture, name and subtitle. A checkbox on each row is backed by a ReelsFavoriteData row
 * of type "Tags" in LitePal. Like AccountAdapter, it keeps no list of its own and casts the
 * context to SearchActivity for counts, binds and clicks. A row tap stores the marker and the
 * position on the activity and calls showExitInterstitialAd().
 */
package adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.other_tools.activity.SearchActivity;
import com.welvanor.luv.other_tools.utils.Transformations;

import app.databinding.CheckableItemBinding;

import org.litepal.LitePal;

import rolex.video.status.maker.R;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {
    Context context;

    public TagAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    public void onBindViewHolder(final TagHolder tagHolder, final int i) {
        // Position i indexes the activity's list directly, and getHashtag() may return null.
        final SearchTagModel.Hashtag_ seachHashTag = ((SearchActivity) this.context).userTagArrayList.get(i).getHashtag();
        if (seachHashTag != null) {
            Transformations.loadImage(this.context, seachHashTag.getProfilePicUrl(), tagHolder.binding.ivIcon);
            tagHolder.binding.tvTitle.setText(seachHashTag.getName());
            tagHolder.binding.tvDuration.setText(seachHashTag.getSearchResultSubtitle());
        }


        // i is captured at bind time and passed to the activity as click_pos.
        tagHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ((SearchActivity) TagAdapter.this.context).strClickButton = "click";
                ((SearchActivity) TagAdapter.this.context).click_pos = i;
                ((SearchActivity) TagAdapter.this.context).showExitInterstitialAd();


            }
        });
        // A null hashtag skips the text above and shows unchecked. Tags and accounts share the userId
        // column, so state is matched by id alone, whatever the type.
        tagHolder.binding.checkBox.setOnCheckedChangeListener(null);
        // Clearing the listener first stops these setChecked() calls from saving or deleting rows
        // for the hashtag the holder showed before. The && means no query runs for a null hashtag.
        if (seachHashTag != null && LitePal.isExist(ReelsFavoriteData.class, "userId=?", String.valueOf(seachHashTag.getId()))) {
            tagHolder.binding.checkBox.setChecked(true);
        } else {
            tagHolder.binding.checkBox.setChecked(false);
        }
        // checking stores the tag as a favorite, unchecking removes it
        tagHolder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the state it already has does not notify again. The null check comes
                // after, so a row with no hashtag toggles on screen but stores nothing.
                tagHolder.binding.checkBox.setChecked(isChecked);
                if (seachHashTag == null) {
                    return;
                }

                if (isChecked) {

                    // The fields an account would fill are set to "" and 0L. getId() becomes the
                    // userId text; for example, id 123 is stored as "123".
                    ReelsFavoriteData reelsFavoriteData = new ReelsFavoriteData();
                    reelsFavoriteData.setUserId(String.valueOf(seachHashTag.getId()));
                    reelsFavoriteData.setUserName(String.valueOf(seachHashTag.getName()));
                    reelsFavoriteData.setProfilePic(String.valueOf(seachHashTag.getProfilePicUrl()));
                    reelsFavoriteData.setFullName("");
                    reelsFavoriteData.setBio("");
                    reelsFavoriteData.setType("Tags");
                    reelsFavoriteData.setLatest_reel_media(0L);
                    reelsFavoriteData.save();
                } else {
                    // Removes every row with this id string in one call.
                    LitePal.deleteAll(ReelsFavoriteData.class, "userId=?", String.valueOf(seachHashTag.getId()));
                }
            }
        });
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_main_story layout and binding as AccountAdapter for every viewType.
        return new TagHolder((CheckableItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_main_story, parent, false));
    }

    /**
     * Each position reports its own type value. onCreateViewHolder() ignores it and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Because every position is its own type, RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count follows the activity's list on each call, with 0 for an empty list.
        if (((SearchActivity) this.context).userTagArrayList.size() > 0) {
            return ((SearchActivity) this.context).userTagArrayList.size();
        }
        return 0;
    }

    public class TagHolder extends RecyclerView.ViewHolder {
        CheckableItemBinding binding;

        public TagHolder(CheckableItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
