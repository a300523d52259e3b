package app.injection2;

import java.lang.reflect.Type;

import com.telsaria.taxi.mobile.driver.network.RestCall;

/**
 * Wraps each call in a RestCall.
 */
public final class RestCallAdapterFactory implements yx.c_2 {
  public final Object responseType;

  public RestCallAdapterFactory(Object responseType) {
    this.responseType = responseType;
  }

  @Override
  public Object a(yx.p_2 call) {
    return new RestCall<>(call);
  }

  @Override
  public Type b() {
    // Throws ClassCastException unless the constructor got a Type.
    return (Type) this.responseType;
  }
}
