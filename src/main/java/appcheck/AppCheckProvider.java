package appcheck;

import d9.l_2;

import fc.p_2;

import xa.b_2;

public final class AppCheckProvider extends TokenProvider<String> {

  private final xa.a_2 callback = new ProviderListener(this);

  private boolean forceRefresh;

  private b_2 token;

  private p_2<String> listener;

  public AppCheckProvider(ic.a_2<b_2> deferred) {
    deferred.a(AppCheckProvider.this::onTokenAvailable);
  }

  // Turns a finished token result task into a task holding only the token string.
  private static d9.i_2 mapToken(d9.i_2 appCheckTokenResponseTask) {
    if (appCheckTokenResponseTask.p()) {
      return l_2.e(((wa.a_2) appCheckTokenResponseTask.l()).a());
    }
    return l_2.d(appCheckTokenResponseTask.k());
  }

  private synchronized void onTokenAvailable(ic.b_2 tokenProvider) {
    token = (b_2) tokenProvider.get();
    if (token != null) {
      token.b(callback);
    }
  }

  @Override
  public synchronized d9.i_2<String> getToken() {
    if (token == null) {
      return l_2.d(new sa.b_2("AppCheck is not available"));
    }

    d9.i_2 task = token.a(forceRefresh);
    forceRefresh = false;

    return task.j(fc.l_2.b, AppCheckProvider::mapToken);
  }

  @Override
  public synchronized void refresh() {
    forceRefresh = true;
  }

  @Override
  public synchronized void setListener(p_2<String> listener) {
    this.listener = listener;
  }
}
