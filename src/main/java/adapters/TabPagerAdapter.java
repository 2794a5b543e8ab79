/*
 * Drives a tab pager whose count and titles come from the titles list. Page 0 is a
 * NewStatusFragment and every other position a DownloadedFragment. instantiateItem records each
 * page it returns as a weak reference by position, so getExistingFragment can later hand back the
 * live fragment, or null once none is held.
 */
package adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.category.DownloadedFragment;
import app.category.NewStatusFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Set only when getItem builds page 0. A page the base class reuses or restores without
     * calling getItem leaves this unchanged, while getExistingFragment still sees it.
     */
    public NewStatusFragment firstFragment;
    /**
     * Weak references keep this map from holding pages alive. Entries are replaced on each
     * instantiateItem and are never cleared in destroyItem.
     */
    private final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<WeakReference<Fragment>>();
    private ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm, 1);
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<Fragment>(fragment));
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                firstFragment = new NewStatusFragment();
                return firstFragment;

            default:
                return new DownloadedFragment();


        }

    }

    /**
     * Returns null for a position never instantiated or whose fragment has been collected.
     */
    public Fragment getExistingFragment(int i) {
        WeakReference<Fragment> weakReference = fragments.get(i);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

}
