/*
 * Supplies one pager page per Quote in the list. The page count and each tab title come from that
 * list, and getItem builds a QuotesFragment from the quote at that position plus the shared
 * category. Each page that instantiateItem hands out is also recorded by position.
 */
package adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welvanor.luv.luv_fragment.QuotesFragment;
import com.welvanor.luv.luv_model.dashboardmodel.Quote;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class QuotePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Weak references let a page be collected without this map keeping it alive. An entry is
     * overwritten when its position is instantiated again and is not removed in destroyItem.
     */
    private final SparseArray<WeakReference<Fragment>> fragments =
            new SparseArray<WeakReference<Fragment>>();

    ArrayList<Quote> quotes;
    String category;

    public QuotePagerAdapter(FragmentManager fm, ArrayList<Quote> quotes, String category) {
        super(fm, 1);
        this.quotes = quotes;
        this.category = category;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {

        return quotes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return quotes.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<Fragment>(fragment));
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The themes list passes through a raw ArrayList cast, so no element type is checked here.
        // The base class calls this only when it holds no fragment for the position.
        return new QuotesFragment((ArrayList) quotes.get(position).getThemes(), category, quotes.get(position).getId());
    }

}
