/*
 * Binds followed accounts' story trays as rows showing avatar, full name, username and the
 * relative time of the latest reel, plus a checkbox backed by LitePal. The checkbox shows whether
 * a ReelsFavoriteData row with the user's id exists, and toggling it inserts or deletes such rows.
 * Tapping a row records the position and a click flag on the hosting MainActivity and asks it to
 * show an interstitial ad, so the adapter must be created with a MainActivity context.
 */
package adapters2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckableItemBinding;

import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.story.TrayModel;
import com.welvanor.luv.other_tools.activity.MainActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.Transformations;

import java.util.ArrayList;

import org.litepal.LitePal;

import rolex.video.status.maker.R;

public class FollowStoryTrayAdapter extends RecyclerView.Adapter<FollowStoryTrayAdapter.StoryViewHolder> {

    ArrayList<TrayModel> trays;
    Context context;


    public FollowStoryTrayAdapter(ArrayList<TrayModel> trays, Context mContext) {
        this.trays = trays;
        this.context = mContext;
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        User user = trays.get(position).getUser();
        if (user!=null){
            Transformations.loadImage(context,user.getProfilePicUrl(),holder.binding.ivIcon);
            holder.binding.tvTitle.setText(user.getFullName());
            holder.binding.tvDuration.setText(user.getUsername());

            // Only a positive latest-reel value produces a subtitle; zero or a negative value
            // leaves the subtitle text as it was.
            if (!(trays.get(position).getLatestReelMedia() <= 0)) {
                holder.binding.tvSubtitle.setText(GlobalConstant.getRelativeTime(context,trays.get(position).getLatestReelMedia()));
            }
        }
        // The position used here is the one captured at bind time; both MainActivity fields are
        // written before showInterstitialAd runs, and a context that is not a MainActivity makes
        // the casts throw ClassCastException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first log shows the click position left from the previous tap, the second
                // the one about to replace it.
                Log.e("itemposition", "-->"+((MainActivity)context).click_pos);
                Log.e("itemposition", "==>"+position);
                ((MainActivity)context).strClickButton = "click";
                ((MainActivity)context).click_pos = position;
                ((MainActivity)context).showInterstitialAd();
            }
        });
        // Removing the listener first keeps the setChecked calls below from firing the previous
        // binding's listener, which would save or delete a favorite row for whatever user that
        // holder showed before.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        try {
            // When user is null, getUserId throws, the catch prints it, and the checkbox keeps
            // whatever state it had.
            if(LitePal.isExist(ReelsFavoriteData.class,"userId=?",String.valueOf(user.getUserId()))){
                holder.binding.checkBox.setChecked(true);
            }else{
                holder.binding.checkBox.setChecked(false);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.binding.checkBox.setChecked(isChecked);

                if (isChecked){

                    ReelsFavoriteData bean = new ReelsFavoriteData();
                    bean.setUserId(String.valueOf(user.getUserId()));
                    bean.setUserName(String.valueOf(user.getUsername()));
                    bean.setProfilePic(String.valueOf(user.getProfilePicUrl()));
                    bean.setFullName(String.valueOf(user.getFullName()));
                    bean.setBio(String.valueOf(user.getBiography()));
                    bean.setType("Accounts");
                    bean.setLatest_reel_media(user.getLatestReelMedia());

                    // Inserts a new row each time the box is checked.
                    bean.save();

                }else{
                    // Deletes every favorite row whose userId matches, not just one.
                    LitePal.deleteAll(ReelsFavoriteData.class, "userId=?", String.valueOf(user.getUserId()));
                }
            }
        });
    }


    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckableItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_main_story, parent, false);
        return new StoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        if (trays.size() > 0) return trays.size();
        return 0;
    }

    // Each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBinding binding;

        public StoryViewHolder(@NonNull CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
