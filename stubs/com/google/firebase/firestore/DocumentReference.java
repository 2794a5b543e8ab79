// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served).
// Only what the app calls: get(). The document is looked up in the local store
// (com.google.firebase.StandInStore, section "firestore", key = document path such as "config/detail")
// each time; the task completes later on the main looper, like the real asynchronous read.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;
import com.google.firebase.StandInStore;

import org.json.JSONObject;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        final TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject documents = StandInStore.readSection("firestore");
                    JSONObject data = documents == null ? null : documents.optJSONObject(path);
                    source.setResult(new DocumentSnapshot(getId(), data));
                } catch (Exception e) {
                    source.setException(new FirebaseException("Failed to read document " + path + ": " + e.getMessage(), e));
                }
            }
        });
        return source.getTask();
    }

    public String getId() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }
}
