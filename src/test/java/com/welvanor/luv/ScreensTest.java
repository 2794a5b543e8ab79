/*
 * Robolectric tests that drive the app's screens on the main looper and pass only when
 * Screens.untappable returns an empty list for each screen. Tests that need remote data start a
 * BackendServer or SocialServer from an example directory on a free port. They point the app at
 * the server through TestSupport.seedStore, a system property or preferences, and clear those
 * settings in finally blocks. Each next screen is built by Robolectric from the intent that the
 * shadow of the previous activity recorded. The walk test chains these steps through open, which
 * taps a view, waits for an intent, builds the screen and checks it.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvSplashActivity;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.HistoryActivity;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.activity.PreviewActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import rolex.video.status.maker.R;
import standin.backend.BackendServer;
import standin.social.SocialServer;

/**
 * Screens a user can see and tap: on each, every shown view with a click listener has a size, lies
 * inside the window, shows a word or an image, and is the view that a tap at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * The application Robolectric created for the running test, used for preferences, permissions
     * and download paths.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Ten rounds of advancing the paused main looper by 100 ms and sleeping 20 ms of real time.
     * Messages posted up to a second ahead run, and work on other threads gets a chance to post
     * back before the next round.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Comparing with an empty list rather than asserting emptiness makes a failure print the
     * offending entries under the screen's name.
     */
    private static void assertUsable(String screen, View window) throws Exception {
        assertEquals(screen, Collections.emptyList(), Screens.untappable(window));
    }

    /**
     * Checks only the given part of the window, as for the drawer panel, whose views share the
     * decor view with the home screen.
     */
    private static void assertUsable(String screen, View window, View part) throws Exception {
        assertEquals(screen, Collections.emptyList(), Screens.untappable(window, part));
    }

    @Test
    public void homeItsDrawerAndTheExitDialog() throws Exception {
        // Port 0 lets the server pick a free port, which baseUrl then reports.
        BackendServer backend = BackendServer.start(new File("example/backend"), 0);
        try {
            // Seeds the store that the app reads at start with the backend's address before the
            // splash screen is built.
            TestSupport.seedStore(TestSupport.exampleStore(backend.baseUrl(), "http://127.0.0.1:9").toString());
            LuvSplashActivity splash = Robolectric.buildActivity(LuvSplashActivity.class).setup().get();
            // Five seconds of looper time let the splash screen start the next screen. The intent
            // for that screen is read on the following line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            LuvMainActivity main = Robolectric.buildActivity(LuvMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            // The home screen counts as loaded once its tab layout holds exactly two tabs.
            TestSupport.waitFor("tabs", () -> ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabCount() == 2);
            idle();
            View window = main.getWindow().getDecorView();
            assertUsable("home", window);

            Screens.tap(window, main.findViewById(R.id.iv_menu));
            // Runs frames so the drawer's opening animation finishes before it is measured.
            Screens.frames(window);
            // The drawer is the first child of the content view, and its child 1 is the panel
            // checked as the drawer.
            DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            assertUsable("drawer", window, drawer.getChildAt(1));
            // Closed first, so the back press acts on the home screen with no drawer open.
            drawer.closeDrawers();
            Screens.frames(window);

            main.onBackPressed();
            idle();
            // The dialog the back press showed, taken as the most recently shown dialog.
            Dialog exit = ShadowDialog.getLatestDialog();
            assertUsable("exit dialog", exit.getWindow().getDecorView());
        } finally {
            // Stopping the server and clearing the store property keeps this test's setup out of
            // later tests.
            backend.stop();
            System.clearProperty("firebase.store");
        }
    }

    @Test
    public void statusSaver() throws Exception {
        // Needs no server, so the screen is built and checked directly.
        VVV_DashboardSDActivity saver = Robolectric.buildActivity(VVV_DashboardSDActivity.class).setup().get();
        idle();
        assertUsable("status saver", saver.getWindow().getDecorView());
    }

    @Test
    public void hubLoginAndHistoryWhoseRowTapOpensThePreview() throws Exception {
        SocialServer social = SocialServer.start(new File("example/social"), 0);
        try {
            // The social host is set both as a system property and in preferences, and both point
            // at the same server.
            System.setProperty("luv.insta.host", social.baseUrl());
            LuvAppPreferences.setInstaBase(app, social.baseUrl() + "/");
            MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
            idle();
            assertUsable("hub", hub.getWindow().getDecorView());

            LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
            idle();
            assertUsable("login", login.getWindow().getDecorView());

            // A downloaded post: its file is on the device, so a tap on its row opens the preview.
            File local = new File(GlobalConstant.getInstaDownloadDir(app) + "post1.jpg");
            // Creates the download directory, which may not exist yet. Files.copy below fails if
            // the target file already exists.
            local.getParentFile().mkdirs();
            Files.copy(new File("example/social/media/post1.jpg").toPath(), local.toPath());
            // Records a history row for the post whose file was just copied, so its row counts as
            // downloaded.
            TestSupport.historyRow(social.baseUrl(), "https://www.instagram.com/p/DemoPost1/", "post1.jpg");
            HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            RecyclerView list = history.findViewById(R.id.video_history_list);
            // Waits until adapter position 0 has a bound view holder.
            TestSupport.waitFor("history row", () -> list.findViewHolderForAdapterPosition(0) != null);
            idle();
            View window = history.getWindow().getDecorView();
            assertUsable("history", window);

            // Tapping the row must start PreviewActivity, which is read back from the shadow.
            Screens.tap(window, list.findViewHolderForAdapterPosition(0).itemView);
            TestSupport.waitFor("preview", () -> shadowOf(history).peekNextStartedActivity() != null);
            assertEquals(PreviewActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        } finally {
            social.stop();
            System.clearProperty("luv.insta.host");
        }
    }

    /** Taps view in window, starts the screen that the tap asked of from as the platform would, and checks it. */
    private static Activity open(Activity from, View window, View view) throws Exception {
        // Taps through Screens so the touch goes where a finger would land, not to the view
        // directly.
        Screens.tap(window, view);
        TestSupport.waitFor("the screen that a tap opens", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the class named in the intent and builds it with that same intent, so the intent's
        // extras reach the new screen.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        assertUsable(next.getClass().getSimpleName(), next.getWindow().getDecorView());
        return next;
    }

    private static View dialogWindow() {
        // Re-read on every call, because each new dialog replaces the latest one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** From the first screen by touch, on a phone of 360 by 740 dp: the screens and dialogs within three touches. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void walkFromTheStartByTouchOnAPhone() throws Exception {
        // Storage permissions are granted up front, so the walk meets the screens as they behave
        // with those permissions held.
        shadowOf(app).grantPermissions(LuvGlobals.STORAGE_PERMISSIONS);
        BackendServer backend = BackendServer.start(new File("example/backend"), 0);
        SocialServer social = SocialServer.start(new File("example/social"), 0);
        try {
            // Unlike the home test, the store gets both servers' addresses, so the social tools
            // reached later have a server to talk to.
            TestSupport.seedStore(TestSupport.exampleStore(backend.baseUrl(), social.baseUrl()).toString());
            System.setProperty("luv.insta.host", social.baseUrl());
            LuvSplashActivity splash = Robolectric.buildActivity(LuvSplashActivity.class).setup().get();
            // The splash screen is checked before the looper runs, while it is still showing.
            assertUsable("splash", splash.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            LuvMainActivity main = Robolectric.buildActivity(LuvMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            TestSupport.waitFor("tabs", () -> ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabCount() == 2);
            idle();
            View window = main.getWindow().getDecorView();
            assertUsable("home", window);

            Screens.tap(window, main.findViewById(R.id.iv_menu));
            Screens.frames(window);
            assertUsable("drawer", window, ((DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
            open(main, window, main.findViewById(R.id.settings_item));
            Screens.frames(window);

            // The pro dialog is dismissed so that the search dialog opened next becomes the latest
            // dialog.
            Screens.tap(window, main.findViewById(R.id.ltPrimium));
            assertUsable("pro dialog", dialogWindow());
            ShadowDialog.getLatestDialog().dismiss();
            Screens.tap(window, main.findViewById(R.id.llSearch));
            idle();
            assertUsable("search dialog", dialogWindow());
            // Taps the first row of the search dialog's second list, and the tap must open a
            // screen.
            open(main, dialogWindow(), ((RecyclerView) dialogWindow().findViewById(R.id.second_list)).getChildAt(0));

            // f0 is the tag ViewPager2's FragmentStateAdapter gives its first page, whose list
            // holds the templates.
            RecyclerView templates = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_video_list);
            Activity player = open(main, window, templates.getChildAt(0).findViewById(R.id.video_list_thumb));
            // A screen started from the player is read from the player's own shadow, not from
            // main's.
            open(player, player.getWindow().getDecorView(), player.findViewById(R.id.llCreate));

            Activity hub = open(main, window, main.findViewById(R.id.ltStatusSaver));
            // getNextStartedActivity consumes each intent, so each tool's tap is matched with the
            // screen that this tap started.
            for (int tool : new int[] {R.id.cvLogin, R.id.rel_main_tool_history, R.id.tvseell, R.id.tvQuotesAll, R.id.dpDownload}) {
                open(hub, hub.getWindow().getDecorView(), hub.findViewById(tool));
            }
        } finally {
            // Both servers are stopped and both properties cleared, even when an assertion failed
            // partway through the walk.
            backend.stop();
            social.stop();
            System.clearProperty("firebase.store");
            System.clearProperty("luv.insta.host");
        }
    }
}
