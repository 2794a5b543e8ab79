/*
 * Shows a list of quote themes as a full-screen, frameless dialog that pages horizontally one item
 * at a time. QuotesFragment builds it with a load-more callback and passes the start position,
 * base URL and a copy of its list through the arguments, which onCreateView reads before wiring
 * the binding, adapter and snap helper. Scrolling asks the callback for more quotes, and
 * QuotesFragment later pushes each fetched page back in through addQuotes. currentPosition and
 * previousPosition follow the page that the snap helper settles on.
 */
package com.welvanor.luv.luv_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.dashboardmodel.Theme;

import app.databinding.LikedQuotesBinding;

import adapters.ThemeDownloadAdapter;

import java.util.ArrayList;

import statuses.EndlessScrollListener;
import statuses.StatusItemAnimator;

import rolex.video.status.maker.R;

public class DF_Liked_Quotes extends DialogFragment {

    public LikedQuotesBinding binding;

    /**
     * Adapter position of the page the snap helper last settled on, and the one before it; both
     * start at the requested ScrollPos and change only when an idle scroll lands on a different
     * page.
     */
    public int currentPosition = 0;
    public int previousPosition = 0;
    int scrollPosition = 0;



    String mainUrl;

    ArrayList<Theme> quotes;

    public ThemeDownloadAdapter adapter;

    private Activity activity;


    // Callback to ask QuotesFragment for more quotes
    QuotesFragment.LoadMoreListener loadMoreListener;

    /**
     * With this constructor loadMoreListener stays null, so onLoadMore below does nothing.
     */
    public DF_Liked_Quotes() {
    }

    public DF_Liked_Quotes(QuotesFragment.LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }



    private void onBackClicked(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        activity.onBackPressed();
    }

    private void onCloseClicked(View v) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        dismiss();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the frameless
        // full-screen theme to apply.
        setStyle(STYLE_NO_FRAME, R.style.QUDemoFullStyle);
        // The binding is inflated here without a parent and is only returned from onCreateView, so
        // its views already exist when listeners are attached there.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_liked_quote, null, false);
        activity = getActivity();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // requestFeature only works before the window's content is set, which is why it runs
            // here, before the view is returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // This listener is overwritten at the end of onCreateView by onCloseClicked, so a tap on
        // ivBack dismisses the dialog rather than going back through the activity.
        binding.ivBack.setOnClickListener(this::onBackClicked);

        Bundle args = getArguments();
        // All three keys are written by QuotesFragment.showLikedQuotesDialog; the list is the
        // dialog's own copy, so later items reach it only through addQuotes.
        scrollPosition = args.getInt("ScrollPos");
        mainUrl = args.getString("mainurl");
        quotes = (ArrayList<Theme>) args.getSerializable("quotelist");
        currentPosition = scrollPosition;
        previousPosition = scrollPosition;

        Window window = getDialog().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        // Clears the light-status-bar flag so the status bar icons draw light on the black bar.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        final WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        adapter = new ThemeDownloadAdapter(mainUrl, quotes, activity);
        // PagerSnapHelper makes each fling settle on exactly one item, which gives page-by-page
        // paging.
        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvLikedQuotes);
        binding.rvLikedQuotes.setLayoutManager(layoutManager);
        if (adapter != null) {
            binding.rvLikedQuotes.setAdapter(adapter);
        }

        // and this is for horizontal item animations
        binding.rvLikedQuotes.setItemAnimator(new StatusItemAnimator());
        EndlessScrollListener scrollListener;
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the view that the snap helper centres on, and its
                    // adapter position becomes the current page.
                    View centerView = snapHelper.findSnapView(layoutManager);

// this code is to determine the current position of snapped views
                    if (currentPosition != layoutManager.getPosition(centerView)) {
                        previousPosition = currentPosition;
                        currentPosition = layoutManager.getPosition(centerView);
                        Log.d("AdViewHolder_id", "current " + currentPosition);
                        Log.d("AdViewHolder_id", "previousPosition " + previousPosition);
                    }
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        };

        binding.rvLikedQuotes.addOnScrollListener(scrollListener);

        // The smoothScrollToPosition call with scrollPosition is skipped when adapter.getItemCount() is 0.
        if (adapter.getItemCount() > 0) {
            binding.rvLikedQuotes.smoothScrollToPosition(scrollPosition);
        }

        binding.ivBack.setOnClickListener(this::onCloseClicked);

        return binding.getRoot();
    }



    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An IndexOutOfBoundsException during layout is logged and swallowed, so that layout
            // pass is abandoned instead of crashing the app.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }



    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    /**
     * Appends a fetched page to the dialog's list and notifies only the new range; with 20
     * existing and 20 new items, positions 20 to 39 are inserted. quotes must already be set, so
     * this needs onCreateView to have run.
     */
    public void addQuotes(ArrayList<Theme>newQuotes) {
        int oldSize = quotes.size();
        quotes.addAll(newQuotes);
        if (adapter != null) {
            adapter.notifyItemRangeInserted(oldSize, newQuotes.size());

        }
    }
}
