/*
 * Forwards each App Check token change, as its token string, to the AppCheckProvider's current
 * listener, holding the provider's lock and skipping when no listener is set.
 */
package appcheck;

public final class ProviderListener implements com.google.firebase.appcheck.interop.AppCheckTokenListener {

  public final AppCheckProvider provider;

  public ProviderListener(AppCheckProvider provider) {
    this.provider = provider;
  }

  @Override
  public void onAppCheckTokenChanged(com.google.firebase.appcheck.AppCheckTokenResult tokenResult) {
    synchronized (provider) {
      if (provider.listener != null) {
        provider.listener.onValue(tokenResult.getToken());
      }
    }
  }
}
