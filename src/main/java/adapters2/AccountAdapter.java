/*
 * Lists account search results kept by the hosting SearchActivity in userModelArrayList, showing
 * each user's picture, full name, username and latest reel time. Each row also has a checkbox that
 * mirrors a ReelsFavoriteData row in the LitePal database. The adapter holds no list of its own:
 * getItemCount(), onBindViewHolder() and the click listener all reach the activity's list or
 * fields through the stored context. Checking a box saves a row and unchecking deletes it. A row
 * tap hands its position to the activity and calls showExitInterstitialAd().
 */
package adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.other_tools.activity.SearchActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.Transformations;

import app.databinding.CheckableItemBinding;

import org.litepal.LitePal;

import rolex.video.status.maker.R;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder> {
    /**
     * Cast to SearchActivity on every count, bind and click, so any other Context type fails with
     * a ClassCastException.
     */
    Context context;

    public AccountAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    public void onBindViewHolder(final AccountHolder accountHolder, final int i) {
        // Position i indexes the activity's list directly, and getUser() may return null, which
        // the checks below handle.
        final User user = ((SearchActivity) this.context).userModelArrayList.get(i).getUser();
        if (user != null) {
            Transformations.loadImage(this.context, user.getProfilePicUrl(), accountHolder.binding.ivIcon);
            accountHolder.binding.tvTitle.setText(user.getFullName());
            accountHolder.binding.tvDuration.setText(user.getUsername());
            // Only a positive value is formatted with getRelativeTime(); 0 or less leaves
            // tvSubtitle untouched.
            if (user.getLatestReelMedia() > 0) {
                accountHolder.binding.tvSubtitle.setText(GlobalConstant.getRelativeTime(this.context, user.getLatestReelMedia()));
            }
        }

        // The marker "click" and the bind-time position i are stored on the activity before
        // showExitInterstitialAd() runs, so both are already set when that call reads the
        // activity.
        accountHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ((SearchActivity) AccountAdapter.this.context).strClickButton = "click";
                ((SearchActivity) AccountAdapter.this.context).click_pos = i;
                ((SearchActivity) AccountAdapter.this.context).showExitInterstitialAd();


            }
        });
        // A null user skips the text above and the favorite state below. Tags and accounts share the userId
        // column, so state is matched by id alone, whatever the type.
        accountHolder.binding.checkBox.setOnCheckedChangeListener(null);
        if (user == null) {
            return;
        }
        // The listener was cleared just before, so these setChecked() calls cannot fire the
        // previous bind's listener and save or delete rows for the user this holder showed
        // earlier. For example, user id 42 queries userId=? with "42".
        if (LitePal.isExist(ReelsFavoriteData.class, "userId=?", String.valueOf(user.getUserId()))) {
            accountHolder.binding.checkBox.setChecked(true);
        } else {
            accountHolder.binding.checkBox.setChecked(false);
        }
        // checking stores the account as a favorite, unchecking removes it
        accountHolder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the state it already has does not notify a CompoundButton again, so this
                // call does not recurse into the listener.
                accountHolder.binding.checkBox.setChecked(isChecked);

                if (isChecked) {

                    // Each check saves a new row. String.valueOf() turns a null name, picture or
                    // bio into the text "null".
                    ReelsFavoriteData reelsFavoriteData = new ReelsFavoriteData();
                    reelsFavoriteData.setUserId(String.valueOf(user.getUserId()));
                    reelsFavoriteData.setUserName(String.valueOf(user.getUsername()));
                    reelsFavoriteData.setProfilePic(String.valueOf(user.getProfilePicUrl()));
                    reelsFavoriteData.setFullName(String.valueOf(user.getFullName()));
                    reelsFavoriteData.setBio(String.valueOf(user.getBiography()));
                    reelsFavoriteData.setType("Accounts");
                    // Stored as the raw value, which the bind code above formats when it is
                    // positive.
                    reelsFavoriteData.setLatest_reel_media(user.getLatestReelMedia());
                    reelsFavoriteData.save();
                } else {
                    // deleteAll() removes every row with this id string in one call.
                    LitePal.deleteAll(ReelsFavoriteData.class, "userId=?", String.valueOf(user.getUserId()));
                }


            }
        });
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same item_main_story layout is inflated for every viewType.
        return new AccountHolder((CheckableItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_main_story, parent, false));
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
        // The count follows the activity's list each time it is asked, with 0 for an empty list.
        if (((SearchActivity) this.context).userModelArrayList.size() > 0) {
            return ((SearchActivity) this.context).userModelArrayList.size();
        }
        return 0;
    }

    public class AccountHolder extends RecyclerView.ViewHolder {
        CheckableItemBinding binding;

        public AccountHolder(CheckableItemBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;

        }
    }
}
