/*
 * Tests the quotes flow against the local backend: the hub's quote row, QuotesActivity's category
 * tabs and their paging, and the quote viewer's save and share. The static block makes Retrofit
 * hand its callbacks to the main looper, so every reply is processed while waitUntil or settle
 * idles that looper. Each test starts the backend and points the app at it through
 * LuvAppPreferences before any screen is built. The helpers openHub, openQuotesFromHub, page and
 * openViewer then walk the screens in a user's order, and row scrolls a list until a position is
 * bound. settle idles for a fixed time and asserts nothing, so callers can check afterwards that
 * counts did not change.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_activity.QuotesActivity;
import com.welvanor.luv.luv_fragment.DF_Liked_Quotes;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/** Quotes: the hub's quote row, QuotesActivity's category pages (get-all-quotes), the quote viewer's save and share. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    static {
        // Retrofit chooses its platform once, from java.vm.name: as on a device, its callbacks
        // must come back on the main looper (the JVM platform calls them on OkHttp's thread).
        String vm = System.getProperty("java.vm.name");
        // The VM name must read "Dalvik" at the moment Retrofit's Platform class is initialised.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName loads and initialises Platform now, fixing its choice while the name
            // is still "Dalvik".
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            // Without Retrofit on the classpath, nothing in this class can work, so it fails at
            // once.
            throw new AssertionError(e);
        } finally {
            // The real VM name is restored in every case, so later code sees the JVM's own value.
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Reassigned in the long-category test when the server restarts with changed data.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(new File("example/backend"), 0);
        // The base URL is stored before any activity starts, so every request the screens make
        // goes to this server.
        LuvAppPreferences.setBaseUrl(RuntimeEnvironment.getApplication(), backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper, frames included, until the condition holds. */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        TestSupport.waitFor(what, () -> {
            // Each poll first advances the main looper by 20 ms, which runs Retrofit callbacks and
            // frames, and then checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Lets pending replies arrive, for checks that nothing more happens. */
    private static void settle() throws InterruptedException {
        // 25 rounds of 20 ms looper time plus 20 ms real sleep, about half a second of each, with
        // no assertion of its own.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first matters because positions off screen have no holder, so waiting alone
        // would never end.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The hub, once its quote row holds the dashboard's first category: 20 themes and the "more" card. */
    private static MoreToolsActivity openHub() throws InterruptedException {
        MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        RecyclerView quotes = hub.findViewById(R.id.rvQuotes);
        // The adapter is null until the dashboard reply arrives.
        waitUntil("hub quotes", () -> quotes.getAdapter() != null);
        // 21 rows, 20 themes plus the "more" card, so the "more" card sits at position 20.
        assertEquals(21, quotes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.cv_quotes).getVisibility());
        return hub;
    }

    /** The hub's "more" card opens QuotesActivity. */
    private static QuotesActivity openQuotesFromHub() throws InterruptedException {
        MoreToolsActivity hub = openHub();
        // Position 20 is the "more" card, and tapping it starts QuotesActivity.
        row(hub.findViewById(R.id.rvQuotes), 20).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QuotesActivity.class, next).setup().get();
    }

    private static RecyclerView page(QuotesActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        // instantiateItem is used to get the fragment behind the given tab position.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return page.getView().findViewById(R.id.rv_new_images_videos);
    }

    /** Taps a quote's thumb and returns the quote viewer's row for it. */
    private static View openViewer(FragmentActivity screen, View thumb, int position) throws InterruptedException {
        thumb.performClick();
        // The viewer is a fragment tagged "LikedQuotes", shown after the tap on the thumb.
        waitUntil("quote viewer", () -> screen.getSupportFragmentManager().findFragmentByTag("LikedQuotes") != null);
        DF_Liked_Quotes viewer = (DF_Liked_Quotes) screen.getSupportFragmentManager().findFragmentByTag("LikedQuotes");
        // The viewer's row at the same position as the tapped thumb.
        return row(viewer.binding.rvLikedQuotes, position).itemView;
    }

    private static File saved(Activity activity, String name) {
        // Plain string concatenation, so the directory string must end with a separator.
        return new File(LuvGlobals.getQuotesDirectory(activity) + name);
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LuvGlobals.STORAGE_PERMISSIONS);
    }

    @Test
    public void openViewerSurvivesRecreation() throws Exception {
        MoreToolsActivity hub = openHub();
        row(hub.findViewById(R.id.rvQuotes), 20).itemView.performClick();
        ActivityController<QuotesActivity> quotes = Robolectric.buildActivity(QuotesActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        // Row 1 of the first category's page is opened in the viewer before the activity is
        // recreated.
        openViewer(quotes.get(), row(page(quotes.get(), 0), 1).itemView, 1);
        // recreate() destroys the activity and rebuilds it from saved state.
        quotes.recreate();
        settle();
        // The viewer fragment is restored under its tag in the new activity.
        assertNotNull(quotes.get().getSupportFragmentManager().findFragmentByTag("LikedQuotes"));
    }

    @Test
    public void hubOpensCategoriesAndFirstCategoryLoadsSecondPageWithImages() throws Exception {
        QuotesActivity screen = openQuotesFromHub();

        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        // Two categories come from the catalog, one tab each.
        assertEquals(2, tabs.getTabCount());
        // Tab labels live in custom tab views, in their textView1.
        assertEquals("Love Quotes", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.textView1)).getText().toString());
        assertEquals("Life Quotes", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.textView1)).getText().toString());

        // a full first batch (20) asks get-all-quotes for the rest of the category
        RecyclerView list = page(screen, 0);
        // Position 19 is the last row of the first batch of 20.
        list.scrollToPosition(19);
        // 21 rows: the 20 first-batch themes plus the one theme, 121, left in the category.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 21);
        ImageView last = row(list, 20).itemView.findViewById(R.id.ivThumb);
        // Waits until the last row's thumb has loaded as a bitmap from the server.
        waitUntil("thumb of theme 121", () -> last.getDrawable() instanceof BitmapDrawable);
        // The load-more spinner is hidden once the second batch arrives.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.pb_load_more).getVisibility());
    }

    @Test
    public void shortCategoryAndFinishedCategoryAskForNoMore() throws Exception {
        QuotesActivity screen = openQuotesFromHub();
        RecyclerView full = page(screen, 0);
        RecyclerView shortList = page(screen, 1);
        full.scrollToPosition(19);
        waitUntil("second page", () -> full.getAdapter().getItemCount() == 21);

        // after the second batch no request follows (another would repeat theme 121);
        // a first batch under 20 never asks (a request would repeat both themes)
        row(full, 20);
        // A 10000 px scroll reaches the bottom of each list, where another load would start if one
        // were due.
        full.scrollBy(0, 10000);
        row(shortList, 1);
        shortList.scrollBy(0, 10000);
        settle();
        // Counts unchanged after settle: 21 and 2, so neither list asked again.
        assertEquals(21, full.getAdapter().getItemCount());
        assertEquals(2, shortList.getAdapter().getItemCount());
    }

    @Test
    public void longCategoryShowsEveryThemeOnceInGridAndViewer() throws Exception {
        // A temporary data folder holding only a changed catalog.json.
        File data = Files.createTempDirectory("backend").toFile();
        JsonObject catalog = JsonParser.parseString(new String(Files.readAllBytes(new File("example/backend/catalog.json").toPath()), "UTF-8")).getAsJsonObject();
        // The themes of the first quotes category, which the copies below are added to.
        JsonArray themes = catalog.getAsJsonArray("quotes").get(0).getAsJsonObject().getAsJsonArray("themes");
        // 24 copies of the first theme, ids 122 to 145, so the category grows from 21 to 45
        // themes.
        for (int id = 122; id <= 145; id++) {
            JsonObject theme = themes.get(0).getAsJsonObject().deepCopy();
            theme.addProperty("id", id);
            themes.add(theme);
        }
        Files.write(new File(data, "catalog.json").toPath(), catalog.toString().getBytes("UTF-8"));
        // The server restarts on the new folder and the base URL is pointed at its new address.
        backend.stop();
        backend = BackendServer.start(data, 0);
        LuvAppPreferences.setBaseUrl(RuntimeEnvironment.getApplication(), backend.baseUrl());

        QuotesActivity screen = openQuotesFromHub();
        RecyclerView grid = page(screen, 0);
        // The viewer is opened before the rest of the category loads, so its list must take the
        // later pages too.
        openViewer(screen, row(grid, 1).itemView, 1);
        DF_Liked_Quotes viewer = (DF_Liked_Quotes) screen.getSupportFragmentManager().findFragmentByTag("LikedQuotes");
        grid.scrollToPosition(19);
        // Scrolling the grid to row 19 starts the load of the remaining themes while the viewer is
        // still open.
        waitUntil("the rest of the category", () -> grid.getAdapter().getItemCount() > 20);
        settle();
        // 45 in both the grid and the viewer: each theme appears once, with nothing missing and
        // nothing doubled.
        assertEquals(45, grid.getAdapter().getItemCount());
        assertEquals(45, viewer.binding.rvLikedQuotes.getAdapter().getItemCount());
    }

    @Test
    public void savingAQuoteWritesItsImageAndShareSendsTheFile() throws Exception {
        // Storage is granted first, so saving writes at once instead of asking.
        grantStorage();
        QuotesActivity screen = openQuotesFromHub();
        // Row 1 of the first category is theme 102, hence the file name 102.jpg.
        View quote = openViewer(screen, row(page(screen, 0), 1).itemView, 1);
        File file = saved(screen, "102.jpg");
        assertFalse(file.exists());

        quote.findViewById(R.id.iv_save).performClick();
        waitUntil("saved toast", () -> "Download successful".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is byte-for-byte the image the server holds.
        assertArrayEquals(Files.readAllBytes(new File("example/backend/quotes/102.jpg").toPath()), Files.readAllBytes(file.toPath()));

        quote.findViewById(R.id.iv_share).performClick();
        // Share starts a chooser for result, and its EXTRA_INTENT is the ACTION_SEND intent.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, pointing to the saved
        // file.
        assertEquals("rolex.video.status.maker.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Quotes/102.jpg"));
    }

    @Test
    public void hubQuoteShareDownloadsFirstSaveTwiceDoesNotAndNoPermissionDownloadsNothing() throws Exception {
        MoreToolsActivity screen = openHub();
        // Row 0 of the hub's quote row is theme 101.
        View thumb = row(screen.findViewById(R.id.rvQuotes), 0).itemView.findViewById(R.id.ivThumb);
        View quote = openViewer(screen, thumb, 0);

        // without the storage grant the app only asks for it
        quote.findViewById(R.id.iv_save).performClick();
        settle();
        // The permission request is recorded as an activity started for result with request code
        // 1234.
        assertEquals(1234, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        assertFalse(saved(screen, "101.jpg").exists());

        grantStorage();
        // Share on a quote that is not yet saved downloads it first and only then opens the
        // chooser.
        quote.findViewById(R.id.iv_share).performClick();
        waitUntil("chooser after download", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        assertTrue(saved(screen, "101.jpg").exists());
        Intent send = shadowOf(screen).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/101.jpg"));

        // A second save of a file that already exists shows a toast and starts nothing.
        quote.findViewById(R.id.iv_save).performClick();
        assertEquals("Already downloaded!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }
}
