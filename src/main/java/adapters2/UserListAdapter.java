/*
 * Lists users with their full name and a circular profile picture. Tapping a user opens
 * UserInformationActivity with the same extras the story tray uses. The users list is held by
 * reference.
 */
package adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractCardImageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;

import java.util.HashSet;
import java.util.List;

import rolex.video.status.maker.R;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserHolder> {
    List<User> users;
    public HashSet<ReelsSavePostModel> selectedUsers;
    Context context;

    public UserListAdapter(List<User> users, Context context) {
        this.users = users;
        this.context = context;
        // Starts empty for each adapter instance.
        selectedUsers = new HashSet<>();
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        // Captured as final so the click listener opens the user bound to this row, not whatever
        // sits at the position later.
        final User user = users.get(position);
        holder.binding.tvCategory.setText(users.get(position).getFullName());

        try {
            // DiskCacheStrategy.ALL caches both the downloaded image and the circle-cropped
            // result, so later binds can reuse the cropped bitmap.
            Glide.with(context)
                    .asBitmap()
                    .load(users.get(position).getProfilePicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .into(holder.binding.ivCategory);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(context, UserInformationActivity.class);
                // Reuses an existing UserInformationActivity in the task by clearing the
                // activities above it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The user is serialised to JSON under UserData; the receiving activity must parse
                // it back into a User.
                i.putExtra("UserData", new Gson().toJson(user));
                i.putExtra("isstory", "true");
                context.startActivity(i);
            }
        });
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The recently_download layout is bound through AbstractCardImageBinding.
        AbstractCardImageBinding abstractCardImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recently_download, parent, false);
        return new UserHolder(abstractCardImageBinding);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserHolder extends RecyclerView.ViewHolder {

        AbstractCardImageBinding binding;

        public UserHolder(AbstractCardImageBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }
}
