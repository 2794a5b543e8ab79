/*
 * Shows highlight trays as icon-and-title items: each item loads the tray's cropped cover image
 * and its title, and tapping it opens StoryHighlightActivity with the whole tray serialized to
 * JSON under the extra key "node".
 */
package adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextItemBinding;

import com.google.gson.Gson;
import com.welvanor.luv.bean.Highlight.Tray;
import com.welvanor.luv.other_tools.activity.StoryHighlightActivity;
import com.welvanor.luv.other_tools.utils.Transformations;

import java.util.ArrayList;

import rolex.video.status.maker.R;

public class HighlightTrayAdapter extends RecyclerView.Adapter<HighlightTrayAdapter.HighlightViewHolder> {

    ArrayList<Tray> trays;
    Context context;

    public HighlightTrayAdapter(ArrayList<Tray> trays, Context context) {
        this.trays = trays;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(HighlightViewHolder holder, int position) {
        Tray tray = trays.get(position);
        // Reads the cover URL through the cover media and its cropped version; a tray missing
        // either throws here and aborts the bind.
        Transformations.loadImage(context,tray.getCoverMedia().getCroppedImageVersion().getUrl(),holder.binding.iconImage);
        holder.binding.nameText.setText(tray.getTitle());
        holder.binding.itemLayout.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoryHighlightActivity.class);
                // The Tray travels as a Gson JSON string, so the receiving side reads a String
                // extra and has to deserialize it into a matching class.
                intent.putExtra("node",new Gson().toJson(tray));

                // Started from the adapter's context, which is whatever the caller passed to the
                // constructor.
                context.startActivity(intent);
            }

        });
    }


    @NonNull
    @Override
    public HighlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconTextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_story_light, parent, false);
        return new HighlightViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Same result as trays.size(): an empty list yields 0 either way, and a null list throws
        // here.
        if (trays.size() > 0) return trays.size();
        return 0;
    }

    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        IconTextItemBinding binding;

        public HighlightViewHolder(@NonNull IconTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
