/*
 * Lists stored login accounts with their full name and avatar, and puts a check icon on the row
 * whose username equals the current user's. Tapping a row copies that account's username, picture,
 * session id, user id, cookies and csrf value into LuvAppPreferences. It then starts EmptyActivity
 * with showAnim set, sends the "com.welvanor.luv.BR_INSTA_LOGIN" broadcast with isLogin true, and
 * finishes the hosting activity. The context must be a MainActivity, because the tap handler casts
 * it to one.
 */
package adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.bean.ReelsLoginData;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.EmptyActivity;
import com.welvanor.luv.other_tools.activity.MainActivity;
import com.welvanor.luv.other_tools.utils.Transformations;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    Context context;
    /**
     * May be null, in which case no row gets the check icon.
     */
    ReelsLoginData currentUser;
    ArrayList<ReelsLoginData> users;

    public UserAdapter(Context context, ReelsLoginData currentUser, ArrayList<ReelsLoginData> users) {
        this.context = context;
        this.currentUser = currentUser;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        ReelsLoginData user = users.get(position);
        holder.usernameText.setText(user.getFullName());
        Transformations.loadImage(context, user.getProfilePic(), holder.avatarImage);
        // Accounts match by username only. Every other row, and every row when currentUser is
        // null, gets the touming drawable, which also clears a check left on a recycled row.
        if (currentUser == null || !currentUser.getUserName().equals(user.getUserName())) {
            holder.checkIcon.setImageResource(R.drawable.touming);
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_check_user_24dp);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped account is read from users at click time, at the position captured
                // when the row was bound.
                LuvAppPreferences.setUsername(UserAdapter.this.context, UserAdapter.this.users.get(position).getUserName());
                LuvAppPreferences.setProfilePic(UserAdapter.this.context, UserAdapter.this.users.get(position).getProfilePic());
                LuvAppPreferences.setToken(UserAdapter.this.context, UserAdapter.this.users.get(position).getSession_id());
                LuvAppPreferences.setUserId(UserAdapter.this.context, UserAdapter.this.users.get(position).getUserId());
                LuvAppPreferences.setCookies(UserAdapter.this.context, UserAdapter.this.users.get(position).getCooki());
                LuvAppPreferences.setCsrftoken(UserAdapter.this.context, UserAdapter.this.users.get(position).getCsrf());
                // Navigation starts only after all six preference writes above; the intent adds
                // the clear-top and clear-task flags.
                UserAdapter.this.context.startActivity(new Intent(UserAdapter.this.context, EmptyActivity.class).putExtra("showAnim", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                Intent intent = new Intent("com.welvanor.luv.BR_INSTA_LOGIN");
                intent.putExtra("isLogin", true);
                // After broadcasting, the context is cast to MainActivity and finished, so any
                // other context type makes the tap throw ClassCastException.
                UserAdapter.this.context.sendBroadcast(intent);
                ((MainActivity) UserAdapter.this.context).finish();
            }
        });
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return new UserViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_main_user, group, false));
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    /**
     * Looks up the four row views once per holder, so binding only has to set their content.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView avatarImage;
        ImageView checkIcon;
        TextView usernameText;

        public UserViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.lin_item_main);
            this.checkIcon = (ImageView) view.findViewById(R.id.img_check);
            this.avatarImage = (ImageView) view.findViewById(R.id.img_main_item_main_head);
            this.usernameText = (TextView) view.findViewById(R.id.tv_item_main_username);
        }
    }
}
