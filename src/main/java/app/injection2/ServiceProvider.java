/*
 * A Function0 whose invoke picks one of three results by kind. Kind 0 builds a Retrofit instance
 * from a RestClientConfig, kind 1 returns a ResultsHolder's resultValue, and any other kind asks a
 * ConnectionSettingsFragment for a view model. The target must be the type its kind expects, or
 * the cast in invoke throws.
 */
package app.injection2;

import java.util.Objects;

import app.network.json.JsonConverterFactory;

import kotlin.jvm.functions.Function0;

import results.ResultsHolder;

import settings.ConnectionSettingsFragment;

public final class ServiceProvider implements Function0 {
  public final int kind;
  public final Object target;

  public ServiceProvider(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        {
          RestClientConfig restClientConfig = (RestClientConfig) this.target;
          retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
          builder.baseUrl(restClientConfig.baseUrl);

          JsonConverterFactory converterFactory = new JsonConverterFactory();
          builder.addConverterFactory(converterFactory);
          RestResponseCallAdapterFactory callAdapterFactory = new RestResponseCallAdapterFactory();
          builder.addCallAdapterFactory(callAdapterFactory);

          // Reading the lazy httpClient creates the client on first use. requireNonNull turns a
          // null into a NullPointerException with a clear message before Retrofit receives it.
          okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) restClientConfig.httpClient.getValue();
          Objects.requireNonNull(client, "client == null");
          builder.client(client);
          return builder.build();
        }
      case 1:
        return ((ResultsHolder) this.target).resultValue;
      default:
        return ((ConnectionSettingsFragment) this.target).createViewModel();
    }
  }
}
