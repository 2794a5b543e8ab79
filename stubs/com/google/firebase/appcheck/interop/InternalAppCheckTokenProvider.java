/* Stand-in for App Check's internal token provider (firebase-appcheck-interop is not served). */
package com.google.firebase.appcheck.interop;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;

public interface InternalAppCheckTokenProvider {

    Task<AppCheckTokenResult> getToken(boolean forceRefresh);

    void addAppCheckTokenListener(AppCheckTokenListener listener);
}
