package appcheck;

public final class ProviderListener implements com.google.firebase.appcheck.interop.AppCheckTokenListener {

  public final AppCheckProvider provider;

  public ProviderListener(AppCheckProvider provider) {
    this.provider = provider;
  }
}
