/*
 * Fills a ViewPager2 with one page per entry in the categories list. Each page's fragment is built
 * when the pager asks for it, from that category's templates, id and optional sort order.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_model.dashboard.Category;

import java.util.List;

import app.category.CategoryFragment;

/**
 * Home-screen pager: one CategoryFragment per dashboard category, seeded with the templates the
 * dashboard already sent for it; the fragment pages on from there.
 */
public class CategoryPagerAdapter extends FragmentStateAdapter {
    private final List<Category> categories;
    private final List<TabLayout.Tab> tabs;

    public CategoryPagerAdapter(@NonNull FragmentManager fragmentManager, List<Category> categories,
                                List<TabLayout.Tab> tabs, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.categories = categories;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to getItemCount() - 1, so it indexes categories directly. The list
        // is kept, not copied, so any outside change must be reported to the adapter to keep the
        // page count and the pages in step.
        Category category = categories.get(position);
        CategoryFragment fragment = new CategoryFragment(category.getTemplates(), category.getCategoryId());
        // A null sort order leaves the fragment's own sortBy value in place instead of overwriting
        // it with null.
        if (category.getSortBy() != null) {
            fragment.sortBy = category.getSortBy();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
