/*
 * Each get() reads the current string from the injected provider and wraps it in a new
 * ShopPayActivityContract, so every call returns a fresh contract.
 */
package app.shoppay;

import com.stripe.android.shoppay.ShopPayActivityContract;

import uv.d_2;
import uv.g_2;

/**
 * Provides a ShopPayActivityContract built from the injected string.
 */
public final class ShopPayContractProvider implements d_2 {
    public final g_2<String> source;

    public ShopPayContractProvider(uv.e_2 provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        return new ShopPayActivityContract((String) source.get());
    }
}
