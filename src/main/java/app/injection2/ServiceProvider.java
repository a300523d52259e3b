package app.injection2;

import java.util.Objects;

import app.network.json.JsonConverterFactory;

import kotlin.jvm.functions.Function0;

import results.ResultsHolder;

import settings.ConnectionSettingsFragment;

/**
 * kind chooses the product, and target must match it: 0 needs a RestClientConfig, 1 a
 * ResultsHolder, and any other value a ConnectionSettingsFragment.
 */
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
      // Builds a new instance on every invoke.
      case 0:
        {
          RestClientConfig restClientConfig = (RestClientConfig) this.target;
          yx.y_2.b_2 builder = new yx.y_2.b_2();
          builder.a(restClientConfig.baseUrl);

          JsonConverterFactory converterFactory = new JsonConverterFactory();
          builder.d.add(converterFactory);
          RestResponseCallAdapterFactory callAdapterFactory = new RestResponseCallAdapterFactory();
          builder.e.add(callAdapterFactory);

          kx.t_2 client = (kx.t_2) restClientConfig.httpClient.getValue();
          // A null client fails here with "client == null", before the build.
          Objects.requireNonNull(client, "client == null");
          builder.b = client;
          return builder.b();
        }
      case 1:
        return ((ResultsHolder) this.target).resultValue;
      default:
        return ((ConnectionSettingsFragment) this.target).createViewModel();
    }
  }
}
