/*
 * Shows saved accounts as "@ username" rows and marks the row whose user name matches the
 * logged-in account with the white style. Tapping any other row switches the active account. It
 * copies that account's user name, profile picture, session id, user id, cookies and csrf value
 * into LuvAppPreferences, then broadcasts an intent with isLogin set to true. The accounts list is
 * held by reference and read again on every bind and click.
 */
package adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.bean.ReelsLoginData;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountHolder> {
    Context context;
    ArrayList<ReelsLoginData> accounts;
    /**
     * May be null; then no row is highlighted and a tap on any row switches account.
     */
    ReelsLoginData loggedInAccount;

    public AccountListAdapter(Context context, ReelsLoginData loggedInAccount, ArrayList<ReelsLoginData> accounts) {
        this.context = context;
        this.loggedInAccount = loggedInAccount;
        this.accounts = accounts;
    }

    @Override
    public void onBindViewHolder(AccountHolder holder, final int position) {
        final ReelsLoginData data = accounts.get(position);
        holder.userNameView.setText("@ " + data.getUserName());

        // Rows are matched by user name with equals, so two entries with the same name are both
        // highlighted.
        if(loggedInAccount != null && loggedInAccount.getUserName().equals(data.getUserName())) {
            holder.itemLayout.setBackgroundResource(R.drawable.border_download_profile);
            holder.userNameView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.border_download_profile_grey);
            holder.userNameView.setTextColor(ContextCompat.getColor(context, R.color.greyAlpha));
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The item is looked up again when the click happens, using the position captured
                // at bind time.
                ReelsLoginData data = accounts.get(position);
                // A tap on the already active account does nothing.
                if(loggedInAccount == null || !loggedInAccount.getUserName().equals(data.getUserName())) {
                    LuvAppPreferences.setUsername(context, accounts.get(position).getUserName());
                    LuvAppPreferences.setProfilePic(context, accounts.get(position).getProfilePic());
                    LuvAppPreferences.setToken(context, accounts.get(position).getSession_id());
                    LuvAppPreferences.setUserId(context, accounts.get(position).getUserId());
                    LuvAppPreferences.setCookies(context, accounts.get(position).getCooki());
                    LuvAppPreferences.setCsrftoken(context, accounts.get(position).getCsrf());
                    // All preference writes finish before this broadcast, so receivers of the
                    // action see the new account's values.
                    Intent in = new Intent("com.welvanor.luv.BR_INSTA_LOGIN");
                    in.putExtra("isLogin", true);
                    context.sendBroadcast(in);
                }
            }
        });
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_user, parent, false);
        return new AccountHolder(view);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public class AccountHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        TextView userNameView;

        public AccountHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.linear_main);
            userNameView = v.findViewById(R.id.user_name);
        }
    }
}
