package app.injection;

import app.di.ActivityClassProvider;

import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity;
import com.telsaria.taxi.mobile.driver.ui.MainActivity;

public final class FlavorMainActivityProvider extends ActivityClassProvider {
    @Override
    public final Class<? extends MainActivity> getMainActivityClass() {
        // Returns CylatraMainActivity in place of the base main activity class.
        return CylatraMainActivity.class;
    }
}
