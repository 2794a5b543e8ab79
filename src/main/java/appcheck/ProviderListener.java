package appcheck;

public final class ProviderListener implements xa.a_2 {

  public final AppCheckProvider provider;

  public ProviderListener(AppCheckProvider provider) {
    this.provider = provider;
  }
}
