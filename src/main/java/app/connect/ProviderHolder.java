/*
 * Holds the tn.c_2 provider that AppComponentFactoryImpl queries per call.
 */
package app.connect;

public final class ProviderHolder {
  public final uv.g_2<tn.c_2> contextProvider;

  public ProviderHolder(uv.g_2<tn.c_2> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
