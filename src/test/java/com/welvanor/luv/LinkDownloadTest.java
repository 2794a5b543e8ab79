/*
 * Runs the app's link-download flow end to end under Robolectric against a local SocialServer that
 * answers from the files under example/social. Each test points the app's URL preferences at that
 * server, pastes a link into the hub screen or copies it to the clipboard for the history screen,
 * then turns the main looper through settle until rows appear in LitePal. Downloaded files are
 * then compared byte for byte with the matching files in example/social/media. Setup must start
 * FileDownloader's in-process service before any download. Teardown pauses downloads and drains
 * the looper before stopping the server, so no callbacks carry over into the next test.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SavedPostDetails;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.activity.HistoryActivity;
import com.welvanor.luv.other_tools.activity.PreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters2.HistoryAdapter;
import rolex.video.status.maker.R;
import standin.social.SocialServer;

/** Job 11: pasted post, story and highlight links become history rows with downloaded files; the history and preview screens. */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {

    static {
        // Retrofit picks its platform once, from java.vm.name: as on a device, its callbacks must
        // come back on the main looper (the JVM platform calls them on OkHttp's thread).
        String vm = System.getProperty("java.vm.name");
        // The property has to read Dalvik when Retrofit's Platform class loads, because that is
        // when it makes its one-time choice; the finally block then puts the real VM name back.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName initializes the class, which triggers the platform choice now, while
            // the property is swapped; if the class is missing, the AssertionError fails this test
            // class as it loads.
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The cookies the stand-in's login sets (example/social/account.json). */
    private static final String SESSION = "sessionid=1001%3ADemoSession%3A1; csrftoken=csrfDemo123; ds_user_id=1001";

    private SocialServer social;
    private Application app;

    @Before
    public void startSocial() throws Exception {
        // A new server is started for each test, and every address below is built from its
        // baseUrl(), so no test depends on a fixed port.
        social = SocialServer.start(new File("example/social"), 0);
        // The same address is also published as a system property; stopSocial clears it again.
        System.setProperty("luv.insta.host", social.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Only the base URL gets a trailing slash; the three endpoint preferences are full URLs
        // used as they are.
        LuvAppPreferences.setInstaBase(app, social.baseUrl() + "/");
        LuvAppPreferences.setGetPostUrl(app, social.baseUrl() + "/app/getpost");
        LuvAppPreferences.setPosts(app, social.baseUrl() + "/app/posts");
        LuvAppPreferences.setGetProfile(app, social.baseUrl() + "/app/getprofile");
        // Robolectric records startService without running the service: run FileDownloader's
        // in-process service, whose start command connects the downloader, as the system would.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    }

    @After
    public void stopSocial() throws InterruptedException {
        // FileDownloader hands its callbacks over in batches through the main looper and waits for
        // each batch: let the last one run, or the next test's downloads would never report.
        FileDownloader.getImpl().pauseAll();
        // Ten rounds move the looper clock forward by about one second in total, with about 200 ms
        // of real sleep so the download threads can post their final batch.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        social.stop();
        System.clearProperty("luv.insta.host");
    }

    /** Runs the main looper (its clock too: the clipboard check waits 400 ms) until the condition holds. */
    private static void settle(String what, BooleanSupplier condition) throws InterruptedException {
        // The cap is 20 s of wall time. Each pass moves the looper clock 100 ms, so the 400 ms
        // clipboard delay has run after four passes, and the real sleep gives network and download
        // threads time to finish.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a timeout fails with a message
        // naming what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts can carry a custom view; its tv_content text is read from there, and
        // the plain text recorded by ShadowToast is used when the toast has no view.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private MoreToolsActivity pasteInHub(String link) {
        // setup() takes the hub through create, start and resume before the link is typed and
        // download is clicked. The hub is returned so callers can check which activities or
        // fragments it started.
        MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        ((EditText) hub.findViewById(R.id.input_url)).setText(link);
        hub.findViewById(R.id.btn_download).performClick();
        return hub;
    }

    private HistoryActivity historyFrom(MoreToolsActivity hub) throws InterruptedException {
        // peek leaves the intent queued while waiting, and get then takes it off the queue.
        // HistoryActivity is built from that same intent, so its extras arrive unchanged.
        settle("history opened", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
    }

    private static List<SavedPostDetails> files(ReelsSavePostModel row) {
        // A row keeps its file list as JSON text, which Gson parses through the SavedPostList
        // wrapper.
        return new Gson().fromJson(row.getPostSavedDetails(), SavedPostList.class).getSavedPostDetails();
    }

    private static ReelsSavePostModel onlyRow() {
        List<ReelsSavePostModel> rows = LitePal.findAll(ReelsSavePostModel.class);
        // Exactly one row is required, so a link saved twice or not saved at all fails here.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static void assertDownloaded(SavedPostDetails file, String media) throws Exception {
        // File.length() is 0 for a missing file, so this waits for the file to exist and hold data
        // before the full contents are compared.
        settle(file.getLocalfilepath(), () -> new File(file.getLocalfilepath()).length() > 0);
        assertArrayEquals(Files.readAllBytes(new File("example/social/media/" + media).toPath()),
                Files.readAllBytes(new File(file.getLocalfilepath()).toPath()));
    }

    private void copy(String link) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
    }

    /** A history row as the app saves it: one stand-in media file, to be saved in the download folder. */
    private static HistoryAdapter.VideoHolder row(HistoryActivity history, int position) throws InterruptedException {
        RecyclerView list = history.findViewById(R.id.video_history_list);
        // The RecyclerView binds holders during looper passes, so the holder for a position may
        // not exist until settle has turned the looper.
        settle("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return (HistoryAdapter.VideoHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void postLinkFromHubIsSavedAndDownloaded() throws Exception {
        // No settle comes before onlyRow, so the post row must already be stored when the hub
        // starts the history screen.
        historyFrom(pasteInHub("https://www.instagram.com/p/DemoPost1/"));

        ReelsSavePostModel row = onlyRow();
        assertEquals("https://www.instagram.com/p/DemoPost1/", row.getPosturl());
        assertEquals("First post #demotag", row.getCaption());
        assertEquals(1, files(row).size());
        assertDownloaded(files(row).get(0), "post1.jpg");
    }

    @Test
    public void storyLinkFromHubIsSavedAndDownloaded() throws Exception {
        // The story request needs the session cookies, so they are stored before the link is
        // pasted.
        LuvAppPreferences.setCookies(app, SESSION);
        historyFrom(pasteInHub("https://instagram.com/stories/demo/3102?x=1"));

        // Unlike a post, the story row can arrive after the history screen opens, so it is awaited
        // here.
        settle("story row", () -> LitePal.findAll(ReelsSavePostModel.class).size() == 1);
        ReelsSavePostModel row = onlyRow();
        assertEquals("https://instagram.com/stories/demo/3102?x=1", row.getPosturl());
        assertEquals(1, files(row).size());
        assertTrue(files(row).get(0).isIsVideo());
        assertDownloaded(files(row).get(0), "story2.mp4");
    }

    @Test
    public void storyLinkWithoutQueryLeavesHistoryOpenAndSavesNothing() throws Exception {
        LuvAppPreferences.setCookies(app, SESSION);
        copy("https://instagram.com/stories/demo/3102");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        // This is a fixed 3 s wait rather than settle, because the test expects nothing to happen:
        // a story link with no query must neither close the history screen nor store a row.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertFalse(history.isFinishing());
        assertEquals(0, LitePal.findAll(ReelsSavePostModel.class).size());
    }

    @Test
    public void unknownPostLinkEndsInLoginPrompt() throws Exception {
        // No cookies are set and the server has no such post, so the hub must show the fragment
        // tagged LoginPrompt, open no screen and store nothing.
        MoreToolsActivity hub = pasteInHub("https://www.instagram.com/p/NoSuchPost/");
        settle("login prompt", () -> hub.getSupportFragmentManager().findFragmentByTag("LoginPrompt") != null);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals(0, LitePal.findAll(ReelsSavePostModel.class).size());
    }

    @Test
    public void lockedSidecarPostComesThroughPullCookieWithBothFiles() throws Exception {
        // ?__a=1 answers 403 without a session: the chain asks the pull URL for a cookie and retries with it.
        historyFrom(pasteInHub("https://www.instagram.com/p/DemoSide1/"));

        // The cookie the pull URL returned is kept in default shared preferences under the key
        // "pull2".
        assertEquals("sessionid=pullSession1; csrftoken=pullCsrf1",
                PreferenceManager.getDefaultSharedPreferences(app).getString("pull2", ""));
        ReelsSavePostModel row = onlyRow();
        // Both files of the two-item post are stored in one row, in server order: an image first,
        // then a video.
        assertEquals(2, row.getPostcount());
        assertDownloaded(files(row).get(0), "side1a.jpg");
        assertTrue(files(row).get(1).isIsVideo());
        assertDownloaded(files(row).get(1), "side1b.mp4");
    }

    @Test
    public void highlightLinkOnClipboardIsSavedOnceOnly() throws Exception {
        LuvAppPreferences.setCookies(app, SESSION);
        String link = "https://www.instagram.com/s/DemoHighlight1?story_media_id=3202_1001";
        copy(link);
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class).setup();

        settle("highlight row", () -> LitePal.findAll(ReelsSavePostModel.class).size() == 1);
        assertEquals(link, onlyRow().getPosturl());
        assertDownloaded(files(onlyRow()).get(0), "hl2.mp4");

        // Copying the same link again and passing through pause and resume makes the history
        // screen read the clipboard once more; it must show the already-downloaded toast instead
        // of adding a second row.
        copy(link);
        history.pause().resume();
        String have = app.getString(R.string.lib_have_download);
        settle("already-downloaded toast", () -> have.equals(lastToast()));
        assertEquals(1, LitePal.findAll(ReelsSavePostModel.class).size());
    }

    @Test
    public void itemsFormPostOnClipboardIsSavedByHistory() throws Exception {
        // No cookies are set here; the history screen picks this post up from the clipboard on its
        // own.
        copy("https://www.instagram.com/p/DemoItems1/");
        Robolectric.buildActivity(HistoryActivity.class).setup();

        settle("items row", () -> LitePal.findAll(ReelsSavePostModel.class).size() == 1);
        assertEquals("https://www.instagram.com/p/DemoItems1/", onlyRow().getPosturl());
        // The owner is stored as JSON text in userSavedDetails and parsed back into a User to
        // check the username.
        assertEquals("demo", new Gson().fromJson(onlyRow().getUserSavedDetails(), User.class).getUsername());
        assertDownloaded(files(onlyRow()).get(0), "item1.jpg");
    }

    @Test
    public void previewDownloadShowsProOfferToAdUsersAndSavesForOthers() throws Exception {
        // Opened as the highlight and profile screens open it: one story item and its owner.
        String item = new String(Files.readAllBytes(new File("example/social/stories/1001.json").toPath()), "UTF-8")
                .replace("{base}", social.baseUrl());
        Intent open = new Intent(app, PreviewActivity.class)
                .putExtra("Item", new org.json.JSONObject(item).getJSONArray("items").getJSONObject(0).toString())
                .putExtra("User", "{\"pk\":1001,\"username\":\"demo\"}");

        // With the default ad setting, the download icon opens a dialog containing btn_close_inapp
        // and stores nothing.
        PreviewActivity offered = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        offered.findViewById(R.id.icon_first).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_inapp) != null);
        assertEquals(0, LitePal.findAll(ReelsSavePostModel.class).size());

        // With ads turned off, a new preview built from the same intent downloads the item, stores
        // one row and shows the share icons.
        LuvAppPreferences.setAdShow(app, false);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        preview.findViewById(R.id.icon_first).performClick();
        settle("share icons", () -> preview.findViewById(R.id.icon_third).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.icon_second).getVisibility());
        assertDownloaded(files(onlyRow()).get(0), "story1.jpg");
    }

    @Test
    public void rowTapDownloadsMissingFileThenOpensPreviewThatShares() throws Exception {
        // Storage permissions are granted so the row tap can write the file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test relies on this seeding exactly one row for the post, whose file the first tap
        // then downloads.
        TestSupport.historyRow(social.baseUrl(), "https://www.instagram.com/p/DemoPost1/", "post1.jpg");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        row(history, 0).binding.itemLayout.performClick();
        assertDownloaded(files(onlyRow()).get(0), "post1.jpg");
        // The second tap has to wait until row 0's progress view is gone, or it would land while
        // the download is still running instead of opening the preview.
        settle("progress done", () -> row0Gone(history));

        row(history, 0).binding.itemLayout.performClick();
        settle("preview opened", () -> shadowOf(history).peekNextStartedActivity() != null);
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();

        assertEquals(View.VISIBLE, preview.findViewById(R.id.icon_third).getVisibility());
        preview.findViewById(R.id.icon_third).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        preview.findViewById(R.id.icon_second).performClick();
        // No app that icon_second targets is installed under Robolectric, so the tap shows the
        // not-installed toast.
        assertEquals("Instagram not installed!", lastToast());
    }

    /**
     * row() throws the checked InterruptedException, which a BooleanSupplier cannot, so it is
     * wrapped in an AssertionError that ends the test.
     */
    private static boolean row0Gone(HistoryActivity history) {
        try {
            return row(history, 0).binding.progressView.getVisibility() == View.GONE;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void fileTheServerLacksMarksRowAsExpired() throws Exception {
        // The server has no gone1.jpg, so the tap must end with the link-expired toast instead of
        // a file.
        TestSupport.historyRow(social.baseUrl(), "https://www.instagram.com/p/Gone1/", "gone1.jpg");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        row(history, 0).binding.itemLayout.performClick();
        String expired = app.getString(R.string.link_expired);
        settle("link expired toast", () -> expired.equals(lastToast()));
        // One more idle applies view updates posted along with the toast before the row's views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        HistoryAdapter.VideoHolder row = row(history, 0);
        // After the failure, the progress and status icons are both hidden and no local file
        // remains.
        assertEquals(View.GONE, row.binding.progressView.getVisibility());
        assertEquals(View.GONE, row.binding.statusIcon.getVisibility());
        assertTrue(!new File(files(onlyRow()).get(0).getLocalfilepath()).exists());
    }

    @Test
    public void multiSelectDeleteAsksThenRemovesOnlySelectedRows() throws Exception {
        TestSupport.historyRow(social.baseUrl(), "https://www.instagram.com/p/Keep1/", "post1.jpg");
        TestSupport.historyRow(social.baseUrl(), "https://www.instagram.com/p/Drop1/", "reel1.jpg");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        // clickMenuItem takes menu item ids. Item 1 switches on selection checkboxes and item 5
        // deletes, which with nothing selected only shows the select-at-least-one toast.
        shadowOf(history).clickMenuItem(1);
        shadowOf(history).clickMenuItem(5);
        assertEquals(app.getString(R.string.select_least_one), lastToast());

        settle("checkboxes", () -> rowCheckboxShown(history));
        // Tapping the row at position 0 while checkboxes are shown selects it; Keep1 survives, so
        // that row holds Drop1.
        row(history, 0).binding.itemLayout.performClick();
        shadowOf(history).clickMenuItem(5);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete posts its work to the looper, so the looper is idled before the database and
        // adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();

        List<ReelsSavePostModel> rows = LitePal.findAll(ReelsSavePostModel.class);
        assertEquals(1, rows.size());
        assertEquals("https://www.instagram.com/p/Keep1/", rows.get(0).getPosturl());
        // The adapter has to drop the deleted row too, not just the database.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.video_history_list)).getAdapter().getItemCount());
    }

    /**
     * Like row0Gone, this wraps the checked exception so it can be used as a settle condition.
     */
    private static boolean rowCheckboxShown(HistoryActivity history) {
        try {
            return row(history, 0).binding.selectCheckBox.getVisibility() == View.VISIBLE;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
