package com.welvanor.luv.luv_utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the main screen. It only waits for the app's task to be swiped away, then clears the
 * download/export progress notification (id 1101) that the player and the editor leave showing
 * while they work, since nothing would update or remove it once the process is gone.
 */
public class LuvNotificationClearService extends Service {
    private static final int PROGRESS_NOTIFICATION_ID = 1101;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(PROGRESS_NOTIFICATION_ID);
        }
        stopSelf();
    }
}
