/*
 * Shows a grid of saved posts, given as Edge items, each with a square thumbnail, a type badge and
 * the relative time it was taken. Tapping a cell fetches media info for that post's shortcode
 * through Retrofit, sending the stored cookies. While the fetch runs, the cell is not clickable
 * and the UserSavedActivity progress bar is visible. A successful body with graphql data is turned
 * into an owner User, and both the media and the user go as JSON extras to PreviewActivity.
 * pendingCall links all cells, so a new tap cancels the request still running.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.feed.Edge;
import com.welvanor.luv.bean.feed.Node;
import com.welvanor.luv.bean.graph.ResponseModel;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.PreviewActivity;
import com.welvanor.luv.other_tools.activity.UserSavedActivity;
import com.welvanor.luv.other_tools.retrofit.RetrofitClient;
import com.welvanor.luv.other_tools.retrofit.RetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import app.databinding.CheckItemBinding;

import statuses.ToastHelper;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GridHolder> {
    /**
     * Used for Glide, strings and starting activities; tap handling casts it to UserSavedActivity
     * and to Activity.
     */
    Context context;
    /**
     * The caller's list is kept by reference, so its later changes show here after the adapter is
     * notified.
     */
    ArrayList<Edge> edges;

    public ImageGridAdapter(ArrayList<Edge> edges, Context context) {
        this.edges = edges;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final GridHolder gridHolder, final int position) {
        // The node drives both the badge and the shortcode sent on tap.
        Node node = ((Edge) this.edges.get(position)).getNode();
        if ("GraphSidecar".equals(node.getTypename())) {
            gridHolder.binding.linearCategory.setBackgroundResource(R.drawable.ic_group);
            gridHolder.binding.linearCategory.setVisibility(View.VISIBLE);
        } else if (!node.getIsVideo()) {
            gridHolder.binding.linearCategory.setVisibility(View.GONE);
        } else {
            gridHolder.binding.linearCategory.setBackgroundResource(R.drawable.ic_video);
            gridHolder.binding.linearCategory.setVisibility(View.VISIBLE);
        }
        // portrait media at 9:16 or narrower gets the reels badge
        float ratio= (((float) node.getDimensions().getWidth()/node.getDimensions().getHeight()));
        // Example: 1080x1920 gives 0.5625, which passes. 1080x1080 gives 1.0 and keeps the earlier
        // badge. Only the drawable changes, so a badge hidden above stays hidden. A height of 0
        // gives Infinity or NaN, and neither passes.
        if (ratio<=0.563){
            gridHolder.binding.linearCategory.setBackgroundResource(R.drawable.reels_icon);
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(node.getDisplayUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_error_s_day)).skipMemoryCache(false)).into(gridHolder.binding.iconCategoryImage);
        // The timestamp is narrowed with intValue() before formatting, so a value above
        // Integer.MAX_VALUE would wrap.
        gridHolder.binding.textStickerTitle.setText(GlobalConstant.getRelativeTime(this.context, node.getTakenAtTimestamp().intValue()));
        // make the thumbnail square once its width is known
        gridHolder.binding.iconCategoryImage.post(new Runnable() {
            public void run() {
                // post() defers this until after layout, when the measured width is known. The new
                // RelativeLayout.LayoutParams replace the view's params, so layout rules from XML
                // on this view are dropped.
                int iWidth = gridHolder.binding.iconCategoryImage.getMeasuredWidth();
                gridHolder.binding.iconCategoryImage.setLayoutParams(new RelativeLayout.LayoutParams(iWidth, iWidth));
            }
        });
        gridHolder.binding.layoutFrameSticker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no network, only the toast at the end runs, and the cell stays clickable.
                if (GlobalConstant.isNetworkAvailable(ImageGridAdapter.this.context)) {
                    // Blocks repeat taps on this cell until one of the callbacks re-enables it.
                    gridHolder.binding.layoutFrameSticker.setClickable(false);
                    // A new Retrofit interface is created on each tap from the client built for
                    // this context.
                    RetrofitInterfaces api = RetrofitClient.createInstagramClient(ImageGridAdapter.this.context).create(RetrofitInterfaces.class);
                    // Only one fetch is pending across the whole grid. A new tap cancels the
                    // previous call, whose failure callback only re-enables its own cell.
                    if (ImageGridAdapter.this.pendingCall != null) {
                        ImageGridAdapter.this.pendingCall.cancel();
                    }
                    ((UserSavedActivity) ImageGridAdapter.this.context).mBinding.pbLoading.setVisibility(View.VISIBLE);
                    // Sends "p", the shortcode of the edge at the bind-time position, the cookies
                    // from LuvAppPreferences and a fixed user-agent string. The edge is read again
                    // at tap time, so the list must still hold it at that index.
                    ImageGridAdapter.this.pendingCall = api.fetchMediaInfo("p", ImageGridAdapter.this.edges.get(position).getNode().getShortcode(), LuvAppPreferences.getCookies((Activity) ImageGridAdapter.this.context), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
                    ImageGridAdapter.this.pendingCall.enqueue(new retrofit2.Callback<ResponseModel>() {
                        public void onFailure(retrofit2.Call<ResponseModel> call, Throwable t) {
                            gridHolder.binding.layoutFrameSticker.setClickable(true);
                            // A cancelled call returns before hiding the progress bar, because the
                            // newer call that replaced it is still running and owns the bar.
                            if (call.isCanceled()) {
                                return;
                            }

                            ((UserSavedActivity) ImageGridAdapter.this.context).mBinding.pbLoading.setVisibility(View.GONE);
                            ToastHelper.showErrorToast(ImageGridAdapter.this.context, ImageGridAdapter.this.context.getResources().getString(R.string.toast_network_error));
                            // Cancelled calls have already returned above, so only real failures are logged.
                            Log.e("WebAPI>>>", Log.getStackTraceString(t));
                        }

                        public void onResponse(retrofit2.Call<ResponseModel> call, retrofit2.Response<ResponseModel> apiResponse) {
                            ((UserSavedActivity) ImageGridAdapter.this.context).mBinding.pbLoading.setVisibility(View.GONE);
                            gridHolder.binding.layoutFrameSticker.setClickable(true);
                            // If isSuccessful() holds and body() is non-null, the preview opens. If body() is null,
                            // get_data_error is shown. Otherwise login_btn_desc is shown.
                            if (apiResponse.isSuccessful()) {
                                // A null graphql also falls through to get_data_error, just as a
                                // null body does.
                                if (apiResponse.body() != null && ((ResponseModel) apiResponse.body()).getGraphql() != null) {
                                    User instaObj = new User();
                                    // The owner's fields become a User. Long.parseLong() needs a
                                    // decimal id string; a non-numeric id throws inside this
                                    // callback.
                                    instaObj.setFullName(((ResponseModel) apiResponse.body()).getGraphql().getShortcodeMedia().getOwner().getFullName());
                                    instaObj.setUserId(Long.parseLong(((ResponseModel) apiResponse.body()).getGraphql().getShortcodeMedia().getOwner().getId()));
                                    instaObj.setUsername(((ResponseModel) apiResponse.body()).getGraphql().getShortcodeMedia().getOwner().getUsername());
                                    instaObj.setProfilePicUrl(((ResponseModel) apiResponse.body()).getGraphql().getShortcodeMedia().getOwner().getProfilePicUrl());
                                    Intent intent = new Intent(ImageGridAdapter.this.context, PreviewActivity.class);
                                    // Both extras are JSON text made by Gson, not Parcelable
                                    // objects.
                                    intent.putExtra("ShortcodeMedia", new Gson().toJson(((ResponseModel) apiResponse.body()).getGraphql().getShortcodeMedia()));

                                    intent.putExtra("User", new Gson().toJson(instaObj));
                                    ImageGridAdapter.this.context.startActivity(intent);
                                    return;
                                }
                                ToastHelper.showErrorToast(ImageGridAdapter.this.context, ImageGridAdapter.this.context.getResources().getString(R.string.get_data_error));
                                return;
                            }
                            // isSuccessful() is false for any status outside 200 to 299, such as
                            // 401 or 404.
                            gridHolder.binding.layoutFrameSticker.setClickable(true);
                            ToastHelper.showErrorToast(ImageGridAdapter.this.context, ImageGridAdapter.this.context.getResources().getString(R.string.login_btn_desc));
                        }
                    });
                    return;
                }
                ToastHelper.showErrorToast(ImageGridAdapter.this.context, ImageGridAdapter.this.context.getResources().getString(R.string.toast_network_error));
            }
        });
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the binding class generated for item_img_check is CheckItemBinding.
        return new GridHolder((CheckItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_img_check, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, with 0 for an empty list.
        if (this.edges.size() > 0) {
            return this.edges.size();
        }
        return 0;
    }

    public class GridHolder extends RecyclerView.ViewHolder {
        CheckItemBinding binding;

        public GridHolder(CheckItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Shared by every cell's tap listener, so the latest tap's request is the only one left
     * running. It still holds the last call after that call finishes.
     */
    private retrofit2.Call<ResponseModel> pendingCall;
}
