/* Stand-in for Firestore's internal Executors (firebase-firestore is not served): the direct executor. */
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class Executors {

    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }
}
