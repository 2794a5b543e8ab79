/*
 * Builds the three search tabs for accounts, tags and highlights, each a SearchResultFragment
 * created with its type string.
 */
package adapters2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.SearchResultFragment;

import rolex.video.status.maker.R;

/**
 * There are three fixed search tabs. Positions 0 to 2 must agree across getCount(), getPageTitle() and getItem().
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    Context context;

    /**
     * With this constructor, getItem() is called only when the manager has no fragment for that
     * position yet.
     */
    public SearchPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // The first two titles come from string resources, while the third is a fixed
                // literal.
                return ""+context.getString(R.string.accounts);
            case 1:
                return ""+context.getString(R.string.tags);
            case 2:
                return "HIGHLIGHT";
        }
        // A position outside 0 to 2 gets null here and in getItem().
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // "Accounts" and "HIGHLIGHT" are the type strings FavoriteItemAdapter compares;
                // the tags tab uses "Tags".
                return new SearchResultFragment("Accounts");
            case 1:
                return new SearchResultFragment("Tags");
            case 2:
                return new SearchResultFragment("HIGHLIGHT");
        }
        return null;
    }
}
