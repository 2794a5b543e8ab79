/*
 * Shows a row of image slots for the gallery screen, with the slot at selectedPosition
 * highlighted. Binding that slot passes its width and height to LuvGalleryAlbumActivity, so the
 * host must be that activity. A tap on the slot border selects it, and a tap on the close target
 * clears its local path and marks it deleted. Either way the whole list is redrawn 100 ms later
 * from a Handler, and that rebind reports the new selection's size.
 */
package adapters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.welvanor.luv.luv_activity.LuvGalleryAlbumActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelCommandImages;

import app.databinding.IconRowBaseBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder>{

    private ArrayList<LuvModelCommandImages> items;
    private Activity activity;
    /**
     * A value matching no position, such as -1, leaves every slot unselected and reports no size.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(SelectedImageViewHolder holder, int position) {
        IconRowBaseBinding binding = holder.binding;
        binding.iconLayout.setSelected(selectedPosition == position);
        if (selectedPosition == position){
            ((LuvGalleryAlbumActivity)activity).setSelectedImageSize(items.get(position).getWidth(),items.get(position).getHeight());
        }
        binding.iconLayout.setBackground(selectedPosition == position ? activity.getResources().getDrawable(R.drawable.bg_select_image) : activity.getResources().getDrawable(R.drawable.bg_select_image_transparent));

        // A slot with no local path loads its URL, with the same URL as thumbnail request, and
        // shows secondIcon; a slot with a local path loads that file and shows firstIcon. Both
        // skip Glide's caches, and an exception while starting a load is ignored so visibility is
        // still set.
        if (items.get(position).getLocalPath()==null){
            try {
                Glide.with(activity).load(items.get(position).getUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(Glide.with(activity).load(items.get(position).getUrl())).into(binding.thirdIcon);
            }catch (Exception e){}
            binding.firstIcon.setVisibility(View.GONE);
            binding.secondIcon.setVisibility(View.VISIBLE);
        }else {
            try {
                Glide.with(activity).load(items.get(position).getLocalPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.thirdIcon);
            }catch (Exception e){}
            binding.firstIcon.setVisibility(View.VISIBLE);
            binding.secondIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SelectedImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconRowBaseBinding iconRowBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_gallery_selected_images, parent, false);
        return new SelectedImageViewHolder(iconRowBaseBinding);
    }

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        IconRowBaseBinding binding;
        RelativeLayout layout;
        ImageView thumbnail;

        SelectedImageViewHolder(IconRowBaseBinding iconRowBaseBinding) {
            super(iconRowBaseBinding.getRoot());
            binding = iconRowBaseBinding;
            layout = binding.iconLayout;
            thumbnail = binding.firstIcon;
            // Both the slot layout and firstIcon route here; onClick tells them apart by view id,
            // layout_border or iv_close, and any other id does nothing.
            layout.setOnClickListener(this);
            thumbnail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A position of -1 means the holder is no longer bound to an item, so the click is
            // ignored.
            if (getBindingAdapterPosition() != -1) {
                if (v .getId()== R.id.layout_border){
                    LuvGlobals.playSound(activity, R.raw.button_tap);
                    // selectedPosition changes at once, but views update only when the delayed
                    // notifyDataSetChanged runs; the Handler is created on the click's thread, the
                    // main thread.
                    selectedPosition = getBindingAdapterPosition();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                            Log.d("Handler", "Running Handler");
                        }
                    }, 100);
                }else if (v.getId() == R.id.iv_close) {
                    // clear the chosen image and mark the slot as removed
                    items.get(getBindingAdapterPosition()).setLocalPath(null);
                    items.get(getBindingAdapterPosition()).setDeleted(true);
                    // The removed slot also becomes the selected one, and the host's flagChange is
                    // set inside the delayed task, after notifyDataSetChanged.
                    selectedPosition = getBindingAdapterPosition();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                            ((LuvGalleryAlbumActivity)activity).flagChange = true;
                            Log.d("Handler", "Running Handler");
                        }
                    }, 100);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SelectedImageAdapter(ArrayList<LuvModelCommandImages> items,Activity activity,int selectedPosition){
        this.items = items;
        this.activity = activity;
        this.selectedPosition = selectedPosition;
    }
}
