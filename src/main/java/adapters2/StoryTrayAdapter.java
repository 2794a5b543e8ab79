/*
 * Shows story tray entries as circular profile pictures with an "@username" title. Tapping an
 * entry opens UserInformationActivity with the user serialised to JSON under UserData and isstory
 * set to "true".
 */
package adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemIconTitleBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.story.TrayModel;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class StoryTrayAdapter extends RecyclerView.Adapter<StoryTrayAdapter.StoryHolder> {
    ArrayList<TrayModel> trayItems;
    Context context;

    public StoryTrayAdapter(ArrayList<TrayModel> trayItems, Context context) {
        this.trayItems = trayItems;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(StoryHolder holder, int position) {
        // The user comes from the tray entry and may be null.
        User user = trayItems.get(position).getUser();
        // With no user, the title and image are not set in this bind, but the click listener below
        // is still attached.
        if (user != null) {
            holder.binding.titleText.setText("@" + user.getUsername());
            // Exceptions thrown while starting the Glide load are caught and printed, so one bad
            // entry does not stop the bind.
            try {
                Glide.with(context)
                        .asBitmap()
                        .load(user.getProfilePicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                        .into(holder.binding.iconImage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent i = new Intent(context, UserInformationActivity.class);
                        // If UserInformationActivity is already in the task, the activities above
                        // it are closed instead of stacking another instance.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Gson serialises a null user as the JSON text null.
                        i.putExtra("UserData", new Gson().toJson(user));
                        // The flag is passed as the string "true", not a boolean, so the receiving
                        // activity must read a string extra.
                        i.putExtra("isstory", "true");
                        context.startActivity(i);
                    }
                });
    }

    @Override
    public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The main_story layout is bound through ItemIconTitleBinding.
        ItemIconTitleBinding databinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.main_story, parent, false);
        return new StoryHolder(databinding);
    }

    @Override
    public int getItemCount() {
        return trayItems.size();
    }

    public class StoryHolder extends RecyclerView.ViewHolder {

        ItemIconTitleBinding binding;

        public StoryHolder(ItemIconTitleBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }
}
