/*
 * Builds the view model for an onboarding component from a string and a ClientSecretProvider. It
 * first puts together an appearance object whose nested styles are all built from nulls. It then
 * gets a shared on.d_2, which is created on first use under a lock and stored in on.e_2.b. Finally
 * it wires the string, the provider, the appearance and an empty list into a pn.j factory, and
 * that factory's product becomes viewModel.
 */
package app.stripe.webview;

import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.ClientSecretProvider;

public final class OnboardingClient {
    public final pn.a_2 viewModel;

    public OnboardingClient(String str, ClientSecretProvider clientSecretProvider) {
        mn.e_2 headerStyle = new mn.e_2(null, null, null, null, null, null, null, null, null, null, null, null);
        mn.f_2 bodyStyle = new mn.f_2(null, null, null, null, null);
        mn.h_2 fieldStyle = new mn.h_2(null, null, null, null, null, null, null, null, null, null, null);
        mn.d_2 titleStyle = new mn.d_2(null, null, null);
        mn.d_2 subtitleStyle = new mn.d_2(null, null, null);
        mn.c_2 primaryButtonStyle = new mn.c_2(null, null, null);
        mn.c_2 linkButtonStyle = new mn.c_2(null, null, null);
        mn.c_2 errorsStyle = new mn.c_2(null, null, null);
        mn.c_2 hintStyle = new mn.c_2(null, null, null);
        // The null between fieldStyle and titleStyle is the fourth argument; every other argument
        // is one of the style objects built above.
        mn.a_2 appearance = new mn.a_2(headerStyle, bodyStyle, fieldStyle, null, titleStyle, subtitleStyle, primaryButtonStyle, linkButtonStyle, errorsStyle, hintStyle);
        kotlin.collections.EmptyList extras = kotlin.collections.EmptyList.INSTANCE;
        // The shared core component is created once and then reused.
        on.d_2 sharedComponent;
        // Holding the lock on on.e_2.a makes the null check and the store happen together, so
        // constructors racing here create at most one on.d_2. Later calls reuse the stored
        // instance.
        synchronized (on.e_2.a) {
            sharedComponent = on.e_2.b;
            if (sharedComponent == null) {
                xn.a_2 module = new xn.a_2();
                Boolean flag = Boolean.FALSE;
                sharedComponent = new on.d_2(module, flag);
                on.e_2.b = sharedComponent;
            }
        }
        // The component used from here on is the one reached through the shared component's d
        // provider, not the shared component itself. Its b field supplies the service provider
        // passed to pn.j.
        on.d_2 coreComponent = ((on.a_2) sharedComponent.d.get()).a;
        on.b_2 builder = new on.b_2();
        builder.a = uv.e_2.a(str);
        builder.b = uv.e_2.a(clientSecretProvider);
        builder.c = uv.e_2.a(appearance);
        uv.e_2 extrasFactory = uv.e_2.a(extras);
        uv.e_2 keyFactory = builder.a;
        uv.e_2 secretFactory = builder.b;
        uv.g_2<tn.c_2> serviceProvider = coreComponent.b;
        uv.e_2 appearanceFactory = builder.c;
        // keyFactory, secretFactory and appearanceFactory are read back from builder, so pn.j gets
        // the same wrappers that were stored above. The extras list is wrapped on its own and
        // never stored in builder.
        builder.d = uv.c_2.b(new pn.j(keyFactory, secretFactory, serviceProvider, appearanceFactory, extrasFactory));
        this.viewModel = builder.d.get();
    }

    public OnboardingClient() {
        throw null;
    }
}
