/*
 * Tests that a data message handed to LuvMyFirebaseMessagingService becomes a notification that
 * opens the player. Before each test a BackendServer starts from example/backend, and its baseUrl
 * goes into the template JSON for both the video and the notification picture. deliver builds the
 * messaging intent with title, body, an optional colour, the notification type and that template,
 * then runs the service's start command. The tests read the result from the shadow notification
 * manager, and the first one follows the notification's content intent into the player.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_fcm.LuvMyFirebaseMessagingService;
import com.welvanor.luv.luv_model.LuvModelVideoList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/** Push: a data message delivered to LuvMyFirebaseMessagingService becomes a notification that opens the player. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * One server per test, started in startBackend and stopped in stopBackend.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(new File("example/backend"), 0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A premium template as the backend sends it, with a notification picture from the stand-in. */
    private String template() {
        // The template is premium (is_premium 1) and its notification_thumb_url points at a jpg on
        // this server; the big-picture check below depends on that URL.
        return "{\"id\": 12, \"category_id\": 1, \"title\": \"Love Story\", \"is_premium\": 1,"
                + " \"video_url\": \"" + backend.baseUrl() + "/videos/12.mp4\", \"zip\": \"12.zip\", \"video\": \"12.mp4\","
                + " \"notification_thumb_url\": \"" + backend.baseUrl() + "/quotes/101.jpg\", \"width\": 720, \"height\": 1280}";
    }

    /** Delivers a data message the way the platform does: an Intent with the message's pairs as extras. */
    private void deliver(String type, String color) {
        // The action the messaging service handles, with the service class set directly as the
        // target.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, LuvMyFirebaseMessagingService.class);
        intent.putExtra("from", "/topics/all");
        intent.putExtra("title", "Video of the day");
        intent.putExtra("body", "Love Story is here");
        // The colour is put only when it is given; the second test sends a message without it.
        if (color != null) {
            intent.putExtra("color", color);
        }
        intent.putExtra("notification_type", type);
        intent.putExtra("data", template());
        // create() and then startCommand with flags 0 and start id 1 hand the intent to the
        // service as the platform would.
        Robolectric.buildService(LuvMyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void videoOfTheDayPostsPictureNotificationThatOpensThePlayer() throws Exception {
        deliver("video_of_the_day", "#FF4081");

        assertEquals(1, notifications().size());
        // The notification is looked up by tag "Video" and id 123.
        Notification notification = notifications().getNotification("Video", 123);
        assertEquals("Video of the day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Love Story is here", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Color.parseColor("#FF4081"), notification.color);
        assertNotNull("big picture", notification.extras.get(Notification.EXTRA_PICTURE));
        // The sound is read from the "Video" channel rather than from the notification.
        Uri sound = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("Video").getSound();
        assertEquals("android.resource", sound.getScheme());
        // The android.resource URI ends in a resource id, which resolves to the raw entry "water".
        assertEquals("water", app.getResources().getResourceEntryName(Integer.parseInt(sound.getLastPathSegment())));

        // The intent saved inside the content PendingIntent is the one a tap on the notification
        // would fire.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LuvPlayVideoActivityss.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isNotification", false));
        // The template comes back as a Gson string under "video_object"; parsing it gives id 12
        // and title "Love Story".
        LuvModelVideoList video = new Gson().fromJson(open.getStringExtra("video_object"), LuvModelVideoList.class);
        assertEquals(12, video.getVideoId());
        assertEquals("Love Story", video.getTitle());

        // the player takes the template: a premium one shows its premium badge
        LuvPlayVideoActivityss player = Robolectric.buildActivity(LuvPlayVideoActivityss.class, open).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_premium).getVisibility());
    }

    @Test
    public void otherTypesAndMessagesWithoutColourPostNothing() {
        // A type other than video_of_the_day posts nothing, even with a colour.
        deliver("new_templates", "#FF4081");
        // The right type without a colour posts nothing either.
        deliver("video_of_the_day", null);

        // Zero after both deliveries, so neither message posted a notification.
        assertEquals(0, notifications().size());
    }
}
