/* Stand-in for App Check's token listener (firebase-appcheck-interop is not served). */
package com.google.firebase.appcheck.interop;

import com.google.firebase.appcheck.AppCheckTokenResult;

public interface AppCheckTokenListener {

    void onAppCheckTokenChanged(AppCheckTokenResult tokenResult);
}
