/*
 * Binds a start-conditions layout whose root is an AppSystemRequirementViewGroup. inflate creates
 * layout__start_conditions detached and passes it to bind. bind performs no child lookup; both
 * fields end up referring to the same root object.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.AppSystemRequirementViewGroup;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutStartConditionsBinding implements ViewBinding {
    @NonNull
    public final AppSystemRequirementViewGroup rootGroup;

    /**
     * Holds the same instance as rootGroup, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final AppSystemRequirementViewGroup conditionsGroup;

    public LayoutStartConditionsBinding(@NonNull AppSystemRequirementViewGroup rootGroup,
            @NonNull AppSystemRequirementViewGroup conditionsGroup) {
        this.rootGroup = rootGroup;
        this.conditionsGroup = conditionsGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootGroup;
    }

    @NonNull
    public static LayoutStartConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the group is returned unattached.
        return bind(inflater.inflate(R.layout.layout__start_conditions, null, false));
    }

    @NonNull
    public static LayoutStartConditionsBinding bind(@NonNull View rootView) {
        // Without any child lookups, this null check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        AppSystemRequirementViewGroup conditionsGroup = (AppSystemRequirementViewGroup) rootView;

        return new LayoutStartConditionsBinding((AppSystemRequirementViewGroup) rootView, conditionsGroup);
    }
}
