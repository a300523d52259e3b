/*
 * Deferred action with three kinds over an untyped owner. Kind 0 presses back for the news screen.
 * Kind 1 maps the names of a route's navigation arguments to brace placeholders and hands them,
 * together with the route's a field, to b0_2.a. Any other kind builds a signature details view
 * model from the job, stop and passenger held by the container view model.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureDetailsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import logging.Logger;

import kotlin.jvm.functions.Function0;

import qq.b0_2;

import kotlin.reflect.KProperty;

import signature.SignatureFragment;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class MultiAction implements Function0 {
    public final int kind;
    public final Object owner;

    public MultiAction(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Fragment fragment = (DriverNewsFragment) obj;
                KProperty<Object>[] kPropertyArr = DriverNewsFragment.bindingProperties4;
                Logger.log("On back button click", new Object[0]);
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            case 1:
                com.stripe.android.link.k_2 route = (com.stripe.android.link.k_2) obj;
                Iterable iterable = (Iterable) route.b;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((androidx.navigation.NamedNavArgument) it.next()).getName());
                }
                // Sizes the map the way Kotlin's associate does so the names fit without
                // rehashing, with a floor of 16. For example, 3 names give mapCapacity 4, which is
                // raised to 16.
                int b = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                if (b < 16) {
                    b = 16;
                }
                // Each argument name maps to its "{name}" placeholder
                LinkedHashMap linkedHashMap = new LinkedHashMap(b);
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // An argument named jobId gets the value "{jobId}". A repeated name keeps one
                    // entry, in the order it was first seen.
                    linkedHashMap.put(next, "{" + ((String) next) + "}");
                }
                return b0_2.a(route.a, linkedHashMap);
            default:
                SignatureFragment signatureFragment = (SignatureFragment) obj;
                SignatureFragment.Companion companion = SignatureFragment.Companion;
                // All three values come from the signature container's view model, so that model
                // must be available when this runs.
                return new SignatureDetailsViewModel(signatureFragment.getContainerViewModel().jobId, signatureFragment.getContainerViewModel().stopId, signatureFragment.getContainerViewModel().passenger);
        }
    }
}
