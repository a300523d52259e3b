/*
 * Retrofit call adapter that wraps each retrofit2.Call in a RestCall and reports the response type
 * it was built with.
 */
package app.injection2;

import java.lang.reflect.Type;

import com.telsaria.taxi.mobile.driver.network.RestCall;

public final class RestCallAdapterFactory implements retrofit2.CallAdapter {
  public final Object responseType;

  public RestCallAdapterFactory(Object responseType) {
    this.responseType = responseType;
  }

  @Override
  public Object adapt(retrofit2.Call call) {
    return new RestCall<>(call);
  }

  @Override
  public Type responseType() {
    // The stored Object must be a java.lang.reflect.Type, or this cast throws ClassCastException.
    return (Type) this.responseType;
  }
}
