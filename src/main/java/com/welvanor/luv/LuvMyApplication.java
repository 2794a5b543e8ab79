/*
 * Runs once per process start: sets up local storage, file downloads, crash reporting, ads and
 * messaging, then exposes the Application through static fields. onCreate fills context, instance
 * and the user-agent string kept in cacheDir. The two ExoPlayer factory builders read cacheDir, so
 * they should be called only after onCreate has run. Secondary processes get their own WebView
 * data directory before the ad SDKs start, and the last steps subscribe to a messaging topic and
 * configure PRDownloader.
 */
package com.welvanor.luv;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.google.android.exoplayer2.util.Util;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.MobileAds;

import com.liulishuo.filedownloader.FileDownloader;

import org.litepal.LitePal;

import com.google.firebase.FirebaseApp;

import androidx.multidex.MultiDex;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;

public class LuvMyApplication extends MultiDexApplication {

  	/**
  	 * Assigned partway through onCreate, after the storage and download setup; getInstance returns
  	 * null until onCreate reaches that assignment.
  	 */
  	private static LuvMyApplication instance = null;
  	/**
  	 * Holds the user-agent string built in onCreate, which buildHttpDataSourceFactory hands to
  	 * DefaultHttpDataSourceFactory; it is null before onCreate.
  	 */
  	protected String cacheDir;

  	/**
  	 * Finds this process's name by matching its pid against the running app processes; returns
  	 * null when no entry matches.
  	 */
  	private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid) {
                processName = info.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * Set to the Application itself in onCreate, so it stays valid for the whole process; null
     * before that.
     */
    public static Context context;
    public static boolean isUserGoneOut = false ;
    public static boolean isHomeScreen = false;

	/**
	 * Runs from the topic subscription's completion listener and logs under tag FCM>>> only
	 * whether the task succeeded, not why it failed.
	 */
	private static void logSubscriptionStatus(Task task) {
		String msg = "";
		if (!task.isSuccessful()) {
			msg = "Not subscribed!";
		} else {
			msg = "all_smilely subscribed";
		}
		Log.d("FCM>>>", msg);
	}

	/**
	 * The subscription result arrives asynchronously in logSubscriptionStatus; an exception thrown
	 * while starting the request is only printed, so onCreate continues.
	 */
	private void subscribeToNotifications() {
		try {
			FirebaseApp.initializeApp(this);
			FirebaseMessaging.getInstance().subscribeToTopic("all_smilely").addOnCompleteListener(task -> logSubscriptionStatus(task));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static LuvMyApplication getInstance() {
		return instance;
	}

  	/**
  	 * Wraps the HTTP factory in a DefaultDataSourceFactory, which also serves non-HTTP URIs such
  	 * as local files; the same listener goes to both layers.
  	 */
  	public DataSource.Factory buildDataSourceFactory(TransferListener listener) {
	    return new DefaultDataSourceFactory(this, listener, buildHttpDataSourceFactory(listener));
	}

	public HttpDataSource.Factory buildHttpDataSourceFactory(TransferListener listener) {
	     return new DefaultHttpDataSourceFactory(cacheDir, listener);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;

		MultiDex.install(this);
		LitePal.initialize(this);
		FirebaseApp.initializeApp(getApplicationContext());
		FileDownloader.setup(this);
		// Util.getUserAgent joins the given name with app and device details into one user-agent
		// string.
		cacheDir = Util.getUserAgent(this, "ExoPlayerDemo");

		instance = this;

		com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();

		// A failure in the WebView setup or in either ad SDK is printed and skipped, so the
		// subscription and downloader setup below still run.
		try {
			// Give each non-main process its own WebView data directory
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				// On API 28 and up, a process whose name differs from the package name is a
				// secondary process; WebView needs a separate data directory per process, and the
				// suffix must be set before any WebView is created there.
				if (!getPackageName().equalsIgnoreCase(Application.getProcessName())) {
					if (getCurrentProcessName(this) != null) {
						WebView.setDataDirectorySuffix(getCurrentProcessName(this));
					}
				}
			}

			MobileAds.initialize(this);
			AudienceNetworkAds.initialize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		subscribeToNotifications();
		// Timeouts are in milliseconds: 30000 allows 30 seconds to connect and 30 seconds for each
		// read.
		PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setReadTimeout(30000).setConnectTimeout(30000).build();
        PRDownloader.initialize(getApplicationContext(), config);
	}
}
