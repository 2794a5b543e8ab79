/*
 * Shows quote themes in a two-column staggered grid and fetches one extra page from the server
 * when the user scrolls near the end. The constructor takes the initial list and theme id; a list
 * of exactly 20 items marks more quotes as available and records their ids, which fetchQuotes
 * sends along with the theme id. isLoading and hasMoreQuotes gate every scroll-triggered fetch.
 * Each fetched page is appended both to the grid and, when one exists, to the DF_Liked_Quotes
 * pager dialog. That dialog is opened through openLikedQuotes and can itself ask for more through
 * LoadMoreListener.
 */
package com.welvanor.luv.luv_fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welvanor.luv.luv_model.allquotes.AllQuotesModel;
import com.welvanor.luv.luv_model.dashboardmodel.Quote;
import com.welvanor.luv.luv_model.dashboardmodel.Theme;
import com.welvanor.luv.luvretrofit.LuvRetrofitClient;
import com.welvanor.luv.luvretrofit.LuvRetrofitInterfaces;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import app.databinding.FabListBaseBinding;

import java.util.ArrayList;
import java.util.List;

import adapters.ThemeCardAdapter;

import rolex.video.status.maker.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuotesFragment extends Fragment {

    private FabListBaseBinding binding;
    private Activity activity;
    private RecyclerView.LayoutManager layoutManager;
    String mainUrl;
    ArrayList<Theme> quotes = new ArrayList<>();
    ThemeCardAdapter adapter;


    /**
     * The start page handed to the dialog as ScrollPos; it is read each time the dialog is opened.
     */
    public int scrollPosition = 0;

    private boolean isLoading = false;          // Prevent duplicate API calls
    private boolean hasMoreQuotes = false;        // API has more quotes or not

    /**
     * Ids of the constructor's list, filled only when that list has exactly 20 items; nothing else
     * adds to it, so every fetch sends the same ids.
     */
    private ArrayList<Integer> quoteIds = new ArrayList<>();
    private int themeId = 0;

    /**
     * Turns the ids into a comma-separated string: List.toString gives "[4, 9, 15]", the brackets
     * are removed and the ends trimmed, giving "4, 9, 15" with the inner spaces kept. An empty
     * list gives an empty string.
     */
    private String getQuoteIdsString() {
        if (!quoteIds.isEmpty()) {
            String result = quoteIds.toString();

            // Remove [ and ]
            result = result.replace("[", "").replace("]", "");

            // Trim spaces
            result = result.trim();

            return result;
        } else {
            return "";
        }
    }

    /**
     * Requests quotes for themeId, sending allId as the id list, and appends the first returned
     * Quote's themes to the grid. Whatever the server answers, whether success or status false,
     * the progress bar is hidden, isLoading is cleared and hasMoreQuotes becomes false, so at most
     * one page loads after a response. A failure or a missing network leaves hasMoreQuotes as it
     * was, so the next scroll can try again.
     */
    private void fetchQuotes(String allId) {
        if (GlobalConstant.isNetworkAvailable(activity)) {


            LuvRetrofitInterfaces api = LuvRetrofitClient.createRetrofit(requireActivity())
                    .create(LuvRetrofitInterfaces.class);

            api.getAllQuotes(themeId, allId).enqueue(new Callback<AllQuotesModel>() {
                @Override
                public void onResponse(Call<AllQuotesModel> call, Response<AllQuotesModel> response) {

                    if (response.body() != null && response.body().getStatus()) {


                        // Only the first entry of the returned quotes list is read; its themes are
                        // copied so the same data can be appended here and handed separately to
                        // the dialog.
                        List<Theme> newQuotesList = new ArrayList<>(((Quote) response.body().getData().getQuotes().get(0)).getThemes());


                        // insertStart is the old size, so with 20 items shown, a 20-item page
                        // notifies positions 20 to 39.
                        int insertStart = quotes.size();
                        quotes.addAll(newQuotesList); // Add new items to existing list
                        adapter.notifyItemRangeInserted(insertStart, newQuotesList.size());

                        // Update DF_Liked_Quotes dataset also
                        if (likedQuotesFragment!=null) {
                            // A fresh list is built because the dialog holds its own copy of
                            // quotes, taken when it was opened, and that copy must be extended
                            // separately.
                            likedQuotesFragment.addQuotes(new ArrayList<>(((Quote) response.body().getData().getQuotes().get(0)).getThemes())); // add only response list
                        }


                    }

                    binding.pbFirst.setVisibility(View.GONE);
                    isLoading = false;
                    hasMoreQuotes = false;

                }

                @Override
                public void onFailure(Call<AllQuotesModel> call, Throwable t) {

                    // Cancelled calls are not logged, but they still reset the loading state
                    // below.
                    if (!call.isCanceled()) {
                        Log.e("WebAPI>>>", Log.getStackTraceString(t));
                    }
                    isLoading = false;
                    binding.pbFirst.setVisibility(View.GONE);
                }


            });
        } else {
            // Without a network the flag and the progress bar are reset right away, so the next
            // scroll event can try again.
            isLoading = false;
            binding.pbFirst.setVisibility(View.GONE);
        }

    }


    private void onScrollTopClicked(View v) {
        binding.rvList.scrollToPosition(0);
    }


    public QuotesFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the caller's list itself, not a copy, so fetched pages also appear in it. Only a list
     * of exactly 20 items enables paging: 20 sets hasMoreQuotes and records the ids, while 19 or
     * 21 leaves paging off and quoteIds empty.
     */
    public QuotesFragment(ArrayList<Theme> quotes, String mainUrl, int  theme_id) {
        this.mainUrl = mainUrl;
        themeId  = theme_id;
        this.quotes = quotes;
        if (this.quotes.size()==20) {
            hasMoreQuotes = true;
            for (Theme quote : this.quotes) {
                quoteIds.add(quote.getId());
            }
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotes, container, false);
        activity = getActivity();
        // Two vertical columns; the span-indexed position arrays are read in onScrolled below.
        final StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        layoutManager = staggeredLayoutManager;
        binding.rvList.setLayoutManager(staggeredLayoutManager);
        binding.rvList.addItemDecoration(new QuotesFragment.ItemSpacingDecoration(10));
        binding.rvList.setHasFixedSize(true);
        adapter = new ThemeCardAdapter(activity, quotes, mainUrl, this);
        binding.rvList.setAdapter(adapter);
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both calls return one position per span, and only the first column's entry is
                // checked.
                int[] topPosition = staggeredLayoutManager.findFirstVisibleItemPositions(null);

                int[] intArrayVisibleItem = staggeredLayoutManager.findLastVisibleItemPositions(null);

                // The scroll-to-top button appears once the first column's top item is past
                // position 5, for example at 6, and hides again at 5 or lower.
                if(topPosition[0]>5) {
                    binding.fabAdd.show();
                }
                else{
                    binding.fabAdd.hide();
                }

                // A fetch starts when the first span's findLastVisibleItemPositions value comes within 6 of adapter.getItemCount(), and
                // only while both flags allow it.
                if ((intArrayVisibleItem[0] > adapter.getItemCount() - 6) && !isLoading && hasMoreQuotes) {

                    // isLoading is set before the request so the many onScrolled events during it
                    // do not start a second fetch; with 20 items the trigger fires once the first
                    // column's last visible position exceeds 14.
                    isLoading = true;
                    binding.pbFirst.setVisibility(View.VISIBLE);
                    fetchQuotes(getQuoteIdsString());
                }

            }


        });
        // Jumps straight to the first item without animation.
        binding.fabAdd.setOnClickListener(this::onScrollTopClicked);

        return binding.getRoot();
    }



    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

    }

    /**
     * The dialog last created by showLikedQuotesDialog; fetchQuotes pushes each new page into it
     * when it is set.
     */
    public DF_Liked_Quotes likedQuotesFragment;

    // Callback used by DF_Liked_Quotes to request more quotes
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Reads the field when it runs, so if another dialog was created during the 500 ms wait, that
     * newer instance is the one shown.
     */
    private void showLikedQuotesFallback() {
        try {
            likedQuotesFragment.show(requireActivity().getSupportFragmentManager(), "LikedQuotes");
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Replaces any earlier dialog instance with a new one on each call, closing the old one first
     * if it is on screen. The new dialog gets scrollPosition as its start page, mainUrl, and a
     * copy of the current list, and its load-more callback fetches only while no fetch is running
     * and more quotes are expected.
     */
    private void showLikedQuotesDialog() {
        if (likedQuotesFragment != null) {
            // If somehow already added, dismiss first
            if (likedQuotesFragment.isAdded() && likedQuotesFragment.isVisible()) {
                likedQuotesFragment.dismiss();
            }
            likedQuotesFragment = null;
        }

        likedQuotesFragment = new DF_Liked_Quotes(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isLoading && hasMoreQuotes) {
                    fetchQuotes(getQuoteIdsString());
                }
            }
        });

        Bundle args = new Bundle();
        args.putInt("ScrollPos", scrollPosition);
        args.putString("mainurl", mainUrl);
        args.putSerializable("quotelist", new ArrayList<>(quotes));
        likedQuotesFragment.setArguments(args);
        try {
            // If this throws, one retry runs 500 ms later through showLikedQuotesFallback on the
            // same instance; a failure of that retry is ignored.
            likedQuotesFragment.show(requireActivity().getSupportFragmentManager(), "LikedQuotes");
        } catch (Exception e) {
            // Fallback: wait a bit and retry
            new Handler().postDelayed(this::showLikedQuotesFallback, 500);
        }
    }

    public void openLikedQuotes() {
        showLikedQuotesDialog();
    }





}
