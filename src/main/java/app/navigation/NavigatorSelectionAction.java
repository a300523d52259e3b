/*
 * Runs when a navigator is picked in NavigatorChooserDialog: it logs the choice, then either saves
 * it as the default and starts navigation to the dialog's address, or opens the navigator's
 * install URL when it is not available.
 */
package app.navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.telsaria.taxi.mobile.driver.db.data.Address;

import java.io.Serializable;

import app.common.Navigator;
import app.common.NavigatorUtilsKt;
import app.core.AppPrefs2;
import logging.LogMasker;
import kotlin.Unit;

public final class NavigatorSelectionAction implements kotlin.jvm.functions.Function0 {
    public final Navigator navigator;
    public final boolean available;
    public final NavigatorChooserDialog fragment;

    public NavigatorSelectionAction(Navigator navigator, boolean available, NavigatorChooserDialog fragment) {
        this.navigator = navigator;
        this.available = available;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LogMasker.logPlain(LogMasker.instance, "Navigator selected: " + String.valueOf(navigator) + ", available = " + available, new Object[0]);
        NavigatorChooserDialog fragment = this.fragment;
        if (available) {
            SharedPreferences.Editor edit = AppPrefs2.getPreferences().edit();
            // The choice is stored by id under DEFAULT_NAVIGATOR so later reads of the same
            // preferences find it; apply writes asynchronously.
            edit.putString("DEFAULT_NAVIGATOR", navigator.getId());
            edit.apply();
            fragment.dismissDialog();
            Serializable serializable = fragment.requireArguments().getSerializable("ARG_ADDRESS");
            // A missing ARG_ADDRESS, or one that is not an Address, yields null; then only the
            // preference is saved and the dialog closed.
            Address address = serializable instanceof Address ? (Address) serializable : null;
            if (address != null) {
                NavigatorUtilsKt.launchNavigator(fragment.requireActivity(), address, navigator);
            }
        } else {
            // An ACTION_VIEW intent lets the system choose which app opens the install URL.
            Uri uri = Uri.parse(navigator.installUrl);
            if (uri != null) {
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
        }
        return Unit.INSTANCE;
    }
}
