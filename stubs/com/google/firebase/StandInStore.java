// Part of the Firebase stand-ins (not a class of the real SDK): the local store that replaces the
// Firebase servers for the Firestore and Remote Config stand-ins. A run seeds it; nothing is built in.
// Where: the JSON file named by the system property "firebase.store", else the environment variable
// FIREBASE_STORE. Format:
//   {"firestore": {"config/detail": {"base_url_luv": "...", ...}},
//    "remoteconfig": {"key": "value", ...}}
// The file is read again on every request, so a test may write it just before.
package com.google.firebase;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StandInStore {

    public static final String PROPERTY = "firebase.store";
    public static final String ENV = "FIREBASE_STORE";

    private StandInStore() {
    }

    /** The store file, or null when no place is set. */
    public static File location() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            path = System.getenv(ENV);
        }
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /**
     * One top-level section of the store ("firestore" or "remoteconfig"), or null when the file or
     * the section is missing. A file that is there but does not parse is an error.
     */
    public static JSONObject readSection(String section) throws IOException, JSONException {
        File file = location();
        if (file == null || !file.isFile()) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new JSONObject(text).optJSONObject(section);
    }
}
