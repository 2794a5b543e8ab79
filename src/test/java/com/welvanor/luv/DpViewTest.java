/*
 * Runs the profile-picture screens under Robolectric against a local social server that each test
 * starts from example/social and stops afterwards. setUp points a system property and the app's
 * preferences at that server and stores a session token, so screens opened directly act as logged
 * in. Each test drives a screen, then uses settle to pump the paused main looper until an expected
 * UI state appears. saveAndCompare is the shared final step: it waits for the picture, grants
 * storage, taps download and compares the saved file byte for byte with the server's media file.
 * The hub test clears the token first, so its search has to pass through the login screen.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.luv_activity.DpDownloadActivity;
import com.welvanor.luv.luv_activity.DpViewActivity;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rolex.video.status.maker.R;
import standin.social.SocialServer;

/** Job 14: the hub's profile-picture entry finds an account by name (logging in first) and saves its full-size picture. */
@RunWith(RobolectricTestRunner.class)
public class DpViewTest {

    private SocialServer social;
    private Application app;

    @Before
    public void startSocial() throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl() reports the one actually bound,
        // so every URL below is built from it.
        social = SocialServer.start(new File("example/social"), 0);
        // Cleared again in stopSocial so the override does not reach later tests in the same JVM.
        System.setProperty("luv.insta.host", social.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The instaBase value gets a trailing slash, while the getprofile endpoint is a full path
        // appended straight to the base.
        LuvAppPreferences.setInstaBase(app, social.baseUrl() + "/");
        LuvAppPreferences.setGetProfile(app, social.baseUrl() + "/app/getprofile");
        // A non-empty token marks the app as signed in for the tests that open DpViewActivity
        // directly; the hub test overwrites it with an empty string.
        LuvAppPreferences.setToken(app, "1001%3ADemoSession%3A1");
        // Picasso takes its context from its provider, which the library's manifest registers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopSocial() {
        social.stop();
        System.clearProperty("luv.insta.host");
    }

    /**
     * Polls for up to 20 s. Each round advances the paused main looper by 100 ms so posted and
     * delayed callbacks run, then sleeps 20 ms so background network threads can progress. The
     * final assert checks the condition once more, and its message names what was awaited.
     */
    private static void settle(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * The app may show a custom-view toast whose text sits in tv_content. When there is no toast,
     * or the toast has no custom view, this falls back to the text the shadow recorded.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The screen that DpDownloadActivity's row for this account opens. */
    private static DpViewActivity open(long userId, String username) {
        // Only the id and username are filled in. The screen reads this User back from the
        // "UserData" extra as Gson JSON, which is the form the search row sends.
        User user = new User();
        user.setUserId(userId);
        user.setUsername(username);
        return Robolectric.buildActivity(DpViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), DpViewActivity.class)
                .putExtra("UserData", new Gson().toJson(user))).setup().get();
    }

    private void saveAndCompare(DpViewActivity dp, String media) throws Exception {
        // The test treats the download button becoming visible as the sign that the picture has
        // loaded, then checks that the ImageView actually holds a drawable.
        settle("picture shown", () -> dp.findViewById(R.id.dp_download).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) dp.findViewById(R.id.user_dp)).getDrawable());
        // Granted before the tap so the download runs straight away instead of stopping at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dp.findViewById(R.id.dp_download).performClick();
        String done = app.getString(R.string.download_complete);
        // contentEquals compares the label's CharSequence with the download_complete string
        // without converting the label to a String first.
        settle("saved", () -> done.contentEquals(((TextView) dp.findViewById(R.id.tv_download)).getText()));
        // Exactly one file is expected. Its parent folder must be "DP Saver" and the folder above
        // that the app name, and its bytes must equal the server's media file, so any re-encoding
        // or a wrong picture size would fail the check.
        File[] saved = new File(LuvGlobals.getDpSaverDirectory(app)).listFiles();
        assertEquals(1, saved.length);
        assertEquals("DP Saver", saved[0].getParentFile().getName());
        assertEquals(app.getString(R.string.app_name), saved[0].getParentFile().getParentFile().getName());
        assertArrayEquals(Files.readAllBytes(new File("example/social/media/" + media).toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void hubEntryFindsTheTypedAccountThroughTheLoginAndSavesItsPicture() throws Exception {
        // An empty token means signed out, which sends the search to LoginUserActivity instead of
        // running the lookup.
        LuvAppPreferences.setToken(app, "");
        MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        hub.findViewById(R.id.dpDownload).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DpDownloadActivity.class.getName(), next.getComponent().getClassName());
        // Each screen is built from the intent its caller started, so the extras pass through
        // exactly as the app sets them.
        DpDownloadActivity signedOut = Robolectric.buildActivity(DpDownloadActivity.class, next).setup().get();
        ((EditText) signedOut.findViewById(R.id.etSearch)).setText("demo");
        signedOut.findViewById(R.id.iv_search).performClick();

        // Signed out: the login screen, which brings the typed name back once logged in.
        Intent login = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), login.getComponent().getClassName());
        LoginUserActivity loginScreen = Robolectric.buildActivity(LoginUserActivity.class, login).setup().get();
        // Logs in against the same server whose base URL setUp stored.
        TestSupport.logIn(loginScreen, social.baseUrl());
        // peekNextStartedActivity leaves the intent in the queue, so the getNextStartedActivity
        // call on the next line still receives it.
        settle("back to the search", () -> shadowOf(loginScreen).peekNextStartedActivity() != null);
        Intent back = shadowOf(loginScreen).getNextStartedActivity();
        assertEquals(DpDownloadActivity.class.getName(), back.getComponent().getClassName());
        DpDownloadActivity search = Robolectric.buildActivity(DpDownloadActivity.class, back).setup().get();
        RecyclerView users = search.findViewById(R.id.userlist_rec_view);
        // Waits until the returned account list has exactly one row.
        settle("found account", () -> users.getAdapter().getItemCount() == 1);

        // Robolectric does not lay out views on its own, so the list is measured and laid out at
        // an exact 480x800. Without this, findViewHolderForAdapterPosition would find no holder to
        // click.
        users.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 480, 800);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picture = shadowOf(search).getNextStartedActivity();
        assertEquals(DpViewActivity.class.getName(), picture.getComponent().getClassName());
        // For the "demo" account the saved file must match demo_hd.jpg, the full-size picture.
        saveAndCompare(Robolectric.buildActivity(DpViewActivity.class, picture).setup().get(), "demo_hd.jpg");
    }

    @Test
    public void unknownIdFallsBackToProfileLookupByName() throws Exception {
        // The info request knows no user 1999; the getprofile fallback finds alice by her name.
        saveAndCompare(open(1999, "alice"), "alice.jpg");
    }

    @Test
    public void unknownUserEndsInLoginRequired() throws Exception {
        // Session cookies are stored for this test only. The screen is opened with an id and a
        // name the server knows neither by, so it ends on the "Login Required!" toast.
        LuvAppPreferences.setCookies(app, "sessionid=1001%3ADemoSession%3A1; ds_user_id=1001");
        DpViewActivity dp = open(1999, "ghost");
        settle("login toast", () -> "Login Required!".equals(lastToast()));
        // The download button stays GONE, so nothing is offered for saving when the lookup fails.
        assertEquals(View.GONE, dp.findViewById(R.id.dp_download).getVisibility());
    }
}
