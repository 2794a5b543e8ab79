/*
 * Lists users with a trailing null that serves as a paging spinner; each user row shows the
 * avatar, full name, user name and, when present, how long ago the latest reel appeared. A tap
 * stores the position on MainActivity and shows its interstitial, so the context must be a
 * MainActivity. The checkbox mirrors whether a ReelsFavoriteData row with this user's id exists in
 * LitePal: checking it saves one with type "Accounts" and clearing it deletes by userId.
 */
package adapters2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.other_tools.activity.MainActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.Transformations;

import app.databinding.AbstractProgressBinding;
import app.databinding.CheckableItemBinding;

import java.util.ArrayList;

import org.litepal.LitePal;

import rolex.video.status.maker.R;

public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May hold nulls, and each null is shown as a loading row.
     */
    ArrayList<User> users;
    Context context;
    int viewTypeUser = 1;
    int viewTypeLoading = 2;

    public FollowAdapter(ArrayList<User> users, Context context) {
        this.users = users;
        this.context = context;
    }


    /**
     * Any null in users renders as a loading row, because getItemViewType() gives null entries the loading type.
     */
    public void addLoadingItem() {
        users.add(null);
        notifyItemInserted(users.size() - 1);
    }

    /**
     * Removes the last entry whatever it is, so it expects a prior addLoadingItem(); an empty list
     * throws IndexOutOfBoundsException, and the notified index is the old last index.
     */
    public void removeLoadingItem() {
        users.remove(users.size() - 1);
        notifyItemRemoved(users.size());
    }

    @Override
    public int getItemCount() {
        return users.size() > 0 ? users.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return users.get(position) != null ? viewTypeUser : viewTypeLoading;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeUser) {
            CheckableItemBinding itemBinding = (CheckableItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_main_story, parent, false);
            return new FollowUserViewHolder(itemBinding);
        } else {
            AbstractProgressBinding progressBinding = (AbstractProgressBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_progress, parent, false);
            return new FollowLoadingViewHolder(progressBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowUserViewHolder) {

            User user = users.get(position);
            // The view type already routes null entries to the loading holder, so this check only
            // protects the display lines.
            if (user != null) {
                Transformations.loadImage(context, user.getProfilePicUrl(), ((FollowUserViewHolder) holder).binding.ivIcon);
                ((FollowUserViewHolder) holder).binding.tvTitle.setText(user.getFullName());
                ((FollowUserViewHolder) holder).binding.tvDuration.setText(user.getUsername());
                // The subtitle is set only for a positive timestamp; with zero, a recycled row
                // keeps its old subtitle text.
                if (user.getLatestReelMedia() > 0) {
                    ((FollowUserViewHolder) holder).binding.tvSubtitle.setText(GlobalConstant.getRelativeTime(context, user.getLatestReelMedia()));
                }
            }
            // Casting to MainActivity throws ClassCastException on tap in any other context; the
            // stored position is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                Log.e("itempositionfollow", "-->" + (((MainActivity) context).click_pos));
                Log.e("itempositionfollow", "==>" + (position));

                ((MainActivity) context).strClickButton = "click";
                ((MainActivity) context).click_pos = position;
                ((MainActivity) context).showInterstitialAd();
            });

            // drop the listener of a recycled row so that restoring the state below does not change another user's favorite
            ((FollowUserViewHolder) holder).binding.checkBox.setOnCheckedChangeListener(null);
            // Favorite rows keep userId as a string, so the numeric id is converted for the query.
            if (LitePal.isExist(ReelsFavoriteData.class, "userId=?", String.valueOf(user.getUserId()))) {
                ((FollowUserViewHolder) holder).binding.checkBox.setChecked(true);
            } else {
                ((FollowUserViewHolder) holder).binding.checkBox.setChecked(false);
            }

            ((FollowUserViewHolder) holder).binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Saving rereads users.get(position) when the box changes, while deleting uses the
                // user captured at bind, so both refer to the same user only while the list keeps
                // that index.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ((FollowUserViewHolder) holder).binding.checkBox.setChecked(isChecked);
                    if (isChecked) {
                        ReelsFavoriteData reelsFavoriteData = new ReelsFavoriteData();
                        reelsFavoriteData.setUserId(String.valueOf(users.get(position).getUserId()));
                        reelsFavoriteData.setUserName(String.valueOf(users.get(position).getUsername()));
                        reelsFavoriteData.setProfilePic(String.valueOf(users.get(position).getProfilePicUrl()));
                        reelsFavoriteData.setFullName(String.valueOf(users.get(position).getFullName()));
                        reelsFavoriteData.setBio(String.valueOf(users.get(position).getBiography()));
                        // "Accounts" is the type FavoriteItemAdapter uses to reopen a profile from
                        // a favorite.
                        reelsFavoriteData.setType("Accounts");
                        reelsFavoriteData.setLatest_reel_media(users.get(position).getLatestReelMedia());
                        reelsFavoriteData.save();
                    } else {
                        LitePal.deleteAll(ReelsFavoriteData.class, "userId=?", String.valueOf(user.getUserId()));
                    }
                }
            });
        }
    }

    public class FollowUserViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBinding binding;

        public FollowUserViewHolder(CheckableItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class FollowLoadingViewHolder extends RecyclerView.ViewHolder {


        public FollowLoadingViewHolder(AbstractProgressBinding progressBinding) {
            super(progressBinding.getRoot());
        }
    }
}
