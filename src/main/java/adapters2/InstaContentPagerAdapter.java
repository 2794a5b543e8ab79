/*
 * Pages through the InstaContent list, creating a VideoPreviewFragment for each position with the
 * shared username; the page count follows the list's size.
 */
package adapters2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragments.VideoPreviewFragment;

import com.welvanor.luv.bean.graph.InstaContent;

import java.util.ArrayList;

public class InstaContentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    Context context;
    String username;
    ArrayList<InstaContent> contents;
    /**
     * Holds the most recently created fragment. The pager also calls getItem for neighbouring
     * pages, so this need not be the page on screen.
     */
    public VideoPreviewFragment contentFragment;

    public InstaContentPagerAdapter(FragmentManager fragmentManager, Context context, ArrayList<InstaContent> contents, String username) {
        super(fragmentManager);
        this.contents = contents;
        this.context = context;
        this.username = username;
    }

    @Override
    public Fragment getItem(int position) {
        InstaContent instaContent = contents.get(position);
        contentFragment = new VideoPreviewFragment(instaContent, username);
        return contentFragment;
    }

    @Override
    public int getCount() {
        return contents.size();
    }
}
