/*
 * Shows hashtag media edges as a grid, and a null entry in the list stands for a trailing loading
 * row. Binding a media row sets a type badge, loads the display image with Glide, makes the image
 * square after layout and shows the relative post time. Tapping a row fetches media details for
 * its shortcode through Retrofit. The shared currentCall keeps only one request live at a time,
 * and a good reply opens PreviewActivity with the media and its owner as JSON. The context must be
 * a TagActivity for the progress bar and taps to work.
 */
package adapters2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.welvanor.luv.bean.HashtagModel;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.graph.ResponseModel;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.PreviewActivity;
import com.welvanor.luv.other_tools.activity.TagActivity;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import app.databinding.AbstractProgressBinding;
import app.databinding.CheckItemBinding;
import statuses.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class HashtagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Owned by the caller and changed here by showLoading and hideLoading; a null element marks
     * the loading row.
     */
    ArrayList<HashtagModel.Edge> items;

    /**
     * View type ids; onCreateViewHolder gives a progress holder to any type other than
     * imageViewType.
     */
    int imageViewType = 1;
    int progressViewType = 2;

    /**
     * Last media-info request started by any row; a new tap cancels it so that a slow earlier
     * reply cannot open a second preview.
     */
    private Call<ResponseModel> currentCall;

    public HashtagAdapter(ArrayList<HashtagModel.Edge> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Appends the null placeholder at the end; each call adds another null, so call hideLoading
     * once before appending the next page.
     */
    public void showLoading() {
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes the last element, assumed to be the placeholder; on an empty list remove(-1) throws.
     * After removal the size equals the old last index: 6 entries with null at 5 leave size 5, so
     * notifyItemRemoved(5) names the removed row.
     */
    public void hideLoading() {
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the loading rows added by showLoading.
        if (items.get(position) != null) {
            return imageViewType;
        } else {
            return progressViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ImageViewHolder) {

            CheckItemBinding mBinding = ((ImageViewHolder) viewHolder).binding;

            // Only non-null entries reach here, because null maps to the progress holder.
            final HashtagModel.Node dataModel = items.get(i).getNode();
            // GraphSidecar takes precedence over the video flag; a plain image hides the badge.
            if ("GraphSidecar".equals(dataModel.getTypename())) {
                mBinding.linearCategory.setBackgroundResource(R.drawable.ic_group);
                mBinding.linearCategory.setVisibility(View.VISIBLE);
            } else if (dataModel.isVideo()) {
                mBinding.linearCategory.setBackgroundResource(R.drawable.ic_video);
                mBinding.linearCategory.setVisibility(View.VISIBLE);
            } else {
                mBinding.linearCategory.setVisibility(View.GONE);

            }

            Glide.with(context)
                    .load(dataModel.getDisplayUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_error_s_day)
                    .skipMemoryCache(false)
                    .into(mBinding.iconCategoryImage);

            // Width over height; at or below 0.563 the badge background becomes the reels icon,
            // e.g. 1080 by 1920 gives 0.5625. Only the drawable changes, so a badge already GONE
            // stays hidden. A zero height gives Infinity or NaN, which never passes the test.
            float owatio = (float) (dataModel.getDimensions().getWidth()) / (float) (dataModel.getDimensions().getHeight());
            if(owatio<=.563) {
                mBinding.linearCategory.setBackgroundResource(R.drawable.reels_icon);
            }
            mBinding.textStickerTitle.setText(GlobalConstant.getRelativeTime(context, dataModel.getTakenAtTimestamp()));
            // Posted so it runs after layout, when the measured width is known; the new params
            // make the image a square of that width and drop any layout rules from the XML.
            mBinding.iconCategoryImage.post(new Runnable() {
                @Override
                public void run() {
                    int height = mBinding.iconCategoryImage.getMeasuredWidth();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, height);
                    mBinding.iconCategoryImage.setLayoutParams(params);
                }
            });

            mBinding.layoutFrameSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no network only the error toast shows and no request is made.
                    if (GlobalConstant.isNetworkAvailable(context)) {

                        RetrofitInterfaces retrofitInterfaces = RetrofitClient.createInstagramClient(context).create(RetrofitInterfaces.class);

                        // The cancelled call's onFailure then returns before touching the progress
                        // bar, which is left to the new request.
                        if (currentCall != null) {
                            currentCall.cancel();
                        }
                        ((TagActivity) context).mBinding.progressBar.setVisibility(View.VISIBLE);
                        // Looks the item up again by the bound index at tap time rather than using
                        // dataModel, so the list must still hold that edge at i. The cookies are
                        // read through an Activity cast of the context.
                        currentCall = retrofitInterfaces.fetchMediaInfo("p", items.get(i).getNode().getShortcode(),
                                LuvAppPreferences.getCookies((Activity) context),
                                "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
                        currentCall.enqueue(new Callback<ResponseModel>() {
                            @Override
                            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {

                                ((TagActivity) context).mBinding.progressBar.setVisibility(View.GONE);

                                // The progress bar is hidden first on every path. When
                                // response.isSuccessful() is false, the login_btn_desc message is shown
                                // instead of the data error.
                                if (response.isSuccessful()) {
                                    // If any of these levels is missing, the get_data_error toast
                                    // shows and no preview opens.
                                    if (response.body() != null
                                            && response.body().getGraphql() != null
                                            && response.body().getGraphql().getShortcodeMedia() != null) {

                                        User user = new User();
                                        user.setFullName(response.body().getGraphql().getShortcodeMedia().getOwner().getFullName());
                                        // The owner id must be a decimal string; otherwise
                                        // parseLong throws inside the callback.
                                        user.setUserId(Long.parseLong(response.body().getGraphql().getShortcodeMedia().getOwner().getId()));
                                        user.setUsername(response.body().getGraphql().getShortcodeMedia().getOwner().getUsername());
                                        user.setProfilePicUrl(response.body().getGraphql().getShortcodeMedia().getOwner().getProfilePicUrl());

                                        // PreviewActivity receives both objects as Gson JSON
                                        // strings under the keys ShortcodeMedia and User.
                                        Intent intent = new Intent(context, PreviewActivity.class);
                                        intent.putExtra("ShortcodeMedia", new Gson().toJson(response.body().getGraphql().getShortcodeMedia()));
                                        intent.putExtra("User", new Gson().toJson(user));
                                        context.startActivity(intent);


                                    } else {
                                        ToastHelper.showErrorToast(context, context.getResources().getString(R.string.get_data_error));
                                    }
                                } else {
                                    ToastHelper.showErrorToast(context, context.getResources().getString(R.string.login_btn_desc));
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseModel> call, Throwable error) {
                                if (call.isCanceled()) {
                                    return;
                                }
                                ((TagActivity) context).mBinding.progressBar.setVisibility(View.GONE);
                                ToastHelper.showErrorToast(context, context.getResources().getString(R.string.toast_network_error));
                                // A cancelled call returns early without a toast or a log.
                                Log.e("WebAPI>>>", Log.getStackTraceString(error));
                            }

                        });
                    } else {
                        ToastHelper.showErrorToast(context, context.getResources().getString(R.string.toast_network_error));
                    }

                }
            });


        } else if (viewHolder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) viewHolder).binding.pb.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == imageViewType) {
            // Inflated against the parent without being attached, so the root gets layout params
            // from it and RecyclerView attaches it later.
            CheckItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_img_check, viewGroup, false);
            viewHolder = new ImageViewHolder(binding);
        } else {
            AbstractProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_progress, viewGroup, false);
            viewHolder = new ProgressViewHolder(binding);
        }
        return viewHolder;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {

        CheckItemBinding binding;

        public ImageViewHolder(@NonNull CheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        AbstractProgressBinding binding;


        public ProgressViewHolder(@NonNull AbstractProgressBinding binding) {
            super(binding.getRoot());

            this.binding = binding;


        }
    }
}
