/*
 * Supplies the three profile tabs (feed, reels and story), each built for the same User. It keeps
 * the most recently created fragment of each kind in a public field for outside access.
 */
package adapters2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.StoryFragment;
import app.fragments.UserFeedFragment;
import app.fragments.UserReelsFragment;

import com.welvanor.luv.bean.User;

import rolex.video.status.maker.R;

public class ProfilePagerAdapter extends FragmentPagerAdapter {
    Context context;
    User user;
    public UserFeedFragment feedFragment;
    public StoryFragment storyFragment;
    public UserReelsFragment reelsFragment;


    public ProfilePagerAdapter(FragmentManager fn, Context context, User user) {
        super(fn);
        this.user = user;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getPageTitle and getItem; positions 0 to 2 are the only
        // ones with titles and fragments.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "" + context.getString(R.string.feed);
            case 1:
                return "Reels";
            case 2:
                return "" + context.getString(R.string.story);
            default:
                return null;
        }
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already in the
     * manager, so each public field is set lazily and stays null until its tab is first created.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                feedFragment = new UserFeedFragment(user);
                return feedFragment;
            case 1:
                reelsFragment = new UserReelsFragment(user);
                return reelsFragment;
            case 2:
                storyFragment = new StoryFragment(user);
                return storyFragment;
            default:
                return null;
        }
    }

}
