package com.welvanor.luv.other_tools.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateUtils;

import androidx.core.content.FileProvider;

import com.welvanor.luv.luv_globals.LuvGlobals;

import java.io.File;

import rolex.video.status.maker.R;
import statuses.AppUtils;
import statuses.MediaFileUtils;

/**
 * Helpers shared by the downloader screens: network check, download folders, media scanning,
 * relative times, clipboard and sharing, plus the hosts of the social network.
 */
public class GlobalConstant {

    /**
     * Set once a login has been stored; the reels tab reads it.
     */
    public static boolean enabledReel = false;

    /**
     * The hosts the code names in full. A run can send every request made to them to another
     * server (for example a local stand-in) by setting the system property below to that
     * server's base, e.g. -Dluv.insta.host=http://127.0.0.1:8080 ; without it the real hosts are
     * used.
     */
    public static final String INSTA_HOST_PROPERTY = "luv.insta.host";
    public static final String WEB_HOST = "https://www.instagram.com";
    public static final String BARE_HOST = "https://instagram.com";
    public static final String API_HOST = "https://i.instagram.com";

    /**
     * The base to use for one of the hosts above: the overriding property when set, else the
     * host itself. Read on every call, so the property may be set after this class is loaded.
     */
    public static String host(String realHost) {
        String override = System.getProperty(INSTA_HOST_PROPERTY);
        if (override == null || override.trim().isEmpty()) {
            return realHost;
        }
        override = override.trim();
        while (override.endsWith("/")) {
            override = override.substring(0, override.length() - 1);
        }
        return override;
    }

    /**
     * Moves a link on one of the hosts above onto host(): "https://www.instagram.com/p/X/?__a=1"
     * becomes "http://127.0.0.1:8080/p/X/?__a=1" when the property points there. Other links,
     * and every link when the property is not set, come back unchanged.
     */
    public static String toHost(String link) {
        if (link == null) {
            return null;
        }
        for (String realHost : new String[]{WEB_HOST, BARE_HOST, API_HOST}) {
            if (link.startsWith(realHost + "/") || link.equals(realHost)) {
                return host(realHost) + link.substring(realHost.length());
            }
        }
        return link;
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static void hideKeyboard(Activity activity) {
        AppUtils.hideKeyboard(activity);
    }

    /**
     * Downloads/<app name>/<folder>/, each level created when missing. The returned path ends with
     * a separator; any failure gives an empty string.
     */
    private static String getDownloadFolder(Context context, String folder) {
        try {
            File parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(new File(parentDir, context.getResources().getString(R.string.app_name)), folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath() + File.separator;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Where posts, reels and stories from the social network are saved.
     */
    public static String getInstaDownloadDir(Context context) {
        return getDownloadFolder(context, "Insta Downloader");
    }

    /**
     * Where saved WhatsApp statuses go; the downloaded-statuses list reads the same folder.
     */
    public static String getSaveDirectory(Context context) {
        return getDownloadFolder(context, "Status Downloader - " + context.getResources().getString(R.string.app_name));
    }

    /**
     * Asks the media scanner to pick up one saved file.
     */
    public static void scanMediaFile(Context context, String path) {
        if (path == null) {
            return;
        }
        LuvGlobals.scanMediaFile(context, new File(path));
    }

    /**
     * Asks the media scanner to look at the download folder again, so new files show in the
     * gallery.
     */
    public static void refreshGallery(Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(getInstaDownloadDir(context))));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * A time given in seconds since the epoch, as text relative to now ("5 minutes ago").
     */
    public static String getRelativeTime(Context context, long seconds) {
        return DateUtils.getRelativeTimeSpanString(seconds * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * A send intent for one saved file, shared through the app's FileProvider.
     */
    private static Intent buildShareIntent(Activity activity, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        String ext = MediaFileUtils.getFileExtension(path);
        share.setType(ext.equals("mp4") || ext.equals("3gp") || ext.equals("avi") ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return share;
    }

    /**
     * Opens the share chooser for a saved file. Request code 100, so the caller's
     * onActivityResult can show its share ad.
     */
    public static void shareMedia(Activity activity, String path) {
        Intent share = buildShareIntent(activity, path);
        activity.startActivityForResult(Intent.createChooser(share, activity.getResources().getString(R.string.app_name)), 100);
    }

    /**
     * Hands a saved file straight to the Instagram app (repost). Request code 100, as in
     * shareMedia.
     */
    public static void shareToInstagram(Activity activity, String path) {
        if (!LuvGlobals.isAppInstalled(activity, "com.instagram.android")) {
            LuvGlobals.showToast(activity, "Instagram not installed!");
            return;
        }
        Intent share = buildShareIntent(activity, path);
        share.setPackage("com.instagram.android");
        activity.startActivityForResult(share, 100);
    }
}
