/*
 * Robolectric tests of the tools hub and the status-saver screens, run against a status folder in
 * Robolectric's external storage. That folder is served through the in-test documents provider
 * below, plus one content-resolver stream supplier per file. setUp resets static selection flags
 * and loader caches, registers the provider and computes the folder the saver copies into. Tests
 * write status files with chosen modification times, grant the folder, open a screen, then poll
 * with TestSupport.waitFor or idle until background loading lands. Some tests start local backend
 * or social servers from the example directories and point preferences at them.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welvanor.luv.luv_activity.DpDownloadActivity;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_activity.QuotesActivity;
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.ModelSD;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.HistoryActivity;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.activity.MainActivity;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.bean.User;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import adapters.SdVideoAdapter;
import app.category.DownloadedFragment;
import app.category.NewStatusFragment;
import rolex.video.status.maker.R;
import standin.backend.BackendServer;
import standin.social.SocialServer;
import statuses.StatusFetcher;
import statuses.WhatsAppStatusLoader;

/** The tools hub (MoreToolsActivity) and the status saver (VVV_DashboardSDActivity) on SDK 35. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * Tree URI of the status folder under the storage authority; grantStatusFolder persists it and
     * document() derives per-file URIs from it.
     */
    private static final Uri TREE = DocumentsContract.buildTreeDocumentUri(LuvGlobals.STORAGE_AUTHORITY, LuvGlobals.WHATSAPP_STATUS_PATH);

    private Context ctx;
    private File statusDir;
    private File savedDir;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // Drops the "primary:" prefix to get the path relative to external storage, the same
        // mapping the provider's file() applies after the first colon.
        statusDir = new File(Environment.getExternalStorageDirectory(), LuvGlobals.WHATSAPP_STATUS_PATH.substring("primary:".length()));
        statusDir.mkdirs();
        String app = ctx.getString(R.string.app_name);
        // Downloads/<app>/Status Downloader - <app>, the folder the assertions read saved copies
        // from; an app name X gives Downloads/X/Status Downloader - X.
        savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app + "/Status Downloader - " + app);
        // The host's documents provider for external storage.
        ProviderInfo info = new ProviderInfo();
        info.authority = LuvGlobals.STORAGE_AUTHORITY;
        // Registers the provider under the storage authority so that DocumentFile queries on TREE
        // and its children reach ExternalStorageDocuments.
        Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(info);
        // Selection flags and the loaders' caches are static: each test starts as a fresh process would.
        SdVideoAdapter.multiSelectEnabled = false;
        SdVideoAdapter.selectionMode = false;
        SdVideoAdapter.selectionState = 0;
        VVV_DashboardSDActivity.selectedCount = 0;
        StatusFetcher.Companion.setSharedStatuses(new ArrayList<>());
        // The cache is a private static list reached by reflection and cleared in place (get(null)
        // because it is static); otherwise statuses loaded in an earlier test would appear in the
        // next.
        java.lang.reflect.Field cache = WhatsAppStatusLoader.class.getDeclaredField("cachedStatuses");
        cache.setAccessible(true);
        ((List<?>) cache.get(null)).clear();
    }

    /**
     * Installs the messenger package with a launcher activity so a launch intent for it resolves.
     * Tests that skip this see a device without the messenger, which the recent tab treats as
     * having no statuses.
     */
    private void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        pm.installPackage(whatsApp);
        ComponentName main = pm.addActivityIfNotPresent(new ComponentName("com.whatsapp", "com.whatsapp.Main")).getComponentName();
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /** A status file in the messenger's folder; reads of its document go to the file. */
    private File status(String name, String content, long modified) throws Exception {
        File file = new File(statusDir, name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        // The modification time sets the order: the recent tab lists higher values first.
        file.setLastModified(modified);
        // (Robolectric's own ParcelFileDescriptor needs java.io opened on JDK 17.)
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(document(name), () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return file;
    }

    private static Uri document(String name) {
        // The document id is the status path, "/" and the name, the same form the provider's
        // children query produces, so these URIs equal the ones the saver puts into share intents.
        return DocumentsContract.buildDocumentUriUsingTree(TREE, LuvGlobals.WHATSAPP_STATUS_PATH + "/" + name);
    }

    /** What the folder picker leaves behind: a persisted grant on the status folder, its URI stored. */
    private void grantStatusFolder() {
        // Leaves the same persisted grant and stored URI as a successful pick.
        ctx.getContentResolver().takePersistableUriPermission(TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        LuvAppPreferences.setWAUri(ctx, TREE.toString());
    }

    /**
     * Ten rounds of 50 ms of looper time plus 10 ms of real sleep, so background threads can post
     * results and the main looper runs them; about 500 ms of simulated time in all.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * If the holder for the position is not bound, the list scrolls there and is measured and laid
     * out at 480 by 1600 pixels so that it binds. A position that still has no holder fails with a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the view and returns the next started intent, failing with the view id if nothing was
     * started.
     */
    private static Intent started(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started by view " + viewId, next);
        return next;
    }

    private static String screen(Intent intent) {
        // Only explicit intents carry a component, so intents such as the store-page one are
        // checked by action instead.
        return intent.getComponent().getClassName();
    }

    private VVV_DashboardSDActivity openSaver() {
        return Robolectric.buildActivity(VVV_DashboardSDActivity.class, new Intent(ctx, VVV_DashboardSDActivity.class)).setup().get();
    }

    private static NewStatusFragment recentTab(VVV_DashboardSDActivity saver) {
        // Position 0 of the pager adapter is the recent tab and position 1 the saved tab; the
        // result is null until the pager has created that fragment.
        return (NewStatusFragment) saver.adapterDashFragments.getExistingFragment(0);
    }

    private static DownloadedFragment savedTab(VVV_DashboardSDActivity saver) {
        return (DownloadedFragment) saver.adapterDashFragments.getExistingFragment(1);
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Casts every item to ModelSD, so a list holding an ad slot throws ClassCastException;
            // the assertions compare getPath against bare file names.
            names.add(((ModelSD) item).getPath());
        }
        return names;
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void hubEntriesStartTheScreensTheCodeNames() throws Exception {
        // Port 0 lets the server pick a free port, which baseUrl() then reports.
        BackendServer backend = BackendServer.start(new File("example/backend"), 0);
        try {
            // The hub loads its quotes from this base URL; the quote row becomes visible only
            // after they arrive, hence the wait before any click.
            LuvAppPreferences.setBaseUrl(ctx, backend.baseUrl());
            installWhatsApp();
            // LuvMainActivity opens the hub this way once storage is granted.
            MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class,
                    new Intent(ctx, MoreToolsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
            TestSupport.waitFor("quote row", () -> hub.findViewById(R.id.cv_quotes).getVisibility() == View.VISIBLE);

            assertEquals(VVV_DashboardSDActivity.class.getName(), screen(started(hub, R.id.tvseell)));
            assertEquals(HistoryActivity.class.getName(), screen(started(hub, R.id.rel_main_tool_history)));
            assertEquals(MainActivity.class.getName(), screen(started(hub, R.id.insta_tvseell)));
            Intent quotes = started(hub, R.id.tvQuotesAll);
            assertEquals(QuotesActivity.class.getName(), screen(quotes));
            // The quotes screen receives the loaded quote list serialized inside the "BUNDLE"
            // extra.
            assertFalse(((List<?>) quotes.getBundleExtra("BUNDLE").getSerializable("quotelist")).isEmpty());
            // Resolves only because installWhatsApp added a launcher activity for the package.
            assertEquals("com.whatsapp", started(hub, R.id.cv_go_wa).getComponent().getPackageName());

            // Signed out: the login card opens the login screen; the profile-picture entry opens
            // the search by name (DpViewTest).
            assertEquals(View.VISIBLE, hub.findViewById(R.id.cvLogin).getVisibility());
            Intent login = started(hub, R.id.cvLogin);
            assertEquals(LoginUserActivity.class.getName(), screen(login));
            // The flag is passed as the string "true", not a boolean extra.
            assertEquals("true", login.getStringExtra("moretools"));
            assertEquals(DpDownloadActivity.class.getName(), screen(started(hub, R.id.dpDownload)));

            // Rate us: the store page; the card goes, and the preference keeps it gone.
            Intent rate = started(hub, R.id.rateUsButton);
            // The rate card opens the app's store page through a view intent.
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=rolex.video.status.maker", rate.getDataString());
            assertEquals(View.GONE, hub.findViewById(R.id.rateUs).getVisibility());
            assertTrue(LuvAppPreferences.getIsRateUs(ctx));

            // The back arrow finishes the hub.
            hub.findViewById(R.id.iv_back).performClick();
            assertTrue(hub.isFinishing());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            backend.stop();
        }
    }

    /**
     * Persists one downloaded-post row whose owner is stored as Gson JSON; the hub builds its
     * recent-users row from these records.
     */
    private static void savedDownload(String postUrl, long userId, String username) {
        User owner = new User();
        owner.setUserId(userId);
        owner.setUsername(username);
        ReelsSavePostModel row = new ReelsSavePostModel();
        row.setPosturl(postUrl);
        row.setUserSavedDetails(new Gson().toJson(owner));
        row.save();
    }

    private static Intent openedProfile(RecyclerView list, int position) {
        row(list, position).performClick();
        // The row's context is the hub activity, whose shadow records the started profile screen.
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(UserInformationActivity.class.getName(), screen(next));
        // Both the story tray and the recent-users row open the profile with "isstory" set to the
        // string "true".
        assertEquals("true", next.getStringExtra("isstory"));
        return next;
    }

    @Test
    public void hubStoryTrayAndRecentUsersOpenTheirProfiles() throws Exception {
        SocialServer social = SocialServer.start(new File("example/social"), 0);
        try {
            // Points the app's social host at the local server; the finally block clears the
            // property again.
            System.setProperty("luv.insta.host", social.baseUrl());
            LuvAppPreferences.setInstaBase(ctx, social.baseUrl() + "/");
            // A token and cookies make the hub treat the user as signed in, which hides the login
            // card.
            LuvAppPreferences.setToken(ctx, "token");
            LuvAppPreferences.setCookies(ctx, "sessionid=1001%3ADemoSession%3A1; csrftoken=csrfDemo123; ds_user_id=1001");
            // Owners of downloaded posts, newest download last: alice shows first, and once.
            savedDownload("https://www.instagram.com/p/A1/", 1002, "alice");
            savedDownload("https://www.instagram.com/p/B1/", 1003, "bob");
            savedDownload("https://www.instagram.com/p/A2/", 1002, "alice");
            MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
            assertEquals(View.GONE, hub.findViewById(R.id.cvLogin).getVisibility());

            RecyclerView recent = hub.findViewById(R.id.rvRecentUser);
            // Three saved rows by two owners give two entries, because alice's second download
            // adds no second entry.
            assertEquals(2, recent.getAdapter().getItemCount());
            assertTrue(openedProfile(recent, 0).getStringExtra("UserData").contains("\"alice\""));
            assertTrue(openedProfile(recent, 1).getStringExtra("UserData").contains("\"bob\""));

            // The signed-in account's story tray, as the server lists it.
            RecyclerView tray = hub.findViewById(R.id.rvStories);
            // The tray fills asynchronously from the social server; the wait ends when the two
            // listed accounts arrive.
            TestSupport.waitFor("story tray", () -> tray.getAdapter().getItemCount() == 2);
            assertEquals(View.VISIBLE, tray.getVisibility());
            assertTrue(openedProfile(tray, 0).getStringExtra("UserData").contains("\"alice\""));
        } finally {
            social.stop();
            System.clearProperty("luv.insta.host");
        }
    }

    @Test
    public void hubStatusCardAsksForTheFolderAndListsItsStatuses() throws Exception {
        // Three files, but .nomedia is excluded, so the strip later holds two entries.
        status("old.jpg", "old", 1000);
        status("new.mp4", "new", 3000);
        status(".nomedia", "", 2000);
        MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        RecyclerView strip = hub.findViewById(R.id.rvStatussaver);
        // With no persisted grant, the hub shows the folder-permission card and lists nothing.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.llScopeStoragePermission).getVisibility());
        assertEquals(0, strip.getAdapter().getItemCount());

        // The picker opens on WhatsApp's status folder; its answer is kept as a persisted grant.
        hub.findViewById(R.id.cvGrantScopeStoragePermission).performClick();
        // The picker is started for a result, so it is read from the for-result queue.
        Intent picker = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals(DocumentsContract.buildDocumentUri(LuvGlobals.STORAGE_AUTHORITY, LuvGlobals.WHATSAPP_STATUS_PATH),
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        // Delivers the picker's answer with TREE as data; the hub persists the grant and loads the
        // folder.
        shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TREE));
        assertEquals(TREE, ctx.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        TestSupport.waitFor("statuses", () -> strip.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, hub.findViewById(R.id.llScopeStoragePermission).getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());

        // A later visit, after one status gave way to another, lists the new one.
        new File(statusDir, "old.jpg").delete();
        status("other.jpg", "other", 2000);
        // A fresh hub instance reloads through StatusFetcher, whose shared list must then contain
        // the new file.
        Robolectric.buildActivity(MoreToolsActivity.class).setup();
        TestSupport.waitFor("swapped status", () -> names(StatusFetcher.Companion.getSharedStatuses()).contains("other.jpg"));
    }

    @Test
    public void recentStatusesAreListedNewestFirstOnceWhatsAppIsThere() throws Exception {
        status("old.jpg", "old", 1000);
        status("new.jpg", "new", 3000);
        // The .nomedia file is excluded, and the 3000 and 1000 modification times put new.jpg
        // ahead of old.jpg.
        status(".nomedia", "", 2000);
        grantStatusFolder();
        VVV_DashboardSDActivity saver = openSaver();
        idle();
        // The folder is granted but the messenger is not installed, so the recent tab stays empty
        // until refresh.
        assertTrue(recentTab(saver).items.isEmpty());

        installWhatsApp();
        saver.findViewById(R.id.ibRefresh).performClick();
        TestSupport.waitFor("recent statuses", () -> recentTab(saver).items.size() == 2);
        assertEquals(Arrays.asList("new.jpg", "old.jpg"), names(recentTab(saver).items));

        // "Open WhatsApp" launches it and marks the return for a reload.
        Intent open = started(recentTab(saver).getActivity(), R.id.cv_go_wa);
        assertEquals("com.whatsapp", open.getComponent().getPackageName());
        // The saver records which button sent the user away so it reloads on return.
        assertEquals("whatsapp", saver.mClickButton);
    }

    @Test
    public void selectedStatusesAreSharedAndSavedIntoTheSavedFolder() throws Exception {
        installWhatsApp();
        status("a.jpg", "picture", 1000);
        status("b.mp4", "video", 2000);
        grantStatusFolder();
        VVV_DashboardSDActivity saver = openSaver();
        TestSupport.waitFor("recent statuses", () -> recentTab(saver).items.size() == 2);
        // The recent list lives in the fragment's view, not the activity's.
        RecyclerView list = recentTab(saver).getView().findViewById(R.id.rv_new_images_videos);

        // A long press starts the selection; back leaves it without leaving the screen.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, saver.findViewById(R.id.menu_layout_select).getVisibility());
        assertEquals("1", text(saver, R.id.tv_selected_count));
        saver.findViewById(R.id.ib_back_button).performClick();
        assertEquals(View.GONE, saver.findViewById(R.id.menu_layout_select).getVisibility());
        assertFalse(saver.isFinishing());

        // A long press on the second row re-enters selection, and select-all then counts both
        // statuses.
        row(list, 1).performLongClick();
        saver.findViewById(R.id.ib_select_all).performClick();
        assertEquals("2", text(saver, R.id.tv_selected_count));

        saver.findViewById(R.id.ib_share).performClick();
        // Sharing starts for a result with a multiple-send intent whose streams are the document
        // URIs, compared as sets because their order is not asserted.
        Intent share = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(new HashSet<>(Arrays.asList(document("a.jpg"), document("b.mp4"))),
                new HashSet<Uri>(share.getParcelableArrayListExtra(Intent.EXTRA_STREAM)));

        // (The video's metadata, as the device would read it from the saved copy.)
        String video = new File(savedDir, "b.mp4").getPath();
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION};
        for (int i = 0; i < 3; i++) {
            ShadowMediaMetadataRetriever.addMetadata(video, keys[i], new String[]{"720", "1280", "0"}[i]);
        }
        // Saving copies each selected document's bytes into savedDir, reports success in a toast
        // and closes the selection bar.
        saver.findViewById(R.id.ib_save).performClick();
        assertEquals("Downloaded successfully!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals("picture".getBytes("UTF-8"), Files.readAllBytes(new File(savedDir, "a.jpg").toPath()));
        assertArrayEquals("video".getBytes("UTF-8"), Files.readAllBytes(new File(savedDir, "b.mp4").toPath()));
        assertEquals(View.GONE, saver.findViewById(R.id.menu_layout_select).getVisibility());

        // The saved tab lists the copies.
        saver.findViewById(R.id.llSaved).performClick();
        TestSupport.waitFor("saved statuses", () -> savedTab(saver).items.size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.mp4")), new HashSet<>(names(savedTab(saver).items)));
        assertTrue(savedTab(saver).getView().findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void savedVideoWithoutMetadataIsSkippedAndTheRestListed() throws Exception {
        savedDir.mkdirs();
        // Files are written straight into savedDir with no metadata registered, so b.mp4 has no
        // size to read and only a.jpg is listed.
        Files.write(new File(savedDir, "a.jpg").toPath(), "picture".getBytes("UTF-8"));
        Files.write(new File(savedDir, "b.mp4").toPath(), "video".getBytes("UTF-8"));
        VVV_DashboardSDActivity saver = openSaver();
        saver.findViewById(R.id.llSaved).performClick();
        TestSupport.waitFor("saved statuses", () -> savedTab(saver).items.size() == 1);
        assertEquals(Arrays.asList("a.jpg"), names(savedTab(saver).items));
    }

    @Test
    public void sliderSavesSharesAndRepostsOneStatus() throws Exception {
        installWhatsApp();
        status("one.jpg", "one", 1000);
        grantStatusFolder();
        VVV_DashboardSDActivity saver = openSaver();
        TestSupport.waitFor("recent statuses", () -> recentTab(saver).items.size() == 1);
        // A plain click, not a long press, opens the slider dialog fragment on that status.
        row(recentTab(saver).getView().findViewById(R.id.rv_new_images_videos), 0).performClick();
        idle();
        assertNotNull(saver.dfWhatsAppSlider);
        // A ViewPager2's first child is its inner RecyclerView, so row() can reach the bound page.
        View page = row((RecyclerView) ((ViewPager2) saver.dfWhatsAppSlider.getView().findViewById(R.id.vp_video_slider2)).getChildAt(0), 0);
        // Recent statuses can be saved but not deleted, so the delete button is hidden here.
        assertEquals(View.GONE, page.findViewById(R.id.ib_delete_item).getVisibility());

        page.findViewById(R.id.ib_save_item).performClick();
        assertEquals("Downloaded successfully!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals("one".getBytes("UTF-8"), Files.readAllBytes(new File(savedDir, "one.jpg").toPath()));
        TestSupport.waitFor("saved tab", () -> savedTab(saver).items.size() == 1);
        // A second save of the same file is refused with a different toast.
        page.findViewById(R.id.ib_save_item).performClick();
        assertEquals("File already downloaded!", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.ib_share_item).performClick();
        // Sharing goes through a chooser, and the real send intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(saver).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is the saved copy served under the app's own provider authority, not
        // the status document URI.
        assertEquals("rolex.video.status.maker.provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/Status Downloader - " + ctx.getString(R.string.app_name) + "/one.jpg"));

        page.findViewById(R.id.ib_repost_item).performClick();
        // The repost is wrapped the same way, with the inner intent limited to the messenger's
        // package.
        Intent repost = shadowOf(saver).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", repost.getPackage());
    }

    @Test
    public void deletingTheLastSavedStatusRemovesItAndLeaves() throws Exception {
        savedDir.mkdirs();
        File saved = new File(savedDir, "kept.jpg");
        Files.write(saved.toPath(), "kept".getBytes("UTF-8"));
        VVV_DashboardSDActivity saver = openSaver();
        saver.findViewById(R.id.llSaved).performClick();
        TestSupport.waitFor("saved statuses", () -> savedTab(saver).items.size() == 1);
        row(savedTab(saver).getView().findViewById(R.id.recycler_view), 0).performClick();
        idle();
        View page = row((RecyclerView) ((ViewPager2) saver.dfWhatsAppSlider.getView().findViewById(R.id.vp_video_slider2)).getChildAt(0), 0);
        // Opened from the saved tab, the slider offers delete and hides save.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ib_delete_item).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ib_save_item).getVisibility());

        page.findViewById(R.id.ib_delete_item).performClick();
        // Picks the confirming view of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.fourth_text).performClick();
        idle();
        assertFalse(saved.exists());
        assertTrue(savedTab(saver).items.isEmpty());
        // Deleting the only saved status empties the list and finishes the saver.
        assertTrue(saver.isFinishing());
    }

    @Test
    public void tenStatusesGetAnAdSlotThatSelectionSkipsAndTheSliderPagesOver() throws Exception {
        installWhatsApp();
        for (int i = 0; i < 10; i++) {
            // s0 is the one video and gets the oldest time, 1000; s9 gets the newest, 10000.
            status("s" + i + (i == 0 ? ".mp4" : ".jpg"), "status " + i, 1000 + i * 1000);
        }
        grantStatusFolder();
        VVV_DashboardSDActivity saver = openSaver();
        // Ten statuses plus one ad slot: the nine newest sit at positions 0 to 8, the ad at 9 and
        // s0 at 10.
        TestSupport.waitFor("recent statuses", () -> recentTab(saver).items.size() == 11);
        assertFalse(recentTab(saver).items.get(9) instanceof ModelSD);
        RecyclerView list = recentTab(saver).getView().findViewById(R.id.rv_new_images_videos);

        row(list, 0).performLongClick();
        saver.findViewById(R.id.ib_select_all).performClick();
        // Select-all skips the ad slot, counting ten, and the save then writes ten files.
        assertEquals("10", text(saver, R.id.tv_selected_count));
        saver.findViewById(R.id.ib_save).performClick();
        assertEquals(10, savedDir.list().length);

        // The oldest status sits past the ad: the slider opens on it (a video) and pages back to the ad.
        row(list, 10).performClick();
        idle();
        ViewPager2 pager = saver.dfWhatsAppSlider.getView().findViewById(R.id.vp_video_slider2);
        // The slider pages include the ad slot, so the item index equals the list position, 10.
        assertEquals(10, pager.getCurrentItem());
        View page = row((RecyclerView) pager.getChildAt(0), 10);
        // s0 is a video, so the player view shows and the image view is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.exo_whats_app).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_slider_image).getVisibility());
        // Jumps straight to page 9, the ad page, with no smooth scroll.
        pager.setCurrentItem(9, false);
        idle();
        assertEquals(9, pager.getCurrentItem());
    }

    /**
     * The host's external-storage documents provider, as far as DocumentFile asks it: document and
     * children queries; "primary:<path>" is that path in external storage. A plain ContentProvider,
     * since Robolectric's resolver calls the query form DocumentsProvider refuses.
     */
    public static class ExternalStorageDocuments extends ContentProvider {
        /**
         * Default projection, used when a query passes none; addRow fills values in this order.
         */
        private static final String[] COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED, DocumentsContract.Document.COLUMN_FLAGS};

        private static File file(String documentId) {
            // Takes everything after the first colon as a path under external storage; an id
            // without a colon gives indexOf -1 and is used whole.
            return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        }

        private static void addRow(MatrixCursor cursor, String documentId) {
            File f = file(documentId);
            // Directories report the directory MIME type and everything else a generic binary
            // type; each row advertises delete support.
            Object[] values = {documentId, f.getName(), f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream",
                    f.lastModified(), DocumentsContract.Document.FLAG_SUPPORTS_DELETE};
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (int i = 0; i < COLUMNS.length; i++) {
                // RowBuilder.add by column name skips columns not in the cursor's projection, so a
                // narrower projection still works.
                row.add(COLUMNS[i], values[i]);
            }
        }

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String documentId = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            // Child-document URIs end in "children": each entry of the folder becomes a row whose
            // id appends "/" and its name, and a missing folder yields an empty cursor.
            if ("children".equals(uri.getLastPathSegment())) {
                String[] names = file(documentId).list();
                for (String name : names != null ? names : new String[0]) {
                    addRow(cursor, documentId + "/" + name);
                }
            } else if (file(documentId).exists()) {
                // Any other URI gets a single row if its file exists, otherwise an empty cursor.
                addRow(cursor, documentId);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
