package app.start;

import static org.junit.Assert.assertTrue;

import com.telsaria.taxi.mobile.driver.ui.main.MainFragment;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start gates and log in / log out (jobs J1, J2, J35) from the README's start: the app's own activity, view models
 * and repositories against the backend stand-in (driver demo/demo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartGatesTest {
    private StartRun run;

    @Before
    public void setUp() throws Exception {
        run = new StartRun();
        // the device has no location fix yet: its location requests answer none
        StartRun.deviceFix(null);
        run.launch();
    }

    @After
    public void tearDown() {
        run.backend.stop();
    }

    @Test
    public void gatesLoginMainScreenAndLogout() throws Exception {
        run.passTermsAndPermissions();
        run.passStartConditions();
        // login: the server's steps give the password screen; a wrong password shows the server's error
        run.logIn("demo", "wrong");
        run.waitFor("the server's error", () -> StartRun.hasText(run.find(app.login.LoginPasswordFragment.class).requireView(), "Wrong login or password"));
        assertTrue(run.find(MainFragment.class) == null);
        run.logIn("demo", "demo");
        run.waitFor("main screen", () -> run.find(MainFragment.class) != null);
        MainFragment main = run.find(MainFragment.class);
        assertTrue("side panel", run.find(app.main.callbacks.MainMenuFragment.class) != null);
        assertTrue("status button", run.find(com.telsaria.taxi.mobile.driver.ui.main.MainStatusButtonFragment.class) != null);
        assertTrue("the foreground service is started", org.robolectric.Shadows.shadowOf(run.app).getAllStartedServices().stream().anyMatch(i ->
                i.getComponent().getClassName().equals(com.telsaria.taxi.mobile.driver.service.MainForegroundService.class.getName())));
        // menu -> Logout -> the dialog's logging-out answer: the session ends and the app closes; started again, it shows login
        StartRun.tap(main.requireView().findViewById(R.id.menuButton));
        run.waitFor("menu", () -> run.find(com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment.class) != null);
        run.clickText(run.find(com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment.class).requireView(), run.app.getString(R.string.mainMenuFragment_logout));
        run.waitFor("logout dialog", () -> run.find(app.main.callbacks.LogoutDialog.class) != null);
        run.clickText(run.find(app.main.callbacks.LogoutDialog.class).requireView(), run.app.getString(R.string.common_yes));
        run.waitFor("logged out", () -> run.activity.isFinishing());
        assertTrue(run.backend.log.stream().anyMatch(line -> line.contains("auth/logout")));
        run.controller.pause().stop().destroy();
        run.launch();
        // the permissions the driver gave are all the app needs: no permissions screen again
        run.waitFor("login again", () -> run.content() instanceof app.login.LoginContainerFragment);
        // the server knows this device now: its id step goes before the password (LoginStepsViewModel's order) and logs in
        run.waitFor("logged in by the device's id", () -> run.find(MainFragment.class) != null);
        assertTrue(run.backend.log.stream().anyMatch(line -> line.contains("auth/login_by_device")));
    }
}
