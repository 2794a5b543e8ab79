/* Stand-in for Firestore's internal Listener type (firebase-firestore is not served); appcheck/* keeps one. */
package com.google.firebase.firestore.util;

public interface Listener<T> {

    void onValue(T value);
}
