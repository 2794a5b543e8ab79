/*
 * Drives the category list, search and favourites screens under Robolectric against a
 * BackendServer that is started fresh for each test from a data folder. The @Before hook starts
 * the server on a free port and hands its address to the app through LuvAppPreferences.setBaseUrl.
 * useBackend swaps in another data folder the same way, and @After stops whichever server is
 * current. Helpers open a screen with its intent, read the rendered row titles in adapter order,
 * wait for asynchronous replies through TestSupport.waitFor and fake connectivity through the
 * ConnectivityManager shadow.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvanor.luv.luv_activity.LuvFavouriteVideoListActivity;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_activity.LuvSearchActivity;
import com.welvanor.luv.luv_activity.LuvVideoListByCatActivity;
import com.welvanor.luv.luv_model.LuvModelVideoCat;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/** Category list, search and favourites, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * useBackend reassigns this field, so stopBackend always stops the server that is currently in
     * use.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server pick a free port; the real address is read back with baseUrl on
        // the next line.
        backend = BackendServer.start(new File("example/backend"), 0);
        LuvAppPreferences.setBaseUrl(RuntimeEnvironment.getApplication(), backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The intent LuvMainActivity builds for a category tap. */
    private static Intent categoryIntent(int id, String name, String sortBy) {
        // Two categories; the search dialog's trending test taps row 1 and expects CatID 2,
        // Birthday.
        ArrayList<LuvModelVideoCat> categories = new ArrayList<>(Arrays.asList(
                new LuvModelVideoCat(1, "Love", "newest", ""), new LuvModelVideoCat(2, "Birthday", "popular", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuvVideoListByCatActivity.class);
        intent.putExtra("CatID", id);
        intent.putExtra("CatName", name);
        intent.putExtra("SortBy", sortBy);
        // SearchList and CategoryObject travel as Gson JSON strings, not as parcelable lists.
        intent.putExtra("SearchList", new Gson().toJson(Arrays.asList("Love Hearts", "Birthday Cake")));
        intent.putExtra("CategoryObject", new Gson().toJson(categories));
        return intent;
    }

    /** Titles of the laid-out rows, in adapter order. */
    private static List<String> titles(RecyclerView list) {
        // Child order on screen need not match adapter order after scrolling or recycling, so
        // keying by adapter position sorts the titles. Only laid-out rows are seen, and rows
        // without a tv_video_name view are skipped.
        TreeMap<Integer, String> rows = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_video_name);
            if (title != null) {
                rows.put(list.getChildAdapterPosition(row), title.getText().toString());
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static View row(RecyclerView list, int position) {
        // Works only for a position that is laid out, because findViewHolderForAdapterPosition
        // returns null otherwise; every caller taps a visible row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForTitles(RecyclerView list, String... expected) throws InterruptedException {
        List<String> want = Arrays.asList(expected);
        // The whole visible list must equal the expected one, so an extra or reordered row keeps
        // the wait going.
        TestSupport.waitFor("rows " + want, () -> titles(list).equals(want));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its first load
        // has already been requested when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the given one started, built with the intent it put. */
    private static Intent started(Activity screen) throws InterruptedException {
        // peek leaves the intent queued and the following get removes it, so the next call waits
        // for a newer start.
        TestSupport.waitFor("a started screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; online installs a connected WiFi
        // network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** A data folder with ten "Song" templates in category 1 and page size 8. */
    private static File songCatalog() throws Exception {
        File dir = Files.createTempDirectory("catalog").toFile();
        StringBuilder templates = new StringBuilder();
        for (int id = 1; id <= 10; id++) {
            // Ids 1 to 10 get the titles Song 1 to Song 10 and views equal to their id; the comma
            // is skipped before the first entry.
            templates.append(id > 1 ? "," : "").append("{\"id\":").append(id)
                    .append(",\"category_id\":1,\"title\":\"Song ").append(id).append("\",\"views\":").append(id)
                    .append(",\"width\":720,\"height\":1280}");
        }
        // With page_size 8 the ten templates split into a first page of 8 and a second of 2.
        Files.write(new File(dir, "catalog.json").toPath(), ("{\"page_size\":8,\"categories\":[],\"templates\":["
                + templates + "]}").getBytes("UTF-8"));
        return dir;
    }

    /** Waits for the first page of eight, then scrolls to its end, where the next page is asked for. */
    private static void scrollPastFirstPage(RecyclerView list) throws InterruptedException {
        // Position 7 is the last item of the first page; bringing it on screen lets the list's
        // end-of-scroll check request page 2.
        TestSupport.waitFor("first page", () -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(7);
    }

    private void useBackend(File data) throws Exception {
        // The old server stops first, then the preference is pointed at the new address so later
        // requests reach it.
        backend.stop();
        backend = BackendServer.start(data, 0);
        LuvAppPreferences.setBaseUrl(RuntimeEnvironment.getApplication(), backend.baseUrl());
    }

    private static Fragment searchDialog(LuvVideoListByCatActivity screen) {
        screen.findViewById(R.id.search).performClick();
        // The dialog fragment is added asynchronously; idling the main looper runs the transaction
        // before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag("SearchTemplate");
    }

    private static boolean shown(Activity screen, int childId) {
        // The retry and try-again controls are shown or hidden through their parent, so the
        // parent's visibility is checked.
        return ((View) screen.findViewById(childId).getParent()).isShown();
    }

    @Test
    public void categoryListPagesAndResortsAndOpensPlayer() throws Exception {
        // With newest sort the three Love templates arrive as Letters, Story, Hearts.
        LuvVideoListByCatActivity screen = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Love", "newest"));
        RecyclerView list = screen.findViewById(R.id.rv_video_list);
        // page size 2: the second page (one template) follows when the first is laid out
        waitForTitles(list, "Love Letters", "Love Story", "Love Hearts");
        assertEquals("Love", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        screen.findViewById(R.id.fab_sort).performClick();
        // Choosing Popular in the sort dialog reloads the list in the new order: Story, Hearts,
        // Letters.
        ShadowDialog.getLatestDialog().findViewById(R.id.cvPopular).performClick();
        waitForTitles(list, "Love Story", "Love Hearts", "Love Letters");

        row(list, 0).findViewById(R.id.video_list_thumb).performClick();
        Intent player = started(screen);
        assertEquals(LuvPlayVideoActivityss.class.getName(), player.getComponent().getClassName());
        // Row 0 is now Love Story; the player receives it as Gson JSON, and its id is 12.
        assertEquals(12, new Gson().fromJson(player.getStringExtra("video_object"), LuvModelVideoList.class).getVideoId());
    }

    @Test
    public void adFreeCategoryListOpensTheTappedVideoAndBackCloses() throws Exception {
        // The ad-removal flag is set before the screen opens, so the list is built without ad
        // rows.
        LuvAppPreferences.setRemoveAds(RuntimeEnvironment.getApplication(), true);
        LuvVideoListByCatActivity screen = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Love", "newest"));
        RecyclerView list = screen.findViewById(R.id.rv_video_list);
        waitForTitles(list, "Love Letters", "Love Story", "Love Hearts");

        row(list, 0).findViewById(R.id.video_list_thumb).performClick();
        assertEquals(LuvPlayVideoActivityss.class.getName(), started(screen).getComponent().getClassName());
        // Back goes straight to finishing the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adSlotEveryNinthEntryAcrossPagesOnlyWithAds() throws Exception {
        // Ten templates with page size 8 force a second page, which is where the ad slot falls.
        useBackend(songCatalog());
        RecyclerView list = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Songs", "newest"))
                .findViewById(R.id.rv_video_list);
        scrollPastFirstPage(list);
        // 8 + 2 templates: the slot at 9 falls on the second page and gets the loaded native ad
        TestSupport.waitFor("two pages with ad", () -> list.getAdapter().getItemCount() == 11
                && list.getAdapter().getItemViewType(9) == 2);
        // The templates on either side of the ad slot keep view type 1: 10 templates plus 1 ad
        // make 11 items.
        assertEquals(1, list.getAdapter().getItemViewType(8));
        assertEquals(1, list.getAdapter().getItemViewType(10));

        LuvAppPreferences.setRemoveAds(RuntimeEnvironment.getApplication(), true);
        RecyclerView adFree = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Songs", "newest"))
                .findViewById(R.id.rv_video_list);
        scrollPastFirstPage(adFree);
        // Without ads the two pages give exactly 10 items, all of type 1.
        TestSupport.waitFor("two pages", () -> adFree.getAdapter().getItemCount() == 10);
        for (int i = 0; i < 10; i++) {
            assertEquals(1, adFree.getAdapter().getItemViewType(i));
        }
    }

    @Test
    public void categoryLoadErrorsShowTheirStateAndRetry() throws Exception {
        // With the server stopped the first request fails with a server error, not a connectivity
        // error, so the try-again card shows and the offline retry button does not.
        backend.stop();
        LuvVideoListByCatActivity screen = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Songs", "newest"));
        RecyclerView list = screen.findViewById(R.id.rv_video_list);
        TestSupport.waitFor("server error state", () -> shown(screen, R.id.cv_try_again));
        assertFalse(shown(screen, R.id.retry_button));

        // A working server but no network: try again now hits the offline branch, and the two
        // states swap.
        useBackend(songCatalog());
        setOnline(false);
        screen.findViewById(R.id.cv_try_again).performClick();
        assertFalse(shown(screen, R.id.cv_try_again));
        assertTrue(shown(screen, R.id.retry_button));

        // back online the first page comes; the next one, asked for offline, gets the try-more row
        setOnline(true);
        screen.findViewById(R.id.retry_button).performClick();
        // Back online, retry hides the offline state and loads the first page.
        assertFalse(shown(screen, R.id.retry_button));
        scrollPastFirstPage(list);
        setOnline(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.layout_try_more).isShown());
        setOnline(true);
        // Retry-more while online fetches the second page, giving 10 templates plus the ad.
        screen.findViewById(R.id.tv_retry_more).performClick();
        TestSupport.waitFor("second page", () -> list.getAdapter().getItemCount() == 11);
        assertFalse(screen.findViewById(R.id.layout_try_more).isShown());
    }

    @Test
    public void searchDialogSuggestsAndSearchPagesResults() throws Exception {
        useBackend(songCatalog());
        LuvVideoListByCatActivity category = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Songs", "newest"));
        View dialog = searchDialog(category).getView();
        EditText input = dialog.findViewById(R.id.search_input);
        // Only one of the two SearchList entries contains "bir", and one suggestion is expected.
        input.setText("bir");
        RecyclerView suggestions = dialog.findViewById(R.id.first_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, suggestions.getAdapter().getItemCount());
        input.setText("song");
        // The IME search action submits the typed text, and the category screen starts
        // LuvSearchActivity with it as SearchText.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent search = started(category);
        assertEquals(LuvSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("song", search.getStringExtra("SearchText"));
        RecyclerView results = open(LuvSearchActivity.class, search).findViewById(R.id.rv_video_list);
        scrollPastFirstPage(results);
        // page 2 (two templates) is asked for when page 1 (eight) is laid out; slot 9 holds an ad
        TestSupport.waitFor("two result pages", () -> results.getAdapter().getItemCount() == 11);
        // In search results, as in the category list, slot 9 holds an ad (view type 2).
        assertEquals(2, results.getAdapter().getItemViewType(9));
        // Scrolling to the last index lays out the end of the list; the ad row shows no title, so
        // the last two titles are Song 9 and Song 10.
        results.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> last = titles(results);
        assertEquals(Arrays.asList("Song 9", "Song 10"), last.subList(last.size() - 2, last.size()));
    }

    @Test
    public void trendingCategoryInSearchDialogOpensThatCategory() throws Exception {
        LuvVideoListByCatActivity love = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Love", "newest"));
        // second_list holds the trending categories; row 1 is Birthday, id 2.
        RecyclerView trending = searchDialog(love).getView().findViewById(R.id.second_list);
        shadowOf(Looper.getMainLooper()).idle();
        row(trending, 1).performClick();

        Intent next = started(love);
        // The current category screen finishes when it opens the other category.
        assertTrue(love.isFinishing());
        assertEquals(2, next.getIntExtra("CatID", 0));
        LuvVideoListByCatActivity birthday = open(LuvVideoListByCatActivity.class, next);
        assertEquals("Birthday", ((TextView) birthday.findViewById(R.id.toolbar_title)).getText().toString());
        waitForTitles(birthday.findViewById(R.id.rv_video_list), "Birthday Cake");
    }

    private static Intent searchIntent(String text) {
        return new Intent(RuntimeEnvironment.getApplication(), LuvSearchActivity.class)
                .putExtra("SearchText", text)
                .putExtra("SearchList", new Gson().toJson(Arrays.asList("Love Hearts", "Birthday Cake")));
    }

    @Test
    public void searchWithoutMatchShowsNoResult() throws Exception {
        // "zzz" matches no template, so the list stays empty and the no-result text names the
        // term.
        LuvSearchActivity screen = open(LuvSearchActivity.class, searchIntent("zzz"));
        TextView message = screen.findViewById(R.id.tvNoResultDescription);
        TestSupport.waitFor("no-result state", () -> screen.findViewById(R.id.llNoSearch).isShown());
        assertTrue(message.getText().toString().contains("No result found for term zzz"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());
    }

    @Test
    public void tappedSuggestionSearchesItOnce() throws Exception {
        LuvSearchActivity screen = open(LuvSearchActivity.class, searchIntent("birthday"));
        RecyclerView results = screen.findViewById(R.id.rv_video_list);
        waitForTitles(results, "Birthday Cake");
        // typing searches; submitting lists the matching suggestions
        ((SearchView) screen.findViewById(R.id.svSearchVideo)).setQuery("love", true);
        waitForTitles(results, "Love Hearts", "Love Story");
        RecyclerView suggestions = screen.findViewById(R.id.rv_search_list);
        assertTrue(suggestions.isShown());
        // Tapping the first suggestion, Love Hearts, replaces the results with that one search.
        row(suggestions, 0).performClick();
        waitForTitles(results, "Love Hearts");
        for (int i = 0; i < 10; i++) { // a second, duplicate reply would land in this time
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A single row is left after the wait, so no second reply was appended, and the suggestion
        // list is hidden again.
        assertEquals(Arrays.asList("Love Hearts"), titles(results));
        assertFalse(suggestions.isShown());
    }

    @Test
    public void offlineSearchShowsRetryThatSearchesAgain() throws Exception {
        // The network is off before the screen opens, so its first search shows the offline retry
        // and not the no-result state.
        setOnline(false);
        LuvSearchActivity screen = open(LuvSearchActivity.class, searchIntent("love"));
        assertTrue(shown(screen, R.id.retry_button));
        assertFalse(screen.findViewById(R.id.llNoSearch).isShown());

        setOnline(true);
        screen.findViewById(R.id.retry_button).performClick();
        waitForTitles(screen.findViewById(R.id.rv_video_list), "Love Hearts", "Love Story");
        assertFalse(shown(screen, R.id.retry_button));
    }

    @Test
    public void heartsTappedInListAreFavouritesLastLikedFirst() throws Exception {
        LuvAppPreferences.addLikedVideo(RuntimeEnvironment.getApplication(), 99); // since left the catalog
        RecyclerView category = open(LuvVideoListByCatActivity.class, categoryIntent(1, "Love", "newest"))
                .findViewById(R.id.rv_video_list);
        waitForTitles(category, "Love Letters", "Love Story", "Love Hearts");
        for (int position : new int[] {2, 1, 0, 1}) { // Hearts, Story, Letters, Story again (unliked)
            row(category, position).findViewById(R.id.ivFavourite).performClick();
        }
        // Insertion order is kept: 99 first, then Hearts 11 and Letters 13; Story 12 was added by
        // its first tap and removed by its second.
        assertEquals(Arrays.asList(99, 11, 13), LuvAppPreferences.getLikedVideos(RuntimeEnvironment.getApplication()));

        LuvFavouriteVideoListActivity screen = open(LuvFavouriteVideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuvFavouriteVideoListActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_video_list);
        // Last liked comes first: Letters (13) before Hearts (11). Id 99 is no longer in the
        // catalog, so it produces no row.
        waitForTitles(list, "Love Letters", "Love Hearts");

        row(list, 0).findViewById(R.id.video_list_thumb).performClick();
        Intent player = started(screen);
        // Row 0 is Love Letters, so the player gets id 13.
        assertEquals(13, new Gson().fromJson(player.getStringExtra("video_object"), LuvModelVideoList.class).getVideoId());
    }

    @Test
    public void noFavouritesShowsEmptyStateWhoseButtonGoesBack() throws Exception {
        LuvFavouriteVideoListActivity screen = open(LuvFavouriteVideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuvFavouriteVideoListActivity.class));
        // Idling lets the empty favourites load finish before the empty state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.ll_no_favourites_item).isShown());
        assertFalse(shown(screen, R.id.retry_button));
        assertFalse(shown(screen, R.id.cv_try_again));

        // The back-to-home button finishes the screen.
        screen.findViewById(R.id.cv_back_to_home).performClick();
        TestSupport.waitFor("back", screen::isFinishing);
    }
}
