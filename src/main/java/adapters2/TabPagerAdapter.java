/*
 * Supplies a pager with two pages, an accounts search fragment and a tags search fragment, and
 * takes their titles from string resources. FragmentPagerAdapter decides when getItem() runs, so
 * the public fragment fields stay null until the first call for their position.
 */
package adapters2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.fragments.SearchTagsFragment;
import app.fragments.SearchUsersFragment;

import rolex.video.status.maker.R;

/**
 * Two fixed pages: position 0 is accounts and 1 is tags. Each field holds the last fragment getItem()
 * created, so it changes whenever getItem() runs again.
 */
public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public SearchUsersFragment accountsFragment;
    Context context;
    public SearchTagsFragment tagsFragment;

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm, Context context2) {
        super(fm);
        this.context = context2;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position != 0) {
            // Any position other than 0 or 1 gets a null title. The empty prefix leaves the text
            // the same as getString().
            return position != 1 ? null : new StringBuilder().append("").append(this.context.getString(R.string.tags)).toString();
        } else {
            return new StringBuilder().append("").append(this.context.getString(R.string.accounts)).toString();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null; a getCount() of 2 keeps the pager from asking
        // for them.
        if (position == 0) {
            this.accountsFragment = new SearchUsersFragment();
            return this.accountsFragment;
        } else if (position != 1) {
            return null;
        } else {
            this.tagsFragment = new SearchTagsFragment();
            return this.tagsFragment;
        }
    }
}
