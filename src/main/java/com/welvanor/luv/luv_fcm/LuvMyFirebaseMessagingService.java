/*
 * Turns incoming data messages into notifications. onMessageReceived reads the title, body, color
 * and type, and builds a notification only for the type video_of_the_day. The notification carries
 * the "data" payload as a video model into the player activity, uses the "Video" channel, and
 * shows a downloaded thumbnail when one loads. getBitmapFromUrl returns null when the device is
 * offline, the URL is null, or any step fails; a failure also logs an analytics event.
 */
package com.welvanor.luv.luv_fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvModelVideoList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import rolex.video.status.maker.R;

public class LuvMyFirebaseMessagingService extends FirebaseMessagingService {

     /**
      * Blocking download that decodes the whole response into a bitmap; decodeStream returns null
      * if the bytes are not an image.
      */
     public static Bitmap getBitmapFromUrl(Context context,String imageUrl) {
        try {
            if (LuvGlobals.isNetworkAvailable(context)) {
                if (imageUrl == null )
                    return null;
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // The try-with-resources closes the stream, and the finally block also disconnects
                // on success and on error.
                try (InputStream input = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            LuvGlobals.logAnalyticsEvent(context, "notification_image_not_loaded");
        }
        return null;
    }

    /**
     * Builds and posts the notification; the fixed tag and id given to notify make each new
     * message replace the previous one.
     */
    private void showVideoNotification(Context mContext, String title, String messageBody, String colorCode, String extras) {
        Context context = mContext;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        LuvGlobals.logAnalyticsEvent(context, "smile_video_notification_received");
        Intent intent = new Intent(getApplicationContext(), LuvPlayVideoActivityss.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isNotification",true);
        String channelId = "Video";
        // extras must be JSON for LuvModelVideoList. If the "data" key was missing, the string is
        // "null", Gson returns null, and the thumbnail lookup throws; onMessageReceived catches
        // that, so no notification appears.
        LuvModelVideoList videoList = new Gson().fromJson(extras, LuvModelVideoList.class);
        intent.putExtra("video_object", new Gson().toJson(videoList));
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras with the newest video. FLAG_IMMUTABLE is added on Android 12 and later, which
        // require a mutability flag.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 1, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        // Raw sound resource referenced by its numeric id
        Uri path = Uri.parse("android.resource://" + context.getPackageName() + "/2131820554");
        // Creating a channel that already exists does not change its importance or sound, so these
        // settings apply only on the first creation.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Video of the day", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("Show video of the day every user");
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setSound(path, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Bitmap bitmap = getBitmapFromUrl(getApplicationContext(), videoList.getNotificationThumbUrl());
        NotificationCompat.Builder notificationBuilder;
        // With a bitmap the expanded notification shows the thumbnail as its big picture; without
        // one the style carries no image.
        if (bitmap != null) {
            notificationBuilder = (new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(new NotificationCompat.BigPictureStyle(new NotificationCompat.Builder(context, channelId)).bigPicture(bitmap)));
        } else {
            notificationBuilder = (new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(new NotificationCompat.BigPictureStyle(new NotificationCompat.Builder(context, channelId))));
        }
        // Color.parseColor throws on a malformed value; a missing "color" key arrives as "null"
        // and is caught in onMessageReceived.
        Notification notification = notificationBuilder.setColor(Color.parseColor(colorCode))
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(path)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .build();
        if (notificationManager != null) {
            notificationManager.notify(channelId, 123, notification);
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map<String, String> map = remoteMessage.getData();
            // Concatenating with "" turns missing keys into the text "null", so a message without
            // a type never matches video_of_the_day and is ignored.
            String notificationTitle = "" + map.get("title");
            String notificationBody = "" + map.get("body");
            String notificationColor = "" + map.get("color");
            String headerTitle = map.get("header_title");
            String bigImageUrl = map.get("data");
            String notificationType = "" + map.get("notification_type");
            String notificationObject = "" +map.get("data");
            if (notificationType.equalsIgnoreCase("video_of_the_day")) {
                showVideoNotification(getApplicationContext(), notificationTitle, notificationBody, notificationColor, notificationObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
