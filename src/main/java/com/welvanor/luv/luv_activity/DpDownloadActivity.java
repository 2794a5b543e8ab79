/*
 * Runs an account search screen. A query from the search button, the keyboard action or the login
 * screen's return goes through search(). search() checks for a token and a network, cancels any
 * earlier request, and asks the Instagram client for matching users. The answer replaces the
 * shared users list, which UserRowAdapter draws; a tap opens DpViewActivity with that user as
 * JSON. searchCall keeps only one request live, and onDestroy cancels it.
 */
package com.welvanor.luv.luv_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;
import com.welvanor.luv.other_tools.utils.Transformations;

import java.util.ArrayList;

import app.databinding.SearchBarBinding;
import app.databinding.DpUserItemBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rolex.video.status.maker.R;

import statuses.ToastHelper;

/**
 * Finds accounts by name so their profile picture can be opened in DpViewActivity. Searching needs
 * a signed-in account: without one the login screen opens with "isDp" and the typed text as
 * "search", and after the login it comes back here with that text as "data".
 */
public class DpDownloadActivity extends AppCompatActivity {

    // layout activity_dp_download; the view ids are noted where the fields are used.
    SearchBarBinding binding;
    /**
     * Always this activity; kept so the callbacks and the adapter can reach it.
     */
    Context context;
    /**
     * Read by the adapter and refilled in place on each answer. It is only changed on the main
     * thread, where Retrofit on Android delivers its callbacks.
     */
    final ArrayList<User> users = new ArrayList<>();
    UserRowAdapter adapter;
    /**
     * The request in flight, if any. A new search cancels it, so a late answer cannot overwrite
     * newer results.
     */
    private Call<SearchTagModel> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dp_download);
        context = this;

        // backArrow
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // iv_clear
        binding.ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the text; the results shown stay until the next search.
                binding.searchView.setText("");
            }
        });
        // iv_search
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns a query of only spaces into an empty one, which search ignores.
                search(String.valueOf(binding.searchView.getText()).trim());
            }
        });
        // etSearch
        binding.searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboards report search, done or a plain Enter key event, and any of them starts
                // the search. Returning true consumes the action so the keyboard does not run its
                // default.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(String.valueOf(binding.searchView.getText()).trim());
                    return true;
                }
                return false;
            }
        });

        // userlist_rec_view
        adapter = new UserRowAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // progress_loading and ll_no_data
        binding.progressBar.setVisibility(View.GONE);
        binding.llFirst.setVisibility(View.GONE);
        // lladzone and nativeTemplate: this screen shows no ads.
        binding.llSecond.setVisibility(View.GONE);
        binding.luvTemplateView.setVisibility(View.GONE);

        // Sent back by the login screen: the search typed before logging in.
        if (getIntent().hasExtra("data") && getIntent().getStringExtra("data") != null) {
            binding.searchView.setText(getIntent().getStringExtra("data"));
            search(getIntent().getStringExtra("data").trim());
        }
    }

    public void search(String query) {
        // An empty query does nothing and shows no message.
        if (query.isEmpty()) {
            return;
        }
        // No token means no signed-in account. The login screen takes the query and this call
        // stops here. For example, typing "nasa" while signed out opens the login screen with
        // search="nasa".
        if (TextUtils.isEmpty(LuvAppPreferences.getToken(context))) {
            Intent login = new Intent(this, LoginUserActivity.class);
            login.putExtra("isDp", true);
            login.putExtra("search", query);
            startActivity(login);
            return;
        }
        if (!GlobalConstant.isNetworkAvailable(context)) {
            ToastHelper.showErrorToast(context, getResources().getString(R.string.toast_network_error));
            return;
        }
        // The keyboard is hidden and the no-data panel cleared only once the request is sure to be
        // sent.
        GlobalConstant.hideKeyboard(this);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.llFirst.setVisibility(View.GONE);
        // A new client is built for every search.
        RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);
        // Cancelling the earlier call makes its onFailure run with isCanceled true, and that
        // handler shows no toast for it.
        if (searchCall != null) {
            searchCall.cancel();
        }
        searchCall = retrofitInterfaces.searchUsersAndTags(query, LuvAppPreferences.getCookies(this), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
        searchCall.enqueue(new Callback<SearchTagModel>() {
            @Override
            public void onResponse(Call<SearchTagModel> call, Response<SearchTagModel> response) {
                binding.progressBar.setVisibility(View.GONE);
                // An unsuccessful or empty answer shows a message asking the user to log in again;
                // the earlier results stay in the list.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.showErrorToast(context, getResources().getString(R.string.re_login));
                    return;
                }
                // Results replace the old list. Entries without a user are skipped, so there can
                // be fewer rows than results.
                users.clear();
                if (response.body().getUsers() != null) {
                    for (SearchTagModel.Users found : response.body().getUsers()) {
                        if (found.getUser() != null) {
                            users.add(found.getUser());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty panel is shown only when no usable user came back; search hid it when
                // the request started.
                if (users.isEmpty()) {
                    // no_data_txt
                    binding.tvTitle.setText(getResources().getString(R.string.search_empty_tip));
                    binding.llFirst.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SearchTagModel> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // Cancelled calls are not reported; only real failures are logged and shown.
                if (!call.isCanceled()) {
                    Log.e("WebAPI>>>", Log.getStackTraceString(t));
                    ToastHelper.showErrorToast(context, getResources().getString(R.string.toast_network_error));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a request still running when the screen closes; its onFailure then sees isCanceled
        // and shows no toast.
        if (searchCall != null) {
            searchCall.cancel();
        }
    }

    /**
     * One row per account found (layout dp_user_item); a tap opens its profile picture.
     */
    class UserRowAdapter extends RecyclerView.Adapter<UserRowAdapter.UserRow> {

        @Override
        public UserRow onCreateViewHolder(ViewGroup parent, int viewType) {
            DpUserItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dp_user_item, parent, false);
            return new UserRow(row);
        }

        @Override
        public void onBindViewHolder(UserRow holder, int position) {
            // Rows index straight into users, so that list must not change without a matching
            // notify call.
            User user = users.get(position);
            // instaProfileImage, tvFullName and tvUserName
            Transformations.loadImage(context, user.getProfilePicUrl(), holder.binding.thumb);
            holder.binding.titleText.setText(user.getFullName());
            holder.binding.subtitleText.setText(user.getUsername());
            // Each bind sets a new listener that captures this row's user. A reused view gets its
            // listener replaced, so a tap opens the user that row shows now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DpViewActivity.class);
                    // The user is sent as Gson JSON under the "UserData" extra.
                    intent.putExtra("UserData", new Gson().toJson(user));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class UserRow extends RecyclerView.ViewHolder {
            /**
             * Holds the row's binding so onBindViewHolder reaches its views without looking them
             * up.
             */
            final DpUserItemBinding binding;

            UserRow(DpUserItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
