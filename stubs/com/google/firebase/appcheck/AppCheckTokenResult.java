/* Stand-in for App Check's token result (firebase-appcheck-interop is not served). */
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {

    public abstract String getToken();
}
