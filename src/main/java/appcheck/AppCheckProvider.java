/*
 * Adapts Firebase App Check to TokenProvider with string tokens. Until the Deferred delivers the
 * internal provider, getToken fails with a FirebaseException. Once it arrives, the provider is
 * stored and the shared ProviderListener is registered, so token changes reach the listener given
 * to setListener. getToken passes a pending refresh request as forceRefresh once and maps the
 * result to its token string. Methods that touch state synchronize on the instance, the same lock
 * ProviderListener takes.
 */
package appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AppCheckProvider extends TokenProvider<String> {

  private final AppCheckTokenListener callback = new ProviderListener(this);

  /**
   * Set by refresh and cleared by the next getToken, so one refresh forces at most one fresh
   * fetch.
   */
  private boolean forceRefresh;

  private InternalAppCheckTokenProvider token;

  /**
   * Package-private so ProviderListener can read it; stays null until setListener is called.
   */
  Listener<String> listener;

  public AppCheckProvider(Deferred<InternalAppCheckTokenProvider> deferred) {
    deferred.whenAvailable(AppCheckProvider.this::onTokenAvailable);
  }

  // Turns a finished token result task into a task holding only the token string.
  private static Task mapToken(Task appCheckTokenResponseTask) {
    if (appCheckTokenResponseTask.isSuccessful()) {
      return Tasks.forResult(((AppCheckTokenResult) appCheckTokenResponseTask.getResult()).getToken());
    }
    return Tasks.forException(appCheckTokenResponseTask.getException());
  }

  private synchronized void onTokenAvailable(Provider tokenProvider) {
    token = (InternalAppCheckTokenProvider) tokenProvider.get();
    // If the Deferred yields null, no listener is registered and getToken keeps failing.
    if (token != null) {
      token.addAppCheckTokenListener(callback);
    }
  }

  @Override
  public synchronized Task<String> getToken() {
    if (token == null) {
      return Tasks.forException(new FirebaseException("AppCheck is not available"));
    }

    Task task = token.getToken(forceRefresh);
    forceRefresh = false;

    // DIRECT_EXECUTOR runs the mapping on the thread that completes the task.
    return task.continueWithTask(Executors.DIRECT_EXECUTOR, AppCheckProvider::mapToken);
  }

  @Override
  public synchronized void refresh() {
    forceRefresh = true;
  }

  @Override
  public synchronized void setListener(Listener<String> listener) {
    this.listener = listener;
  }
}
