// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served).
// Members: getInstance(), setConfigSettingsAsync, setDefaultsAsync(int xml resource), fetch(long),
// activate(), fetchAndActivate(), getString/getBoolean/getLong.
// Defaults come from the app's res/xml (<defaultsMap><entry><key/><value/></entry>...). fetch() reads
// the "remoteconfig" section of the local store (com.google.firebase.StandInStore) and completes on the
// main looper; a missing store or section is an empty template. activate() makes the fetched values
// active at once (so a getString right after it already sees them) and returns a finished task.
// Active values win over defaults; a key in neither gives "" / false / 0.
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.StandInStore;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    /**
     * Activated values live only in this map for the life of the process, unlike the real class,
     * which persists them so that they are still active after the app restarts.
     */
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** The instance for the default app; like the real one, needs FirebaseApp.initializeApp first. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            // The settings are stored, but nothing in this stub reads them; the real class uses
            // their fetch timeout and minimum fetch interval.
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Reads the defaults from an XML resource of the app. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try {
            Resources resources = app.getApplicationContext().getResources();
            XmlResourceParser parser = resources.getXml(resourceId);
            try {
                String tag = null;
                String key = null;
                String value = null;
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if ("entry".equals(tag)) {
                            key = null;
                            value = null;
                        } else if ("value".equals(tag)) {
                            value = "";
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null && value != null) {
                            parsed.put(key, value);
                        }
                        tag = null;
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    }
                    event = parser.next();
                }
            } finally {
                parser.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read the defaults from resource " + resourceId, e);
            return Tasks.forException(new FirebaseException("Could not read the defaults: " + e.getMessage(), e));
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Fetches the values of the local store; the minimum interval is not needed for a local read. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // Every call reads the store again, whatever the interval; the real class instead returns
        // its cached values until the minimum interval since the last successful fetch has passed.
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject section = StandInStore.readSection("remoteconfig");
                    Map<String, String> values = new HashMap<>();
                    if (section != null) {
                        Iterator<String> keys = section.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            values.put(key, section.isNull(key) ? "" : String.valueOf(section.get(key)));
                        }
                    }
                    synchronized (FirebaseRemoteConfig.this) {
                        fetched = values;
                    }
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(new FirebaseException("Fetch failed: " + e.getMessage(), e));
                }
            }
        });
        return source.getTask();
    }

    public Task<Void> fetch() {
        // The real no-argument fetch takes its interval from the config settings; this stub passes
        // a fixed 43200, which, as above, has no effect.
        return fetch(43200L);
    }

    /** Makes the last fetched values active; true when there were fetched values not yet active. */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            active.clear();
            active.putAll(fetched);
            fetched = null;
        }
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        fetch().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                source.setResult(activate().getResult());
            } else {
                source.setException(task.getException());
            }
        });
        return source.getTask();
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return "";
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        if (!FALSE.matcher(value).matches()) {
            Log.w(TAG, "Value of '" + key + "' is not a boolean: " + value);
        }
        return false;
    }

    public long getLong(String key) {
        String value = getString(key);
        try {
            return value.isEmpty() ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "Value of '" + key + "' is not a long: " + value);
            return 0L;
        }
    }
}
