// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is not served).
// Only what the app calls: exists() and getString(String). Fields are those of the document in the
// local store; a document that is not in the store gives a snapshot whose exists() is false.
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {

    private final String id;
    private final JSONObject data;

    DocumentSnapshot(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    /** The string field, or null when the document or the field is missing; a non-string field throws. */
    public String getString(String field) {
        if (data == null || !data.has(field) || data.isNull(field)) {
            return null;
        }
        Object value = data.opt(field);
        if (!(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }
}
