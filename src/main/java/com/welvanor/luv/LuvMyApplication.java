package com.welvanor.luv;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import b7.s0_2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import d9.i_2;

import e7.m_2;

import fd.r_2;

import org.litepal.LitePal;

import sa.e_2;

import x0.a_2;

import x3.g_2;
import x3.h_2;

import z6.i0_2;
import z6.k_2;
import z6.s_2;
import z6.u_2;
import z6.z_2;

import java.util.List;

/**
 * Application subclass. onCreate publishes itself through the static `context` and `instance` so
 * other code can reach it without being passed a Context.
 */
public class LuvMyApplication extends MultiDexApplication {

  	private static LuvMyApplication instance = null;
  	protected String cacheDir;

  	/**
  	 * Finds this process's name by matching its pid against the running processes. Returns null
  	 * when no entry matches.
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

    public static Context context;
    public static boolean isUserGoneOut = false ;
    public static boolean isHomeScreen = false;

	/**
	 * Only logs the outcome of the topic subscription. Nothing else depends on it.
	 */
	private static void logSubscriptionStatus(i_2 task) {
		String msg = "";
		if (!task.p()) {
			msg = "Not subscribed!";
		} else {
			msg = "all_smilely subscribed";
		}
		Log.d("FCM>>>", msg);
	}

	/**
	 * Exceptions are printed and swallowed, so a failed subscription never aborts onCreate.
	 */
	private void subscribeToNotifications() {
		try {
			e_2.q(this);
			FirebaseMessaging.l().C("all_smilely").c(task -> logSubscriptionStatus(task));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static LuvMyApplication getInstance() {
		return instance;
	}

  	/**
  	 * Uses cacheDir, which is assigned only in onCreate. Calling this earlier passes a null
  	 * directory to the HTTP factory.
  	 */
  	public k_2.a_2 buildDataSourceFactory(i0_2 listener) {
	    return new s_2(this, listener, buildHttpDataSourceFactory(listener));
	}

	public z_2.c_2 buildHttpDataSourceFactory(i0_2 listener) {
	     return new u_2(cacheDir, listener);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;

		a_2.l(this);
		LitePal.initialize(this);
		e_2.q(getApplicationContext());
		r_2.h(this);
		cacheDir = s0_2.f0(this, "ExoPlayerDemo");

		// getInstance() returns null until onCreate reaches this line.
		instance = this;

		com.google.firebase.crashlytics.a_2.a();

		// The WebView and ad setup share one catch, so a throw here still lets the notification
		// subscription and the final configuration run.
		try {
			// Give each non-main process its own WebView data directory
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				if (!getPackageName().equalsIgnoreCase(Application.getProcessName())) {
					if (getCurrentProcessName(this) != null) {
						WebView.setDataDirectorySuffix(getCurrentProcessName(this));
					}
				}
			}

			m_2.a(this);
			AudienceNetworkAds.initialize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		subscribeToNotifications();
		h_2 config = h_2.f().c(30000).b(30000).a();
        g_2.d(getApplicationContext(), config);
	}
}
