/*
 * Preference listener that, when CHANGE_STATUS_BUTTON_MODE changes, installs a new change listener
 * on the status button. That listener forwards each next status to the fragment's
 * onChangeStatusClick.
 */
package app.main.callbacks;

import android.content.SharedPreferences;

import com.telsaria.taxi.mobile.driver.databinding.FragmentMainStatusButtonBinding;
import com.telsaria.taxi.mobile.driver.ui.main.MainStatusButtonFragment;

public final class StatusButtonModeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final MainStatusButtonFragment fragment;

    public StatusButtonModeListener(MainStatusButtonFragment mainStatusButtonFragment) {
        this.fragment = mainStatusButtonFragment;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Comparing with the constant first means a null key does nothing instead of throwing.
        if ("CHANGE_STATUS_BUTTON_MODE".equals(key)) {
            // The binding is read only when this key changes, so the button current at that moment
            // gets the new listener.
            MainStatusButtonFragment mainStatusButtonFragment = this.fragment;
            ((FragmentMainStatusButtonBinding) mainStatusButtonFragment.getBinding()).statusButton
                    .setOnChangeStatusListener(nextStatus -> {
                        // The lambda captures the fragment, so each status change calls
                        // onChangeStatusClick on that same fragment.
                        mainStatusButtonFragment.onChangeStatusClick(nextStatus);
                        return kotlin.Unit.INSTANCE;
                    });
        }
    }
}
