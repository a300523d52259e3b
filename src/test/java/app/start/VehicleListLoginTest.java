package app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login by the vehicle list: a driver of a fleet logs in by password, the server asks for the vehicle, the driver picks
 * one from the list and logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleListLoginTest {
    private StartRun run;

    @After
    public void tearDown() {
        run.backend.stop();
    }

    @Test
    public void loginByVehiclePickedFromTheList() throws Exception {
        run = new StartRun();
        run.backend.addVehicle("demo", "FLEET-1");
        run.backend.addVehicle("demo", "FLEET-2");
        run.launch();
        run.passTermsAndPermissions();
        run.passStartConditions();
        run.logIn("demo", "demo");
        run.waitFor("vehicle list", () -> run.find(app.login.SelectVehicleFragment.class) != null && StartRun.findShownText("FLEET-2") != null);
        // one vehicle is picked at a time: picking another unchecks the one picked before
        StartRun.tap(StartRun.findShownText("FLEET-1"));
        StartRun.tap(StartRun.findShownText("FLEET-2"));
        run.waitFor("FLEET-2 picked", () -> picked("FLEET-2"));
        assertFalse(picked("FLEET-1"));
        StartRun.tap(run.find(app.login.SelectVehicleFragment.class).requireView().findViewById(R.id.loginButton));
        run.waitFor("main screen", () -> run.find(MainFragment.class) != null);
        assertTrue(run.backend.log.stream().anyMatch(line -> line.contains("auth/login_by_password/vehicle")));
    }

    private static boolean picked(String registration) {
        View row = StartRun.findShownText(registration);
        while (!(row instanceof SettingsRadioButton)) row = (View) row.getParent();
        return ((SettingsRadioButton) row).isChecked();
    }
}
