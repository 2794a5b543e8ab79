// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served).
// Only what the app calls: getInstance() and collection(String). Documents come from the local store
// (see com.google.firebase.StandInStore, section "firestore", keyed by document path).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final FirebaseApp app;

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    /** The instance for the default app; like the real one, needs FirebaseApp.initializeApp first. */
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) {
            throw new NullPointerException("Provided collection path must not be null.");
        }
        return new CollectionReference(this, collectionPath);
    }

    public FirebaseApp getApp() {
        return app;
    }
}
