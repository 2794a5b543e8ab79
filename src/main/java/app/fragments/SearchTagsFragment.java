/*
 * Shows hashtag search results in a vertical list hosted by SearchActivity. onCreateView builds
 * the list and its adapter. The host then passes each search response to onSearchResult, which
 * refills the tag list owned by the activity and shows either the rows or an empty-state tip.
 * onSearchResult needs onAttach and onCreateView to have run first, since it uses the saved
 * context, the binding and the adapter.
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

import adapters2.TagAdapter;

public class SearchTagsFragment extends Fragment {


    public RefreshListBinding binding;
    private Context context;
    public TagAdapter adapter;

    public SearchTagsFragment() {
        // Required empty public constructor
    }

    /**
     * The list being refilled is SearchActivity.userTagArrayList, reached by casting the attached
     * context. The host must therefore be a SearchActivity, and the response body must be
     * non-null.
     */
    public void onSearchResult(final Response<SearchTagModel> searchTagResponse) {
        ((SearchActivity) this.context).userTagArrayList.clear();
        this.adapter.notifyDataSetChanged();
        // A null hashtag list and an empty one both fall through to the empty state.
        if (searchTagResponse.body().getHashtags() != null && searchTagResponse.body().getHashtags().size() > 0) {
            binding.llRoot.setVisibility(View.GONE);
            this.adapter.notifyDataSetChanged();
            ((SearchActivity) this.context).userTagArrayList.addAll(searchTagResponse.body().getHashtags());
            // The list was cleared above, so the inserted range always starts at 0; for 5 tags it
            // covers positions 0 to 4.
            this.adapter.notifyItemRangeInserted(0, ((SearchActivity) this.context).userTagArrayList.size());
            return;
        }
        binding.llRoot.setVisibility(View.VISIBLE);
        // The empty state shows only the tip text and keeps its icon hidden.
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


        // Pull-to-refresh is off; rows change only through onSearchResult.
        binding.swipeRefresh.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new TagAdapter(this.context);
        binding.recyclerView.setAdapter(this.adapter);

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
