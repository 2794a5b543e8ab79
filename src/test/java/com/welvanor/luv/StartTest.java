/*
 * Robolectric tests that seed the document store through TestSupport, build the splash screen and
 * run its main-looper work, then check which screen it started and what LuvAppPreferences holds.
 * Each test seeds its own store contents, and clearStore drops the store system property after
 * each test.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvSplashActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start job: LuvMyApplication, then the splash reads config/detail and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test so that the store configured for one test does not carry into the next
     * one.
     */
    @After
    public void clearStore() {
        System.clearProperty("firebase.store");
    }

    private LuvSplashActivity runSplash() {
        // setup() drives the activity through create, start and resume, so the splash begins its
        // config read here.
        LuvSplashActivity splash = Robolectric.buildActivity(LuvSplashActivity.class).setup().get();
        // Runs main-looper tasks due within five simulated seconds, including delayed ones, so the
        // asynchronous read and any hand-off that follows finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return splash;
    }

    @Test
    public void seededConfigOpensMainScreenWithBaseUrlStored() throws Exception {
        TestSupport.seedStore("{\"firestore\":{\"config/detail\":{\"base_url_luv\":\"http://127.0.0.1:8089/api/\","
                + "\"insta_base\":\"http://127.0.0.1:8090/\"}}}");
        LuvSplashActivity splash = runSplash();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LuvMainActivity.class.getName(), next.getComponent().getClassName());
        // Both URLs are copied from the seeded document into preferences before the main screen
        // opens.
        assertEquals("http://127.0.0.1:8089/api/", LuvAppPreferences.getBaseUrl(splash));
        assertEquals("http://127.0.0.1:8090/", LuvAppPreferences.getInstaBase(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void documentWithoutBaseUrlFinishesSplash() throws Exception {
        // The document exists but lacks base_url_luv, so nothing is started and the stored base
        // URL reads as an empty string.
        TestSupport.seedStore("{\"firestore\":{\"config/detail\":{\"insta_base\":\"http://127.0.0.1:8090/\"}}}");
        LuvSplashActivity splash = runSplash();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", LuvAppPreferences.getBaseUrl(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingDocumentFinishesSplash() throws Exception {
        // The store holds no config/detail document at all, and the splash still finishes without
        // starting a screen.
        TestSupport.seedStore("{\"firestore\":{}}");
        LuvSplashActivity splash = runSplash();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
