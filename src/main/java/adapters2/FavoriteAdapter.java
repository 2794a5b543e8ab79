/*
 * Binds saved favorites, accounts and tags, into rows with an icon, a title, secondary text and a
 * checkbox, and links each row to local LitePal storage. On bind, tag rows show the username as
 * the title and hide the duration line. Other rows show the full name, the username and, when
 * latest_reel_media is positive, a relative time. Tapping an "Accounts" or "Tags" row builds a
 * User or Hashtag_ from the item and opens its screen with that object serialized by Gson. The
 * checkbox shows whether a stored row has the item's userId; checking it saves a copy and
 * unchecking it deletes all matches.
 */
package adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckableItemBinding;

import com.google.gson.Gson;
import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.other_tools.activity.TagActivity;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.Transformations;

import java.util.ArrayList;

import org.litepal.LitePal;

import rolex.video.status.maker.R;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    /**
     * The list passed to the constructor, held by reference rather than copied, so outside changes
     * to it appear here once the adapter is notified.
     */
    ArrayList<ReelsFavoriteData> favorites;
    Context context;

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBinding binding;

        public FavoriteViewHolder(CheckableItemBinding checkableItemBinding) {
            super(checkableItemBinding.getRoot());
            this.binding = checkableItemBinding;
        }
    }

    /**
     * Each position reports itself as its view type, so RecyclerView reuses a holder only for the
     * same position; onCreateViewHolder ignores the type and inflates one layout for all.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public FavoriteAdapter(ArrayList<ReelsFavoriteData> arrayList, Context context2) {
        this.favorites = arrayList;
        this.context = context2;
    }

    @Override
    public void onBindViewHolder(final FavoriteViewHolder favoriteViewHolder, int i) {
        final ReelsFavoriteData reelsFavoriteData = this.favorites.get(i);
        if (reelsFavoriteData != null) {
            Transformations.loadImage(this.context, reelsFavoriteData.getProfilePic(), favoriteViewHolder.binding.ivIcon);
            // Only the exact type "Tags" gets the tag layout; any other type, including
            // "Accounts", gets the account layout.
            if (this.favorites.get(i).getType().equals("Tags")) {
                favoriteViewHolder.binding.tvTitle.setText(reelsFavoriteData.getUserName());
                favoriteViewHolder.binding.tvDuration.setVisibility(View.GONE);
                // A tag with a positive latest_reel_media hides its subtitle; otherwise the
                // subtitle keeps whatever visibility the view already had.
                if (reelsFavoriteData.getLatest_reel_media() > 0) {
                    favoriteViewHolder.binding.tvSubtitle.setVisibility(View.GONE);
                }
            } else {
                favoriteViewHolder.binding.tvTitle.setText(reelsFavoriteData.getFullName());
                favoriteViewHolder.binding.tvDuration.setText(reelsFavoriteData.getUserName());
                // The subtitle is set only for a positive timestamp; with 0 or less it keeps its
                // earlier text.
                if (reelsFavoriteData.getLatest_reel_media() > 0) {
                    favoriteViewHolder.binding.tvSubtitle.setText(GlobalConstant.getRelativeTime(this.context, reelsFavoriteData.getLatest_reel_media()));
                }
            }
        }
        // The handler reads favorites.get(i) at click time rather than using the bound item, and
        // types other than "Accounts" and "Tags" do nothing.
        favoriteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FavoriteAdapter.this.favorites.get(i).getType().equals("Accounts")) {
                    Intent intent = new Intent(FavoriteAdapter.this.context, UserInformationActivity.class);
                    User user = new User();
                    // The stored userId is a string and must parse as a long, or the click throws
                    // NumberFormatException; the same holds for tag ids.
                    user.setUserId(Long.parseLong(FavoriteAdapter.this.favorites.get(i).getUserId()));
                    user.setUsername(FavoriteAdapter.this.favorites.get(i).getUserName());
                    user.setFullName(FavoriteAdapter.this.favorites.get(i).getFullName());
                    user.setProfilePicUrl(FavoriteAdapter.this.favorites.get(i).getProfilePic());
                    user.setBiography(FavoriteAdapter.this.favorites.get(i).getBio());
                    user.setLatestReelMedia(FavoriteAdapter.this.favorites.get(i).getLatest_reel_media());
                    // UserInformationActivity receives the account only as this Gson JSON under
                    // the key "UserData".
                    intent.putExtra("UserData", new Gson().toJson(user));
                    FavoriteAdapter.this.context.startActivity(intent);
                } else if (FavoriteAdapter.this.favorites.get(i).getType().equals("Tags")) {
                    SearchTagModel.Hashtag_ hashtag_ = new SearchTagModel.Hashtag_();
                    hashtag_.setId(Long.parseLong(FavoriteAdapter.this.favorites.get(i).getUserId()));
                    hashtag_.setName(FavoriteAdapter.this.favorites.get(i).getUserName());
                    hashtag_.setProfilePicUrl(FavoriteAdapter.this.favorites.get(i).getProfilePic());
                    Intent intent2 = new Intent(FavoriteAdapter.this.context, TagActivity.class);
                    // The tag name goes out twice, as plain text under "tag" and inside the JSON
                    // under "Hashta"; concatenating the empty string turns a null name into
                    // "null".
                    intent2.putExtra("tag", FavoriteAdapter.this.favorites.get(i).getUserName() + "");
                    intent2.putExtra("Hashta", new Gson().toJson(hashtag_));
                    FavoriteAdapter.this.context.startActivity(intent2);
                }
            }
        });
        // Detach the listener of a recycled row so restoring the state does not touch another item
        favoriteViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
        // The checked state comes from storage, not from the list item, so it matches what is
        // saved even when the list is stale.
        if (LitePal.isExist(ReelsFavoriteData.class, "userId=?", String.valueOf(reelsFavoriteData.getUserId()))) {
            favoriteViewHolder.binding.checkBox.setChecked(true);
        } else {
            favoriteViewHolder.binding.checkBox.setChecked(false);
        }
        // Attached only after the stored state is applied, so the setChecked calls above neither
        // save nor delete anything.
        favoriteViewHolder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                favoriteViewHolder.binding.checkBox.setChecked(z);
                if (z) {
                    // A new record is built and saved instead of the bound item; String.valueOf
                    // stores any null text field as the text "null".
                    ReelsFavoriteData favorite = new ReelsFavoriteData();
                    favorite.setUserId(String.valueOf(reelsFavoriteData.getUserId()));
                    favorite.setUserName(String.valueOf(reelsFavoriteData.getUserName()));
                    favorite.setProfilePic(String.valueOf(reelsFavoriteData.getProfilePic()));
                    favorite.setFullName(String.valueOf(reelsFavoriteData.getFullName()));
                    favorite.setBio(String.valueOf(reelsFavoriteData.getBio()));
                    favorite.setType(reelsFavoriteData.getType());
                    favorite.setLatest_reel_media(reelsFavoriteData.getLatest_reel_media());
                    favorite.save();
                    // Returning here stops a check from falling through to the delete.
                    return;
                }
                // Unchecking removes every stored row with this userId, duplicates included.
                LitePal.deleteAll(ReelsFavoriteData.class, "userId=?", String.valueOf(reelsFavoriteData.getUserId()));
            }
        });
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_main_story through data binding, not attached to the parent, for every
        // view type.
        return new FavoriteViewHolder((CheckableItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_main_story, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size; an empty list gives 0.
        if (this.favorites.size() > 0) {
            return this.favorites.size();
        }
        return 0;
    }
}
