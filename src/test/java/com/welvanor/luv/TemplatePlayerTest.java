/*
 * Drives the template player activity under Robolectric against a local backend server started for
 * each test from example/backend. The server's base URL replaces {base} in the catalog before a
 * template is serialised into the video_object extra. Each test opens the activity through open(),
 * which builds, starts and resumes it and drains the main looper. It then clicks the activity's
 * views and checks the player, the stored favourites, files under Downloads or the app's unzip
 * folder, dialogs, toasts and started intents. Work that finishes on other threads is awaited with
 * settle(), and tearDown stops the server and resets the billing hooks that the premium tests
 * seed.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingTestHooks;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_activity.LuvVideoMakingActivitys;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.databinding.AbstractSliderBinding;
import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/** The template player: playback, favourite, save, share, the premium gate and Create. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The server's address is never fixed in the test; every URL is built from
        // backend.baseUrl(), so template() and the assertions follow whatever address it reports.
        backend = BackendServer.start(new File("example/backend"), 0);
        // Storage permissions are granted up front so the save, share and create flows find them
        // already granted and do not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
        // SKU details and purchase approvals added by the premium tests are static hooks, so they
        // are cleared here or they would carry into the next test.
        BillingTestHooks.reset();
    }

    /** The template as the backend serves it, turned into the extra the lists put in the intent. */
    private String template(int id) throws Exception {
        // {base} is replaced before parsing, so every media and zip URL in the template points at
        // this test's server.
        String text = new String(Files.readAllBytes(new File("example/backend/catalog.json").toPath()), "UTF-8");
        for (JsonElement t : JsonParser.parseString(text.replace("{base}", backend.baseUrl()))
                .getAsJsonObject().getAsJsonArray("templates")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) {
                // The JSON goes through LuvModelVideoList and back, so the extra carries only the
                // fields that model serialises, in its own shape.
                return new Gson().toJson(new Gson().fromJson(t, LuvModelVideoList.class));
            }
        }
        // An id that is missing from the catalog fails the test at once instead of opening the
        // player with no template.
        throw new AssertionError("no template " + id);
    }

    private ActivityController<LuvPlayVideoActivityss> open(String videoJson, boolean fromNotification) {
        Intent intent = new Intent(app, LuvPlayVideoActivityss.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (fromNotification) {
            // Only notification launches carry this flag; the last test shows it decides where the
            // back button goes.
            intent.putExtra("isNotification", true);
        }
        intent.putExtra("video_object", videoJson);
        // setup() runs create, start and resume, and the idle that follows runs what those steps
        // posted to the main looper.
        ActivityController<LuvPlayVideoActivityss> controller = Robolectric.buildActivity(LuvPlayVideoActivityss.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Runs the main looper, clock included (animations, delayed posts), until the condition holds. */
    private static void settle(String what, BooleanSupplier condition) throws InterruptedException {
        // Each round moves the fake clock 50 ms and sleeps 10 ms of real time so network and file
        // threads can progress. That allows up to 1500 rounds, about 75 s of looper time and at
        // least 15 s of real sleep.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails with the name of
        // what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private File saved(String name) {
        // The save location is the public Downloads folder plus the app_name_for_save folder, e.g.
        // Downloads/<app_name_for_save>/11.mp4.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name_for_save) + File.separator + name);
    }

    private File unzipped(String path) {
        // Unzipped templates are expected under the app's private files directory, inside the
        // zip_directory folder.
        return new File(app.getFilesDir(), app.getString(R.string.zip_directory) + File.separator + path);
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    private static void click(Dialog dialog, int id) {
        // This fails clearly if the dialog was already dismissed, rather than clicking a view of a
        // closed dialog.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    private static Uri playing(LuvPlayVideoActivityss a) {
        Player player = ((PlayerView) a.findViewById(R.id.exo_player_video_detail)).getPlayer();
        // The URI is read from the player's current media item, so it is the source actually
        // handed to playback.
        return player.getCurrentMediaItem().playbackProperties.uri;
    }

    @Test
    public void playsTheTemplateVideoAndRebuildsThePlayerAfterPause() throws Exception {
        ActivityController<LuvPlayVideoActivityss> c = open(template(11), false);
        PlayerView view = c.get().findViewById(R.id.exo_player_video_detail);
        Player first = view.getPlayer();
        // For a template with no local copy, the stream comes straight from the server's
        // /videos/<id>.mp4.
        assertEquals(Uri.parse(backend.baseUrl() + "/videos/11.mp4"), playing(c.get()));
        assertTrue(first.getPlayWhenReady());

        c.pause();
        // Pausing must leave the old player idle, i.e. released, and resuming must install a
        // different player instance that plays immediately.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        c.resume();
        assertNotSame(first, view.getPlayer());
        assertTrue(view.getPlayer().getPlayWhenReady());
        c.pause().stop().destroy();
    }

    @Test
    public void favouriteTogglesTheStoredId() throws Exception {
        LuvPlayVideoActivityss a = open(template(11), false).get();
        ImageView like = a.findViewById(R.id.iv_dp_like);
        like.performClick();
        // The like is kept by numeric id in preferences, so it outlives the activity.
        assertTrue(LuvAppPreferences.getLikedVideos(a).contains(11));

        // A second activity reads the stored like when it starts, which is why its heart is
        // already the red one.
        ImageView again = open(template(11), false).get().findViewById(R.id.iv_dp_like);
        assertEquals(R.drawable.ic_favorite_red, shadowOf(again.getDrawable()).getCreatedFromResId());
        again.performClick();
        // The unlike is checked through LuvGlobals.containsId, with the first activity as context,
        // against the same stored list.
        assertFalse(LuvGlobals.containsId(a, 11));
        assertEquals(R.drawable.ic_favorite_border_red, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveWritesTheVideoIntoDownloadsOnce() throws Exception {
        LuvPlayVideoActivityss a = open(template(11), false).get();
        File file = saved("11.mp4");
        a.findViewById(R.id.llSave).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog shows the template's catalog title, "Love Hearts" for id 11.
        assertEquals("Love Hearts", ((TextView) progress.findViewById(R.id.message_text)).getText().toString());
        settle("the saved video", file::exists);
        // The file can exist before the copy ends, so the dialog closing is awaited too before the
        // bytes are compared with the server's source file.
        settle("the progress dialog to close", () -> !progress.isShowing());
        assertArrayEquals(bytes(new File("example/backend/videos/11.mp4")), bytes(file));

        a.findViewById(R.id.llSave).performClick();
        // A second save of an existing file must only toast and not download again.
        assertEquals("Already downloaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesThenSendsTheFileThroughTheProvider() throws Exception {
        LuvPlayVideoActivityss a = open(template(11), false).get();
        a.findViewById(R.id.llShare).performClick();
        // peek leaves the intent queued, and getNextStartedActivity below consumes it.
        settle("the share chooser", () -> shadowOf(a).peekNextStartedActivity() != null);

        // The started intent is a chooser, and the real send intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI of the app's own provider (package name plus
        // ".provider"), not a raw file path.
        assertEquals(a.getPackageName() + ".provider", stream.getAuthority());
        try (Cursor row = a.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("11.mp4", row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The provider row must report the saved file's name and a size equal to the source
            // video, which proves share saved the file first.
            assertEquals(new File("example/backend/videos/11.mp4").length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void premiumStaysLockedWhileUnpaidAndTheRewardedAdUnlocksIt() throws Exception {
        // Only the monthly SKU is seeded, so the plan screen has a price to show for plan two.
        BillingTestHooks.addSkuDetails("combo_monthly", "subs", "$1.99");
        LuvPlayVideoActivityss a = open(template(12), false).get();
        // Template 12 is the premium one, marked by the visible premium badge.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_premium).getVisibility());
        a.findViewById(R.id.llSave).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();

        // third_text in the gate opens the plan dialog, whose data binding is fetched from the
        // content view's first child.
        click(gate, R.id.third_text);
        Dialog pro = ShadowDialog.getLatestDialog();
        AbstractSliderBinding plans = DataBindingUtil.getBinding(((ViewGroup) pro.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("$1.99 / Month", plans.premiumPurchaseTwo.textSecond.getText().toString());
        plans.premiumPurchaseTwo.frameContainer.performClick();
        // No purchase approval was queued, so three seconds of looper time pass without a
        // purchase, and ads stay on and nothing is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(LuvAppPreferences.getRemoveAds(a));
        assertFalse(saved("12.mp4").exists());

        // header_layout is the gate's rewarded-ad row; watching it must finish the save and close
        // the gate.
        click(gate, R.id.header_layout);
        settle("the unlocked save", saved("12.mp4")::exists);
        assertFalse(gate.isShowing());
    }

    @Test
    public void paidProUnlocksPremiumAndRemovesAds() throws Exception {
        BillingTestHooks.addSkuDetails("combo_yearly", "subs", "$9.99");
        LuvPlayVideoActivityss a = open(template(12), false).get();
        a.findViewById(R.id.llSave).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.third_text);
        Dialog pro = ShadowDialog.getLatestDialog();
        AbstractSliderBinding plans = DataBindingUtil.getBinding(((ViewGroup) pro.findViewById(android.R.id.content)).getChildAt(0));
        // The approval must be queued before the plan click so that the purchase flow that click
        // starts succeeds.
        BillingTestHooks.approveNextPurchaseFlow();
        plans.premiumPurchaseThree.frameContainer.performClick();

        settle("the unlocked save", saved("12.mp4")::exists);
        // A paid plan both unlocks the pending save and turns ads off.
        assertTrue(LuvAppPreferences.getRemoveAds(a));
    }

    @Test
    public void premiumOpensWithoutTheGateWhenAdsAreOff() throws Exception {
        // With ads off, premium templates skip the gate entirely.
        LuvAppPreferences.setAdShow(app, false);
        LuvPlayVideoActivityss a = open(template(12), false).get();
        a.findViewById(R.id.llSave).performClick();
        settle("the save", saved("12.mp4")::exists);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // No shown dialog may contain header_layout, the gate's rewarded-ad row.
            assertNull(shown.findViewById(R.id.header_layout));
        }
    }

    @Test
    public void createDownloadsAndUnzipsTheTemplateThenOpensTheEditor() throws Exception {
        LuvPlayVideoActivityss a = open(template(11), false).get();
        a.findViewById(R.id.llCreate).performClick();
        settle("the editor", () -> shadowOf(a).peekNextStartedActivity() != null);

        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(LuvVideoMakingActivitys.class.getName(), editor.getComponent().getClassName());
        // The editor receives the same template, identified here by its zip name 11.zip.
        assertEquals("11.zip", new Gson().fromJson(editor.getStringExtra("video_object"), LuvModelVideoList.class).getZipFile());
        assertTrue(new org.json.JSONObject(new String(bytes(unzipped("11/python.json")), "UTF-8")).has("images"));
        assertArrayEquals(bytes(new File("example/backend/videos/11.mp4")), bytes(unzipped("11/output.mp4")));
        // The downloaded archive must be deleted once unzipped, leaving only the extracted
        // python.json and output.mp4.
        assertFalse(unzipped("11.zip").exists());
    }

    @Test
    public void rewardTappedBeforeTheAdLoadsStillUnlocksCreate() throws Exception {
        LuvPlayVideoActivityss a = open(template(12), false).get();
        a.findViewById(R.id.llCreate).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        click(gate, R.id.header_layout);
        // Tapping the reward before the ad is ready shows a progress bar; the unlock must still
        // follow once it loads.
        assertEquals(View.VISIBLE, gate.findViewById(R.id.progress_bar).getVisibility());

        settle("the editor", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LuvVideoMakingActivitys.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(unzipped("12/python.json").exists());
    }

    @Test
    public void unzippedTemplatePlaysLocallyAndCreatesWithoutDownloading() throws Exception {
        File output = unzipped("11/output.mp4");
        output.getParentFile().mkdirs();
        Files.copy(new File("example/backend/videos/11.mp4").toPath(), output.toPath());
        // The zip URL is redirected to an address the test treats as unreachable, so the editor
        // opening proves nothing was downloaded.
        String unreachableZip = template(11).replace(backend.baseUrl() + "/zips/", "http://127.0.0.1:9/zips/");
        LuvPlayVideoActivityss a = open(unreachableZip, false).get();
        // An existing unzipped output.mp4 is played from its local path instead of the server URL.
        assertEquals(Uri.parse(output.getAbsolutePath()), playing(a));

        a.findViewById(R.id.llCreate).performClick();
        // No settle is needed here because the local path starts the editor without any network
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LuvVideoMakingActivitys.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingTemplateZipReportsTheFailureAndStaysOnThePlayer() throws Exception {
        // The zip URL now names a file the server does not have, so the download fails.
        LuvPlayVideoActivityss a = open(template(11).replace("zips/11.zip", "zips/gone.zip"), false).get();
        a.findViewById(R.id.llCreate).performClick();
        settle("the error", () -> a.getString(R.string.download_error_msg).equals(ShadowToast.getTextOfLatestToast()));

        // After the failure, the progress dialog must be closed, no editor started and no partial
        // zip left behind.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(unzipped("11.zip").exists());
    }

    @Test
    public void backFromANotificationOpensTheMainScreenBackFromAListOnlyCloses() throws Exception {
        LuvPlayVideoActivityss fromNotification = open(template(11), true).get();
        fromNotification.findViewById(R.id.ib_back).performClick();
        settle("finish", fromNotification::isFinishing);
        // Back from a notification launch must start the main screen before finishing.
        assertEquals(LuvMainActivity.class.getName(), shadowOf(fromNotification).getNextStartedActivity().getComponent().getClassName());

        LuvPlayVideoActivityss fromList = open(template(11), false).get();
        fromList.findViewById(R.id.ib_back).performClick();
        settle("finish", fromList::isFinishing);
        // Back from a list launch only finishes, starting nothing.
        assertNull(shadowOf(fromList).getNextStartedActivity());
    }
}
