/*
 * Holds app-wide static helpers and mutable state shared across screens. It groups permission
 * arrays and request codes, document-tree paths for checking persisted folder access, and checks
 * for the network, installed packages, granted permissions and liked ids kept in
 * LuvAppPreferences. Other helpers copy content URIs to files, read and format media durations,
 * build save folders under Downloads, compare today's date with the stored install date, and play
 * tap sounds. The rest open the store page, request media scans and log analytics events. The
 * static flags near the end carry selection and ad state between screens.
 */
package com.welvanor.luv.luv_globals;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rolex.video.status.maker.R;

public class LuvGlobals {

    public static boolean isSoundEnabled=false;
    /**
     * Permission sets for hasPermissions, which returns true only when every entry is granted.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    public static  int requestCodeStorage=110;
    public static int requestCodeCamera = 201;

    /**
     * Authority and primary-storage document ids for status folders; hasTreeUriPermission builds a
     * tree URI from the authority and the first path only.
     */
    public static String STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    public static String WHATSAPP_STATUS_PATH = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    public static String BUSINESS_STATUS_PATH = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    public static String GB_STATUS_PATH = "primary:Android/media/com.whatsapp.w4b/GBWhatsApp/Media/.Statuses";
    public static int requestCodeBrowse = 555;
    public static int requestCodeSave = 5297;
    public static int UPDATE_REQUEST_CODE = 1903;

    public static String BUSINESS_APP_LABEL="Business WhatsApp";
    public static String GB_APP_LABEL="GB WhatsApp";
    public static String WHATSAPP_LABEL="WhatsApp";

    /**
     * Returns true whenever the system reports an active network, without checking that it is
     * actually connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Scans the liked ids stored in preferences one by one; a null list or no match gives false.
     */
    public static boolean containsId(Context context, int targetId) {

        List<Integer> savedIds = LuvAppPreferences.getLikedVideos(context);
        if (savedIds != null) {
            for (int id : savedIds) {
                if (id == targetId) {
                    return true;
                }
            }
        }
        return false;


    }


    /**
     * Copies the source in 1 KB chunks until read returns -1. Errors are only printed, so callers
     * cannot tell a failed or partial copy from a complete one; both streams are closed in
     * finally, output first.
     */
    public static void copyUriToFile(Uri sourceUri, File destFile, Context context) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // Open InputStream from content URI
            inputStream = context.getContentResolver().openInputStream(sourceUri);

            // Open OutputStream to destination file
            outputStream = new FileOutputStream(destFile);

            // Buffer for data transfer
            byte[] buffer = new byte[1024];
            int bytesRead;

            // Copy data
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Close streams
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int dpToPx(double dp) {
        // Uses the system display density and truncates: 10 dp at density 2.75 gives 27.5, which
        // returns 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns the duration metadata in milliseconds. Exceptions from setDataSource, or from
     * parsing a missing or non-numeric value, reach the caller, while the retriever is released in
     * finally either way.
     */
    public static int getVideoDuration(Activity activity, String videoPath) {
        Uri uri = Uri.parse(videoPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, uri);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(time);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Splits millis into hours, remaining minutes, seconds and milliseconds: 3,723,456 ms gives 1
     * h, 62 - 60 = 2 min, 3723 - 3720 = 3 s and 456 ms, formatted as 01:02:03.456.
     */
    public static String formatDuration(long millis) {
        return String.format("%02d:%02d:%02d.%03d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)),
                millis - TimeUnit.MILLISECONDS.toSeconds(millis) * 1000

        );
    }

    /**
     * Today's date in day-month-year form, the same pattern that isDateChanged parses.
     */
    public static String getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return df.format(c);
    }


    /**
     * Builds Downloads/<app name>/DP Saver/, creating each level if it is missing, and returns its
     * absolute path with a trailing separator; mkdirs results are not checked, and any exception
     * yields an empty string.
     */
    @NonNull
    public static String getDpSaverDirectory(Context context) {

        try {
            String m_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(); // Downloads directory
            File parentDir = new File(m_dir);
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            File main_dir = new File(m_dir + File.separator + context.getResources().getString(R.string.app_name) + File.separator);// My application folder
            if (!main_dir.exists()) {
                main_dir.mkdirs();
            }
            File f_dir = new File(main_dir.getPath() + File.separator + "DP Saver");
            if (!f_dir.exists()) {
                f_dir.mkdirs();
            }
            String fullPath = f_dir.getAbsolutePath() + File.separator;
            return fullPath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, and that is turned
     * into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same lookup as isAppInstalled, with a fixed package name.
     */
    public static boolean isWhatsAppInstalled(@NonNull Context context) {
        try {
            context.getPackageManager().getApplicationInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Same layout as getDpSaverDirectory but with a Quotes folder: Downloads/<app name>/Quotes/
     * with a trailing separator, or an empty string on any exception.
     */
    @NonNull
    public static String getQuotesDirectory(Context context) {

        try {
            String m_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(); // Downloads directory
            File parentDir = new File(m_dir);
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            File main_dir = new File(m_dir + File.separator + context.getResources().getString(R.string.app_name) + File.separator);// My application folder
            if (!main_dir.exists()) {
                main_dir.mkdirs();
            }
            File f_dir = new File(main_dir.getPath() + File.separator + "Quotes");
            if (!f_dir.exists()) {
                f_dir.mkdirs();
            }
            String fullPath = f_dir.getAbsolutePath() + File.separator;
            return fullPath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Shows hours only from one hour up: 125,000 ms gives 02:05, while 3,723,456 ms gives
     * 01:02:03. Below an hour the minutes field never exceeds 59.
     */
    public static String formatShortDuration(long millis) {
        return TimeUnit.MILLISECONDS.toHours(millis) > 0 ?
                String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
                : String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

    }

    // Checks whether all given permissions are granted
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null array skips the loop and returns true, as does an empty array;
        // the first denied permission returns false.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Looks for an exact match between the built tree URI and the app's persisted URI grants;
     * grants for the other two status paths are not considered.
     */
    public static boolean hasTreeUriPermission(Context context) {
        boolean hasAccessPermission = false;
        Uri wpTreeUri = DocumentsContract.buildTreeDocumentUri(STORAGE_AUTHORITY, WHATSAPP_STATUS_PATH);
        List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission perm : permissions) {
            if (perm.getUri().equals(wpTreeUri)) {
                hasAccessPermission = true;
                break;
            }

        }
        return hasAccessPermission;
    }
    /**
     * A static flag that shares the method's name; the method below neither reads nor sets it.
     */
    public static boolean isDateChanged = false;


    /**
     * Returns true when no install date is stored, or when at least one whole day has passed since
     * it. The millisecond difference is divided down to days with integer division, so a stored
     * date one day earlier gives 86,400,000 ms and 1 day, while the same day gives 0. Any
     * exception, such as a parse failure, returns false.
     */
    public static boolean isDateChanged(Context context) {
        try {

            if (LuvAppPreferences.getInstallDate(context).isEmpty()) {
                return true;
            }
            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
//date 1
            Date date1 = myFormat.parse(LuvAppPreferences.getInstallDate(context));
//date 2
            Date date2 = myFormat.parse(getCurrentDate());
            Long different=0L;
            if (date2 != null && date1 != null) {
                different = (date2.getTime() - date1.getTime());
            }

// into days
            long diferentday= 0;
            diferentday = different/1000/60/60/24;
            if (date2 != null && date1 != null && diferentday >= 1)  // diff = date2-date1, dateDiff in day(s).
            {
                Log.e("app","Date2 is 1 days later Date1");
                return true;
            }
            return false;

        } catch (Exception e1) {
            return false;
        }
    }
    /**
     * Plays only when the sound preference is on. Each call creates its own player, which releases
     * itself on completion; if creation fails and returns null, the exception is swallowed and
     * nothing plays.
     */
    public static void playSound(Context context, int SoundRawId) {
        if (LuvAppPreferences.getIsSoundOn(context) ) {
            MediaPlayer mp = MediaPlayer.create(context, SoundRawId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(context, SoundRawId);
                }

                mp.start();
                mp.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Opens the store app through the market scheme and falls back to the web page when no
     * activity handles that scheme; an ActivityNotFoundException from the fallback reaches the
     * caller.
     */
    public static void rateApp(Activity activity) {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=rolex.video.status.maker"));
            activity.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=rolex.video.status.maker"));
            activity.startActivity(rateIntent);
        }
    }



    /**
     * Broadcasts a scan request for a file URI so the media index picks up a newly written file.
     */
    public static void scanMediaFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Logs the event with one string parameter whose key and value are both the event name.
     */
    public static void logAnalyticsEvent(Context context, String eventName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(eventName, eventName);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public static boolean isAdShown = false;
    public static int playCount = 0;

    // Selection state of the status saver's downloaded tab (the recent tab keeps its own in
    // SdVideoAdapter): selection mode on, everything selected, and 1 select all / 2 clear all.
    public static boolean isDownloadedMultiSelect = false;
    public static boolean isDownloadedAllSelected = false;
    public static int downloadedSelectAction = 0;

    /**
     * Returns fixed share text ending in the store link; context is not read.
     */
    public static String getShareText(Context context) {
        String appLink = "https://play.google.com/store/apps/details?id=rolex.video.status.maker";
        return "Download awesome Insta Videos using this app!\n" +
                "\n" +
                "Click here to install:\n" + appLink;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Title-cases the first character after each run of whitespace and lowercases the rest: "hELLO
     * wORLD" becomes "Hello World", and "o'neil" becomes "O'neil". Null returns null.
     */
    public static String toTitleCase(String s) {
        if (s == null) return null;
        boolean nextTitleCase = true;
        StringBuilder sb = new StringBuilder(s);
        int len = sb.length();
        for (int i = 0; i < len; i++) {
            char c = sb.charAt(i);
            if (Character.isWhitespace(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                sb.setCharAt(i, c);
                nextTitleCase = false;
            } else {
                sb.setCharAt(i, Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }


}
