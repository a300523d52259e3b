/*
 * Drives a vehicle-QR login under Robolectric. The backend holds two vehicles for the demo driver,
 * and the app is launched and logged in by password. The vehicle step's scan button then starts
 * the scanner for a result. The scanner is built from that intent and handed the second vehicle's
 * code, and its result is passed back to the main activity. The main screen must then appear, and
 * the backend must log a vehicle login carrying that code.
 */
package app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.budiyev.android.codescanner.CodeScanner;
import com.telsaria.taxi.mobile.driver.ui.login.ScanQrActivity;
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Login by vehicle QR: a driver of a fleet logs in by password, the server asks for the vehicle, the driver scans the QR
 * code on one (ScanQrActivity, its scanner handed the code's text) and the app logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleQrLoginTest {
    private StartRun run;

    @After
    public void tearDown() {
        run.backend.stop();
    }

    @Test
    public void loginByVehicleQr() throws Exception {
        run = new StartRun();
        run.backend.addVehicle("demo", "FLEET-1");
        // Only FLEET-2's QR text is kept, so the last check shows that the scanned vehicle was
        // used, not the first one added.
        String qr = run.backend.addVehicle("demo", "FLEET-2");
        run.launch();
        run.passTermsAndPermissions();
        run.passStartConditions();
        run.logIn("demo", "demo");
        run.waitFor("vehicle step", () -> run.find(app.login.SelectVehicleFragment.class) != null
                && run.find(app.login.SelectVehicleFragment.class).requireView().findViewById(R.id.scanQrButton).isShown());
        StartRun.tap(run.find(app.login.SelectVehicleFragment.class).requireView().findViewById(R.id.scanQrButton));
        run.idle();
        // The scan button starts the scanner for a result; Robolectric records the intent rather
        // than opening the activity.
        ShadowActivity.IntentForResult scan = shadowOf(run.activity).getNextStartedActivityForResult();
        assertTrue("the scanner is started", scan != null && ScanQrActivity.class.getName().equals(scan.intent.getComponent().getClassName()));
        // The camera permission is granted before setup() runs the scanner's lifecycle.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = Robolectric.buildActivity(ScanQrActivity.class, scan.intent).setup().get();
        assertTrue("the camera sees the code", CodeScanner.deliver(qr));
        run.idle();
        assertTrue(scanner.isFinishing());
        // An activity built on its own does not return its result to the caller, so its result
        // code and intent are handed back here by hand.
        shadowOf(run.activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        run.waitFor("main screen", () -> run.find(MainFragment.class) != null);
        assertTrue(run.backend.log.stream().anyMatch(line -> line.contains("auth/login_by_password/vehicle") && line.contains(qr)));
    }
}
