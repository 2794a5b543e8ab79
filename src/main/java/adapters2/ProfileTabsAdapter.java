/*
 * Supplies two fixed tabs: position 0 is a FollowingFragment titled with the following string, and
 * position 1 is a FollowFragment titled with the story string.
 */
package adapters2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragments.FollowFragment;
import app.fragments.FollowingFragment;

import rolex.video.status.maker.R;

public class ProfileTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    Context context;
    /**
     * Each getItem call for its position replaces these fields with the newly created fragment.
     */
    public FollowingFragment followingFragment;
    public FollowFragment storyFragment;

    public ProfileTabsAdapter(FragmentManager fragmentManager, Context context) {
        // Behavior 1 means only the current page's fragment is resumed; the others stop at
        // STARTED.
        super(fragmentManager, 1);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "" + context.getString(R.string.following);
            case 1:
                return "" + context.getString(R.string.story);
            default:
                // Not reached while getCount returns 2.
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                followingFragment = new FollowingFragment();
                return followingFragment;
            }
            case 1: {
                storyFragment = new FollowFragment();
                return storyFragment;
            }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
