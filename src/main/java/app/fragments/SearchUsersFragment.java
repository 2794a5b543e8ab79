/*
 * Shows user search results in a vertical list hosted by SearchActivity. The adapter is built in
 * onCreateView. Each search response later passed to onSearchResult refills the user list held by
 * the activity, then shows either the rows or an empty-state tip. onSearchResult relies on
 * onAttach and onCreateView having run first.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.other_tools.activity.SearchActivity;

import app.databinding.RefreshListBinding;

import rolex.video.status.maker.R;

import retrofit2.Response;

import adapters2.AccountAdapter;

public class SearchUsersFragment extends Fragment {


    public RefreshListBinding binding;
    private Context context;
    public AccountAdapter adapter;
    public SearchUsersFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the users from a SearchTagModel response and writes them into
     * SearchActivity.userModelArrayList. The attached context must be a SearchActivity, and the
     * body and its user list must be non-null.
     */
    public void onSearchResult(final Response<SearchTagModel> searchTagResponse) {
        ((SearchActivity) this.context).userModelArrayList.clear();
        this.adapter.notifyDataSetChanged();
        if (searchTagResponse.body().getUsers().size() > 0) {
            binding.llRoot.setVisibility(View.GONE);
            ((SearchActivity) this.context).userModelArrayList.addAll(searchTagResponse.body().getUsers());
            // After the clear, the insert runs from position 0; 3 users give positions 0 to 2.
            this.adapter.notifyItemRangeInserted(0, ((SearchActivity) this.context).userModelArrayList.size());
            return;
        }
        // Zero users shows the tip text with the icon hidden.
        binding.llRoot.setVisibility(View.VISIBLE);
        binding.ivIcon.setVisibility(View.GONE);
        binding.tvEmpty.setText(this.context.getResources().getString(R.string.search_empty_tip));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = (RefreshListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_follow_user, container, false);

        // The refresh gesture is disabled; content arrives only through onSearchResult.
        binding.swipeRefresh.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new AccountAdapter(this.context);

        binding.recyclerView.setAdapter(this.adapter);

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
