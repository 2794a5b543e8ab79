package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvanor.luv.bean.ReelsFavoriteData;

import org.litepal.LitePal;

import java.util.ArrayList;

import adapters2.FavoriteAdapter;
import adapters2.FavoriteItemAdapter;

import app.databinding.EmptyListBinding;

import rolex.video.status.maker.R;

/**
 * One favourites tab: the saved ReelsFavoriteData rows of one type ("Accounts", "Tags" or
 * "HIGHLIGHT"). The list is read again on every resume, so entries removed on another screen go
 * away when the user comes back.
 */
public class SearchResultFragment extends Fragment {

    private static final String ARG_TYPE = "type";

    private EmptyListBinding binding;
    private Context context;
    private final ArrayList<ReelsFavoriteData> favorites = new ArrayList<>();

    public SearchResultFragment() {
        // Required empty public constructor, used when the fragment is restored.
    }

    public SearchResultFragment(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        setArguments(args);
    }

    private String getType() {
        return getArguments() == null ? "" : getArguments().getString(ARG_TYPE, "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.favorite_fragment, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Highlights need the adapter that opens StoryHighlightActivity; accounts and tags use the
        // checkable rows.
        if ("HIGHLIGHT".equals(getType())) {
            binding.recyclerView.setAdapter(new FavoriteItemAdapter(favorites, context));
        } else {
            binding.recyclerView.setAdapter(new FavoriteAdapter(favorites, context));
        }
        binding.emptyText.setText(getString(R.string.search_empty_tip));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    private void loadFavorites() {
        binding.progressBar.setVisibility(View.VISIBLE);
        favorites.clear();
        favorites.addAll(LitePal.where("type = ?", getType()).find(ReelsFavoriteData.class));
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        binding.progressBar.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
