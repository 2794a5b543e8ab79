// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served).
// Only what the app calls: document(String).
package com.google.firebase.firestore;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        // Unlike the public class, the joined path's segments are not checked.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    public String getPath() {
        return path;
    }
}
