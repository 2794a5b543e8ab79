// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging is not served).
// Only what the app overrides: onMessageReceived(RemoteMessage) and onNewToken(String).
// Delivery as on the platform: the service is started with an Intent whose action is
// com.google.firebase.MESSAGING_EVENT and whose extras are the data message. onStartCommand turns
// the extras into a RemoteMessage, calls onMessageReceived directly (kept on the calling thread so
// that Robolectric runs are deterministic) and stops itself. An Intent with action
// com.google.firebase.messaging.NEW_TOKEN and the extra "token" calls onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra("token"));
                }
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
