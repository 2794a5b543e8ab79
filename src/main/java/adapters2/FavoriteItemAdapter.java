/*
 * Shows saved favorites as rows with an avatar and one caption, where each entry's type decides
 * the caption, the screen a tap opens and the stored field that identifies it. Each bind loads the
 * avatar with Glide and shows the title for "HIGHLIGHT" entries and the user name for all others.
 * It also wires a click handler that rebuilds the bean the target activity expects and sends it as
 * Gson JSON. The row's checkbox reflects whether a matching ReelsFavoriteData row exists in
 * LitePal, and toggling it saves or deletes that row, keyed by nodeId for highlights and by userId
 * for every other type.
 */
package adapters2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvanor.luv.bean.Highlight.Tray;
import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.other_tools.activity.StoryHighlightActivity;
import com.welvanor.luv.other_tools.activity.TagActivity;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;

import app.databinding.ItemBaseBinding;

import java.util.ArrayList;

import org.litepal.LitePal;

import rolex.video.status.maker.R;

public class FavoriteItemAdapter extends RecyclerView.Adapter<FavoriteItemAdapter.FavoriteItemViewHolder> {

    /**
     * Read by position at bind time and again when a click or checkbox listener fires, so a
     * listener uses whatever entry sits at that index when it runs.
     */
    ArrayList<ReelsFavoriteData> items;
    /**
     * Used as the Glide owner and to start each target activity.
     */
    Context context;

    public FavoriteItemAdapter(ArrayList<ReelsFavoriteData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public FavoriteItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row comes from item_search_tag, whose generated binding must be an ItemBaseBinding
        // or the cast throws; attachToParent is false because RecyclerView adds the view itself.
        ItemBaseBinding itemMovieBinding = (ItemBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_tag, parent, false);
        return new FavoriteItemViewHolder(itemMovieBinding);
    }

    @Override
    public void onBindViewHolder(FavoriteItemViewHolder holder, int position) {

        // The null check guards only the display block; the type checks below call getType() on
        // the same entry, so entries are expected to be non-null.
        ReelsFavoriteData streamNode = items.get(position);
        if (streamNode != null) {

            com.bumptech.glide.Glide.with(context)
                    .load(streamNode.getProfilePic())
                    .placeholder(R.drawable.default_avatar_ad)
                    .into(holder.binding.avatarImage);

            // The comparison is exact and case-sensitive, and getType() must not return null.
            if (items.get(position).getType().equals("HIGHLIGHT")) {
                holder.binding.subtitleText.setText(streamNode.getTitle());
            } else {
                holder.binding.subtitleText.setText(streamNode.getUserName());

            }

            // The title line is always hidden, so each row shows a single line of text.
            holder.binding.titleText.setVisibility(View.GONE);

        }

        // The lambda keeps the bind-time position and reads items again on each click.
        holder.itemView.setOnClickListener(view -> {
            // "HIGHLIGHT" opens the highlight viewer, "Accounts" opens a profile, and any other
            // type is treated as a hashtag.
            if (items.get(position).getType().equals("HIGHLIGHT")) {

                User user = new User();
                // userId is stored as a string and parsed here, so "12345" becomes 12345L, while a
                // null or non-numeric id throws NumberFormatException.
                user.setUserId(Long.parseLong(items.get(position).getUserId()));
                user.setUsername(items.get(position).getUserName());
                user.setFullName(items.get(position).getFullName());
                user.setProfilePicUrl(items.get(position).getProfilePic());
                user.setBiography(items.get(position).getBio());
                user.setLatestReelMedia(items.get(position).getLatest_reel_media());

                // The Tray joins the highlight's title and nodeId with its owner and goes to
                // StoryHighlightActivity as the "node" JSON extra.
                Tray tray = new Tray();
                tray.setTitle(items.get(position).getTitle());
                tray.setId(items.get(position).getNodeId());
                tray.setUser(user);

                Intent intent = new Intent(context, StoryHighlightActivity.class);
                intent.putExtra("node", new Gson().toJson(tray));
                context.startActivity(intent);

            } else if (items.get(position).getType().equals("Accounts")) {
                // Fills the same User fields as the highlight branch, but sends the user alone as
                // "UserData" JSON.
                User user = new User();
                user.setUserId(Long.parseLong(items.get(position).getUserId()));
                user.setUsername(items.get(position).getUserName());
                user.setFullName(items.get(position).getFullName());
                user.setProfilePicUrl(items.get(position).getProfilePic());
                user.setBiography(items.get(position).getBio());
                user.setLatestReelMedia(items.get(position).getLatest_reel_media());

                Intent intent = new Intent(context, UserInformationActivity.class);
                intent.putExtra("UserData", new Gson().toJson(user));
                context.startActivity(intent);
            } else {
                SearchTagModel.Hashtag_ hashtag = new SearchTagModel.Hashtag_();
                // For tag entries, userId is parsed as the hashtag id and userName becomes its
                // name.
                hashtag.setId(Long.parseLong(items.get(position).getUserId()));
                hashtag.setName(items.get(position).getUserName());
                hashtag.setProfilePicUrl(items.get(position).getProfilePic());

                Intent intent = new Intent(context, TagActivity.class);
                // The name is sent as "tag" alongside the full hashtag JSON under "Hashta"; the ""
                // + concatenation turns a null name into the text "null".
                intent.putExtra("tag", "" + items.get(position).getUserName());
                intent.putExtra("Hashta", new Gson().toJson(hashtag));
                context.startActivity(intent);
            }
        });

        // Clearing the old listener first keeps the setChecked calls below from firing a recycled
        // row's listener and saving or deleting another entry.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        if (items.get(position).getType().equals("HIGHLIGHT")) {

            // Highlights are matched by nodeId, so highlights from the same user keep separate
            // checkbox states.
            if (LitePal.isExist(ReelsFavoriteData.class, "nodeId=?", String.valueOf(streamNode.getNodeId()))) {
                holder.binding.checkBox.setChecked(true);

            } else {
                holder.binding.checkBox.setChecked(false);
            }

            // Checking saves a copy of the entry including its title and nodeId; unchecking
            // deletes every stored row with that nodeId.
            holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // setChecked with the state the box already has raises no further change
                    // event, so this call does not recurse.
                    holder.binding.checkBox.setChecked(isChecked);
                    if (isChecked) {
                        ReelsFavoriteData reelsFavoriteData = new ReelsFavoriteData();
                        // String.valueOf turns a null field into the literal "null", and that text
                        // is what gets stored.
                        reelsFavoriteData.setUserId(String.valueOf(streamNode.getUserId()));
                        reelsFavoriteData.setUserName(String.valueOf(streamNode.getUserName()));
                        reelsFavoriteData.setProfilePic(String.valueOf(streamNode.getProfilePic()));
                        reelsFavoriteData.setFullName(String.valueOf(streamNode.getFullName()));
                        reelsFavoriteData.setBio(String.valueOf(streamNode.getBio()));
                        reelsFavoriteData.setType(items.get(position).getType());
                        reelsFavoriteData.setTitle(items.get(position).getTitle());
                        reelsFavoriteData.setNodeId(items.get(position).getNodeId());
                        reelsFavoriteData.setLatest_reel_media(streamNode.getLatest_reel_media());
                        reelsFavoriteData.save();
                    } else {
                        LitePal.deleteAll(ReelsFavoriteData.class, "nodeId=?", String.valueOf(streamNode.getNodeId()));
                    }
                }
            });
        } else {
            // Accounts and tags are matched by userId alone, without regard to the type.
            if (LitePal.isExist(ReelsFavoriteData.class, "userId=?", String.valueOf(streamNode.getUserId()))) {
                holder.binding.checkBox.setChecked(true);
            } else {
                holder.binding.checkBox.setChecked(false);
            }

            // Title and nodeId are not copied here, and unchecking deletes every stored row with
            // this userId, including highlight rows saved with the same user id.
            holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    holder.binding.checkBox.setChecked(isChecked);
                    if (isChecked) {
                        ReelsFavoriteData reelsFavoriteData = new ReelsFavoriteData();
                        reelsFavoriteData.setUserId(String.valueOf(streamNode.getUserId()));
                        reelsFavoriteData.setUserName(String.valueOf(streamNode.getUserName()));
                        reelsFavoriteData.setProfilePic(String.valueOf(streamNode.getProfilePic()));
                        reelsFavoriteData.setFullName(String.valueOf(streamNode.getFullName()));
                        reelsFavoriteData.setBio(String.valueOf(streamNode.getBio()));
                        reelsFavoriteData.setType(items.get(position).getType());
                        reelsFavoriteData.setLatest_reel_media(streamNode.getLatest_reel_media());
                        reelsFavoriteData.save();
                    } else {
                        LitePal.deleteAll(ReelsFavoriteData.class, "userId=?", String.valueOf(streamNode.getUserId()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, so an empty list yields zero rows.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled for the same position;
        // onCreateViewHolder() ignores the type.
        return position;
    }

    /**
     * Keeps the binding so bind code reaches avatarImage, subtitleText, titleText and checkBox
     * directly.
     */
    public class FavoriteItemViewHolder extends RecyclerView.ViewHolder {

        ItemBaseBinding binding;

        public FavoriteItemViewHolder(ItemBaseBinding itemBaseBinding) {
            super(itemBaseBinding.getRoot());
            binding = itemBaseBinding;
        }
    }
}
