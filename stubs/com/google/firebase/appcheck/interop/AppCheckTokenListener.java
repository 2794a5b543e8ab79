/* Stand-in for App Check's token listener (firebase-appcheck-interop is not served). */
package com.google.firebase.appcheck.interop;

public interface AppCheckTokenListener {
}
