/*
 * Exercises the home screen under Robolectric against a BackendServer that serves a per-test
 * temporary copy of the example catalog and search names. Each test seeds the remote-config store
 * and runs the splash activity. It then builds the main activity from the intent the splash
 * started, and polls asynchronous loads with TestSupport.waitFor. Several tests rewrite or rename
 * catalog.json mid-test to produce paging, server errors and retries. Billing tests register SKU
 * details through BillingTestHooks and reset them in a finally block so they cannot leak into
 * later tests.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingTestHooks;
import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_activity.LuvAppStatusActivity;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_activity.LuvSearchActivity;
import com.welvanor.luv.luv_activity.LuvSplashActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.luv_utils.LuvNotificationClearService;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/** The home screen (LuvMainActivity): dashboard tabs, category lists, drawer, dialogs, kill switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Temporary directory the backend serves from; it is recreated for every test, so a test that
     * rewrites or renames catalog.json cannot affect another.
     */
    private File data;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Each test starts from an untouched copy of the example catalog and search file.
        data = Files.createTempDirectory("backend").toFile();
        Files.copy(new File("example/backend/catalog.json").toPath(), new File(data, "catalog.json").toPath());
        // The subdirectory must exist first, because Files.copy does not create missing parent
        // directories.
        new File(data, "search-json").mkdir();
        Files.copy(new File("example/backend/search-json/search-json-object.json").toPath(),
                new File(data, "search-json/search-json-object.json").toPath());
        // Port 0 is passed here and the real address is read back through baseUrl() when the store
        // is seeded.
        backend = BackendServer.start(data, 0);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        FileUtils.deleteDirectory(data);
        // Clears the firebase.store system property so its value does not carry into the next
        // test.
        System.clearProperty("firebase.store");
    }

    /** Seeds the example store (config/detail pointing at the backend) with these remote-config values. */
    private LuvMainActivity openMain(String... remoteConfig) throws Exception {
        // A no-op hook, for tests that need nothing done between the splash and the main screen.
        return openMain(() -> { }, remoteConfig);
    }

    private LuvMainActivity openMain(Runnable beforeMain, String... remoteConfig) throws Exception {
        JSONObject store = TestSupport.exampleStore(backend.baseUrl(), "http://127.0.0.1:9");
        // The varargs are read as key/value pairs, so ("app_status_luv", "false", "new_app_link",
        // url) puts two remote-config keys; an odd count throws on remoteConfig[i + 1].
        for (int i = 0; i < remoteConfig.length; i += 2) {
            store.getJSONObject("remoteconfig").put(remoteConfig[i], remoteConfig[i + 1]);
        }
        TestSupport.seedStore(store.toString());
        LuvSplashActivity splash = Robolectric.buildActivity(LuvSplashActivity.class).setup().get();
        // Advances the main looper by five seconds of virtual time so the splash's pending work
        // runs and it starts its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Runs after the splash has finished but before the main activity exists, so a change made
        // here, such as cutting the network, affects only the main screen.
        beforeMain.run();
        // getNextStartedActivity consumes the intent the splash started, and that intent is what
        // the main activity is built from.
        return Robolectric.buildActivity(LuvMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static List<String> tabs(LuvMainActivity main) {
        TabLayout tabLayout = main.findViewById(R.id.mTabLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab is expected to carry a custom view holding textView1; a tab without one
            // would throw here.
            names.add(((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textView1)).getText().toString());
        }
        return names;
    }

    private static Fragment page(LuvMainActivity main, int position) {
        // Pages are looked up by the tag "f" plus their position, and are null until created.
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The titles of the list's entries (ad slots left out), bound through the list's own adapter. */
    private static List<String> titles(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.rv_video_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Fresh holders are created and bound for every position, so items scrolled off screen
            // are still read; holders without tv_video_name, such as ad slots, are skipped.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.tv_video_name);
            if (name != null) {
                titles.add(name.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void dashboardTabsListSortNextPageAndTapOpensPlayer() throws Exception {
        LuvMainActivity main = openMain();
        // Polls until both category tabs from the catalog have been added.
        TestSupport.waitFor("tabs", () -> tabs(main).size() == 2);
        assertEquals(Arrays.asList("Love", "Birthday"), tabs(main));
        assertFalse(main.findViewById(R.id.no_internet_message).isShown());
        TestSupport.waitFor("first tab", () -> page(main, 0) != null && page(main, 0).getView() != null);
        Fragment love = page(main, 0);
        // Default order before any sort is chosen.
        assertEquals(Arrays.asList("Love Letters", "Love Story"), titles(love));

        // The sort button opens a dialog; choosing Popular reloads the list, and the wait below
        // expects the first page plus the next page to total three titles.
        love.requireView().findViewById(R.id.fab_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cvPopular).performClick();
        TestSupport.waitFor("popular first page and the next page", () -> titles(love).size() == 3);
        assertEquals(Arrays.asList("Love Story", "Love Hearts", "Love Letters"), titles(love));

        RecyclerView list = love.requireView().findViewById(R.id.rv_video_list);
        // After the popular sort, position 0 is "Love Story", the title checked in the player
        // intent.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_list_thumb).performClick();
        TestSupport.waitFor("player", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(LuvPlayVideoActivityss.class.getName(), player.getComponent().getClassName());
        // The extra carries the item as JSON, hence the quoted title.
        assertTrue(player.getStringExtra("video_object").contains("\"Love Story\""));
    }

    @Test
    public void popularTabPagesOnInPopularOrder() throws Exception {
        // Builds 25 templates whose views fall as the id rises (T1 has 99, T25 has 75), so popular
        // order matches id order.
        StringBuilder templates = new StringBuilder();
        for (int id = 1; id <= 25; id++) {
            templates.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"category_id\":1,\"title\":\"T")
                    .append(id).append("\",\"views\":").append(100 - id).append(",\"width\":720,\"height\":1280}");
        }
        // A page size of 20 makes the first page T1 to T20 and the second page T21 to T25.
        Files.write(new File(data, "catalog.json").toPath(), ("{\"page_size\":20,\"categories\":[{\"id\":1,\"name\":\"Top\","
                + "\"sort_by\":\"popular\"}],\"templates\":[" + templates + "]}").getBytes("UTF-8"));
        LuvMainActivity main = openMain();
        TestSupport.waitFor("first tab", () -> page(main, 0) != null && page(main, 0).getView() != null);
        Fragment top = page(main, 0);
        assertEquals(20, titles(top).size());

        ((RecyclerView) top.requireView().findViewById(R.id.rv_video_list)).scrollToPosition(19);
        // Scrolling to position 19, the last item of page one, triggers the next page load: 20 + 5
        // = 25 titles.
        TestSupport.waitFor("second page", () -> titles(top).size() == 25);
        // Indexes 19 to 24 span the last item of page one and all five items of page two, proving
        // the pages join in order.
        assertEquals(Arrays.asList("T20", "T21", "T22", "T23", "T24", "T25"), titles(top).subList(19, 25));
    }

    @Test
    public void killSwitchOpensStatusScreenWhoseCardOpensTheNewAppLink() throws Exception {
        // Remote config with app_status_luv set to "false" makes the main screen start the status
        // screen.
        LuvMainActivity main = openMain("app_status_luv", "false", "new_app_link", "https://example.com/new-app");
        TestSupport.waitFor("status screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent status = shadowOf(main).getNextStartedActivity();
        assertEquals(LuvAppStatusActivity.class.getName(), status.getComponent().getClassName());

        // The status screen is built from the exact intent the main screen started, so any extras
        // it passes are kept.
        LuvAppStatusActivity screen = Robolectric.buildActivity(LuvAppStatusActivity.class, status).setup().get();
        screen.findViewById(R.id.cv_install).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/new-app", link.getDataString());
    }

    @Test
    public void proDialogShowsStorePriceAndPurchaseFlowEndsUnpaid() throws Exception {
        // Registers a store price for the monthly SKU; reset in finally keeps it from leaking into
        // other tests.
        BillingTestHooks.addSkuDetails("combo_monthly", "subs", "$1.99");
        try {
            LuvMainActivity main = openMain();
            // Idles the looper so the billing connection and SKU query finish before the pro
            // dialog is opened.
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.ltPrimium).performClick();
            Dialog pro = ShadowDialog.getLatestDialog();
            // Child 1 of the container is taken as the monthly option, so this test depends on
            // that layout order.
            View monthly = ((ViewGroup) pro.findViewById(R.id.activity_pro_in_app_view2)).getChildAt(1);
            assertEquals("$1.99 / Month", ((TextView) monthly.findViewById(R.id.sku_price)).getText().toString());

            // No approved purchase flow was registered, so the purchase ends canceled and the ads
            // setting stays off.
            monthly.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pro.isShowing());
            assertEquals("Purchase canceled!", ShadowToast.getTextOfLatestToast());
            assertFalse(LuvAppPreferences.getRemoveAds(main));
            assertTrue(main.findViewById(R.id.ltPrimium).isShown());
        } finally {
            BillingTestHooks.reset();
        }
    }

    @Test
    public void dashboardServerErrorShowsRetryBarAndRetryLoadsTabs() throws Exception {
        File catalog = new File(data, "catalog.json");
        File away = new File(data, "catalog.away");
        // renameTo returns false on failure, hence the assert; without the file the backend cannot
        // serve the catalog, which yields a server error rather than an offline state.
        assertTrue(catalog.renameTo(away));
        LuvMainActivity main = openMain();
        TestSupport.waitFor("retry bar", () -> main.findViewById(R.id.cv_try_again).isShown());
        // A server error shows the retry bar, not the no-internet message.
        assertFalse(main.findViewById(R.id.no_internet_message).isShown());

        // The catalog is restored before the retry so the retry can succeed.
        assertTrue(away.renameTo(catalog));
        main.findViewById(R.id.cv_try_again).performClick();
        TestSupport.waitFor("tabs", () -> tabs(main).size() == 2);
        assertFalse(main.findViewById(R.id.cv_try_again).isShown());
    }

    @Test
    public void offlineStartShowsNoInternetAndRetryLoadsTabs() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The online network info is saved so it can be put back before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is removed only after the splash has run, so the splash proceeds online and
        // only the main screen starts offline.
        LuvMainActivity main = openMain(() -> shadowOf(connectivity).setActiveNetworkInfo(null));
        assertTrue(main.findViewById(R.id.no_internet_message).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.retry_button).performClick();
        TestSupport.waitFor("tabs", () -> tabs(main).size() == 2);
        assertFalse(main.findViewById(R.id.no_internet_message).isShown());
    }

    @Test
    public void failedSortReloadShowsListRetryBarAndRetryLoadsSortedPages() throws Exception {
        LuvMainActivity main = openMain();
        TestSupport.waitFor("first tab", () -> page(main, 0) != null && page(main, 0).getView() != null);
        Fragment love = page(main, 0);
        // This cv_try_again is looked up inside the page's own view, so it is the list-level retry
        // bar, not the activity's.
        View retry = love.requireView().findViewById(R.id.cv_try_again);
        File catalog = new File(data, "catalog.json");
        File away = new File(data, "catalog.away");
        // The catalog is removed only after the first page loaded, so only the sort reload fails.
        assertTrue(catalog.renameTo(away));

        love.requireView().findViewById(R.id.fab_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cvPopular).performClick();
        TestSupport.waitFor("list retry bar", retry::isShown);
        // A failed reload leaves the list empty rather than showing the earlier items.
        assertEquals(0, titles(love).size());

        assertTrue(away.renameTo(catalog));
        retry.performClick();
        // The retried reload produces the same three popular-sorted titles as in the first test.
        TestSupport.waitFor("sorted pages", () -> titles(love).size() == 3);
        assertEquals(Arrays.asList("Love Story", "Love Hearts", "Love Letters"), titles(love));
        assertFalse(retry.isShown());
    }

    @Test
    public void backShowsExitDialogWithNativeAdAndNoKeepsTheApp() throws Exception {
        LuvMainActivity main = openMain();
        // Idles so the native ad has loaded before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Ad", ((TextView) exit.findViewById(R.id.ad_headline)).getText().toString());

        exit.findViewById(R.id.cv_no).performClick();
        assertFalse(exit.isShowing());
        // Choosing No closes the dialog without finishing the activity.
        assertFalse(main.isFinishing());
    }

    @Test
    public void searchDialogFiltersTemplateNamesAndSearchOpensSearchScreen() throws Exception {
        LuvMainActivity main = openMain();
        // The search dialog reads names from preferences, so the test waits until they have been
        // saved.
        TestSupport.waitFor("tabs and search names", () -> tabs(main).size() == 2
                && !LuvAppPreferences.getSearchJsonArray(main).isEmpty());
        main.findViewById(R.id.llSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search dialog is a DialogFragment added under the tag "SearchTemplate".
        Dialog search = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SearchTemplate")).requireDialog();
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.second_list)).getAdapter().getItemCount());

        EditText input = search.findViewById(R.id.search_input);
        input.setText("story");
        // Setting the text filters the first list synchronously, so no wait is needed before
        // counting.
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.first_list)).getAdapter().getItemCount());
        // The search editor action, not a button, is what opens the search screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("search screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LuvSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("story", next.getStringExtra("SearchText"));
        assertTrue(next.getStringExtra("SearchList").contains("Love Story"));
    }

    @Test
    public void searchNamesAreFetchedOncePerDay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LuvAppPreferences.setSearchJsonArray(app, "{\"templates\":[\"Cached\"]}");
        // Cached names plus an install date of today mean no fetch should happen on this start.
        LuvAppPreferences.setInstallDate(app, LuvGlobals.getCurrentDate());
        LuvMainActivity today = openMain();
        TestSupport.waitFor("tabs", () -> tabs(today).size() == 2);
        // Gives any unwanted fetch time to finish, so the assertion would catch it replacing the
        // cached list.
        Thread.sleep(500);
        assertEquals(Arrays.asList("Cached"), today.searchArrayList);

        // Backdating the stored date by one day (86400000 ms) in dd-MM-yyyy form makes the next
        // start fetch the names again.
        LuvAppPreferences.setInstallDate(app, new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() - 86400000L)));
        LuvMainActivity nextDay = openMain();
        // The search file served by the backend holds four names.
        TestSupport.waitFor("fetched names", () -> nextDay.searchArrayList.size() == 4);
        // A fetch also moves the stored date to today, so later starts that day skip fetching.
        assertEquals(LuvGlobals.getCurrentDate(), LuvAppPreferences.getInstallDate(app));
        assertTrue(LuvAppPreferences.getSearchJsonArray(app).contains("Birthday Cake"));
    }

    @Test
    public void mainCopiesWatermarkAndStartsServiceThatClearsProgressNotification() throws Exception {
        // Storage permissions are granted before the main screen starts so it copies the watermark
        // asset.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LuvGlobals.STORAGE_PERMISSIONS);
        LuvMainActivity main = openMain();
        File copied = new File(main.getFilesDir(), "templates/watermark.gif");
        // The copy must match the asset byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/watermark.gif").toPath()), Files.readAllBytes(copied.toPath()));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LuvNotificationClearService.class.getName(), started.getComponent().getClassName());
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Posts a notification under id 1101 so the service has something to clear.
        notifications.notify(1101, new Notification.Builder(main, "progress").build());
        // The service is created and started, then onTaskRemoved is called, which is the point
        // where the notification must be gone.
        Robolectric.buildService(LuvNotificationClearService.class, started).create().startCommand(0, 1).get().onTaskRemoved(started);
        assertNull(shadowOf(notifications).getNotification(1101));
    }

    @Test
    public void drawerItemsShareRatePrivacyAndSocialLink() throws Exception {
        LuvMainActivity main = openMain();
        main.findViewById(R.id.share_item).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getString(R.string.app_playstore_path)));

        main.findViewById(R.id.rate_item).performClick();
        // The rate item opens the store page for the app's package through a market URI.
        assertEquals("market://details?id=rolex.video.status.maker", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.privacy_item).performClick();
        assertEquals(main.getString(R.string.privacy_policy_url), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.home_item).performClick();
        // The home item opens the social profile aimed at the Instagram app package.
        Intent social = shadowOf(main).getNextStartedActivity();
        assertEquals("com.instagram.android", social.getPackage());
        assertEquals("http://instagram.com/_u/example_account", social.getDataString());
    }

    @Test
    public void nativeAdFillsTheSlotAfterNineVideosAndBuyingProRemovesIt() throws Exception {
        // Ten templates give one first page with room for an ad slot after the ninth video.
        StringBuilder templates = new StringBuilder();
        for (int id = 1; id <= 10; id++) {
            templates.append(id > 1 ? "," : "").append("{\"id\":").append(id)
                    .append(",\"category_id\":1,\"title\":\"T").append(id).append("\",\"width\":720,\"height\":1280}");
        }
        Files.write(new File(data, "catalog.json").toPath(), ("{\"page_size\":20,\"categories\":[{\"id\":1,\"name\":\"All\"}],"
                + "\"templates\":[" + templates + "]}").getBytes("UTF-8"));
        BillingTestHooks.addSkuDetails("combo_monthly", "subs", "$1.99");
        // Unlike the pro-dialog test, the purchase flow is approved here, so buying succeeds.
        BillingTestHooks.approveNextPurchaseFlow();
        try {
            LuvMainActivity main = openMain();
            TestSupport.waitFor("first tab", () -> page(main, 0) != null && page(main, 0).getView() != null);
            RecyclerView list = page(main, 0).requireView().findViewById(R.id.rv_video_list);
            shadowOf(Looper.getMainLooper()).idle();
            // 10 videos plus 1 ad slot = 11 items, the slot at index 9.
            assertEquals(11, list.getAdapter().getItemCount());
            RecyclerView.ViewHolder slot = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(9));
            // Binding position 9 fills the native ad into the slot, whose body reads "Sponsored".
            list.getAdapter().bindViewHolder(slot, 9);
            assertEquals("Sponsored", ((TextView) slot.itemView.findViewById(R.id.ad_body)).getText().toString());

            main.findViewById(R.id.ltPrimium).performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.activity_pro_in_app_view2)).getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(LuvAppPreferences.getRemoveAds(main));
            // After the purchase the ad slot is removed, leaving only the 10 videos, and the pro
            // button is hidden.
            assertEquals(10, list.getAdapter().getItemCount());
            assertFalse(main.findViewById(R.id.ltPrimium).isShown());
        } finally {
            // Resets the billing hooks even when an assertion fails, so later tests start without
            // the SKU or the approved flow.
            BillingTestHooks.reset();
        }
    }
}
