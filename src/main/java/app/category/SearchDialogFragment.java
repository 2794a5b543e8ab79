/*
 * Full-screen search dialog that filters the host activity's searchArrayList as the user types and
 * hands the submitted query back to that host. It works only with LuvMainActivity or
 * LuvVideoListByCatActivity as host, reading their list and writing their search fields. A JSON
 * list of categories passed in the arguments fills a second list shown through
 * TrendingSearchAdapter. Submitting dismisses the dialog and asks the host to show an interstitial
 * ad.
 */
package app.category;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvVideoListByCatActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoCat;

import app.databinding.SearchListBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import adapters.TrendingSearchAdapter;
import adapters.SearchTemplateAdapter;

import rolex.video.status.maker.R;

public class SearchDialogFragment extends DialogFragment {

    private Activity activity;
    private SearchListBinding binding;
    private TrendingSearchAdapter categoryAdapter;
    private SearchTemplateAdapter searchAdapter;
    /**
     * Filled once from the "CategoryObject" argument in onCreateView.
     */
    private ArrayList<LuvModelVideoCat> categories = new ArrayList<>();


    /**
     * On the keyboard's search action with non-empty text, stores the query and a click tag on the
     * host, dismisses, then asks the host to show an interstitial ad. It returns true for every
     * search action, even with empty text or an unknown host, so the keyboard's default handling
     * is consumed; other actions return false.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!binding.searchInput.getText().toString().equals("")) {
                if (activity instanceof LuvMainActivity) {
                    dismiss();
                    ((LuvMainActivity) activity).strClickButton = "SearchVid";
                    ((LuvMainActivity) activity).strSearch = binding.searchInput.getText().toString();
                    ((LuvMainActivity) activity).showInterstitialAd();
                } else if (activity instanceof LuvVideoListByCatActivity) {
                    dismiss();
                    ((LuvVideoListByCatActivity) activity).mClickButton = "SearchVid";
                    ((LuvVideoListByCatActivity) activity).strSearch = binding.searchInput.getText().toString();
                    ((LuvVideoListByCatActivity) activity).showInterstitialAd();
                }
            }
            return true;
        }
        return false;
    }

    private void onClearClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.searchInput.setText("");
    }

    private void onCloseClick(View view) {
        LuvGlobals.playSound(activity, R.raw.button_tap);
        binding.searchInput.setText("");
        dismiss();
    }

    /**
     * Keeps the host's entries that contain the query, case-insensitively and in their original
     * order: "Love" matches "lovely song". Null entries are skipped, and any other host type
     * yields an empty result.
     */
    private void filterResults(String query) {
        ArrayList<String> temp = new ArrayList<>();
        if (activity instanceof LuvMainActivity) {
            for (String string : ((LuvMainActivity) activity).searchArrayList) {
                if (string != null && string.toLowerCase().contains(query.toLowerCase())) {
                    temp.add(string);
                }
            }
        } else if (activity instanceof LuvVideoListByCatActivity) {
            for (String string : ((LuvVideoListByCatActivity) activity).searchArrayList) {
                if (string != null && string.toLowerCase().contains(query.toLowerCase())) {
                    temp.add(string);
                }
            }
        }

        searchAdapter.updateSearch(temp, query);
    }

    /**
     * The dialog can be closed with back or by tapping outside it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SearchDialog);
        setCancelable(true);
    }

    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Draws the status bar in the primary color while the dialog is open.
        if (getDialog() != null) {
            Window window = ((Dialog) getDialog()).getWindow();

            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        // Throws if the fragment has no dialog; otherwise the keyboard opens with the dialog.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_search_category, container, false);
        activity = getActivity();
        binding.searchBar.setOnClickListener((View.OnClickListener) null);
        binding.searchInput.requestFocus();
        Gson gson = new Gson();
        // The argument holds a JSON array that Gson reads into LuvModelVideoCat objects through
        // the TypeToken's generic type; a missing value leaves the categories empty.
        String data = this.getArguments().getString("CategoryObject");
        if (data != null) {
            Type type = new TypeToken<ArrayList<LuvModelVideoCat>>() {
            }.getType();
            categories.addAll(gson.fromJson(data, type));
        }

        categoryAdapter = new TrendingSearchAdapter(this.categories, activity);

        // The search list starts with the host's whole list; with any other host searchAdapter
        // stays null.
        if (activity instanceof LuvMainActivity) {
            searchAdapter = new SearchTemplateAdapter(((LuvMainActivity) activity).searchArrayList, activity);
        } else if (activity instanceof LuvVideoListByCatActivity) {
            searchAdapter = new SearchTemplateAdapter(((LuvVideoListByCatActivity) activity).searchArrayList, activity);
        }

        LinearLayoutManager llm1 = new LinearLayoutManager(activity);
        LinearLayoutManager llm2 = new LinearLayoutManager(activity);

        // secondList shows the categories and firstList shows the search matches.
        binding.secondList.setLayoutManager(llm1);
        binding.firstList.setLayoutManager(llm2);
        binding.secondList.setAdapter(this.categoryAdapter);
        binding.firstList.setAdapter(this.searchAdapter);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Non-empty text swaps the search bar for the clear icon and refilters; clearing the
            // text restores the bar but leaves the last filtered results in the list.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.clearIcon.setVisibility(View.VISIBLE);
                    binding.searchBar.setVisibility(View.GONE);
                    filterResults(s.toString());
                } else {
                    binding.clearIcon.setVisibility(View.GONE);
                    binding.searchBar.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        binding.clearIcon.setOnClickListener(view -> onClearClick(view));

        // The search icon acts as close: it clears the text and calls dismiss().
        binding.searchIcon.setOnClickListener(view -> onCloseClick(view));

        return binding.getRoot();
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
