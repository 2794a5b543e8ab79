package com.welvanor.luv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Shared test plumbing: the seeded Firebase store and waiting for real network replies. */
final class TestSupport {

    private TestSupport() {
    }

    /** Writes the Firebase stand-in's store (documents and remote config) and points the app at it. */
    static void seedStore(String json) throws Exception {
        File store = File.createTempFile("firebase-store", ".json");
        store.deleteOnExit();
        Files.write(store.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.store", store.getPath());
    }

    /** Runs the main looper until the condition holds; replies from the stand-in servers arrive on other threads. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // the screen is still filling on another thread
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
