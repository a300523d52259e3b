package app.start;

import static org.junit.Assert.assertTrue;

import com.telsaria.taxi.mobile.driver.ui.main.MainFragment;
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
        StartRun.tap(StartRun.findShownText("FLEET-2"));
        StartRun.tap(run.find(app.login.SelectVehicleFragment.class).requireView().findViewById(R.id.loginButton));
        run.waitFor("main screen", () -> run.find(MainFragment.class) != null);
        assertTrue(run.backend.log.stream().anyMatch(line -> line.contains("auth/login_by_password/vehicle")));
    }
}
