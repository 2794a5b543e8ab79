package com.welvanor.luv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.backend.BackendServer;
import standin.social.SocialServer;

/**
 * The start command: boots the app under Robolectric from its launcher activity, follows the
 * activities that each screen starts, and prints the screen reached and the texts it shows.
 * It starts the backend stand-in (data folder -Dbackend.data, default example/backend) and the
 * social-network stand-in (-Dsocial.data, default example/social) on free ports, points the
 * social hosts at the latter (luv.insta.host), and seeds the config document from the store that
 * -Dfirebase.store names, with "{backend}" and "{social}" replaced by their addresses.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        BackendServer backend = BackendServer.start(new File(System.getProperty("backend.data", "example/backend")), 0);
        System.out.println("Backend stand-in: " + backend.baseUrl());
        SocialServer social = SocialServer.start(new File(System.getProperty("social.data", "example/social")), 0);
        System.out.println("Social-network stand-in: " + social.baseUrl());
        System.setProperty("luv.insta.host", social.baseUrl());
        String store = new String(Files.readAllBytes(new File(System.getProperty("firebase.store")).toPath()), "UTF-8");
        File seeded = File.createTempFile("firebase-store", ".json");
        seeded.deleteOnExit();
        Files.write(seeded.toPath(), store.replace("{backend}", backend.baseUrl()).replace("{social}", social.baseUrl()).getBytes("UTF-8"));
        System.setProperty("firebase.store", seeded.getPath());
        Result result = new JUnitCore().run(Run.class);
        backend.stop();
        social.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            // The platform starts FileDownloader's service when the library asks for it; Robolectric only records that.
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage("rolex.video.status.maker");
            String launcherClass = android.app.Application.class.cast(
                    org.robolectric.RuntimeEnvironment.getApplication()).getPackageManager()
                    .resolveActivity(launcher, 0).activityInfo.name;
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launcherClass).asSubclass(Activity.class)).setup().get();
            for (int step = 0; step < 5; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                report(screen);
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                System.out.println("-> opens " + next.getComponent().getClassName());
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }

        private static void report(Activity screen) {
            System.out.println("Screen: " + screen.getClass().getName()
                    + (screen.isFinishing() ? " (finishing)" : ""));
            print(screen.getWindow().getDecorView(), "  ");
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent);
                }
            }
        }
    }
}
