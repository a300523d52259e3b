package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;
import com.telsaria.taxi.mobile.driver.cylatra.fcm.CylatraFcmMessageService;
import com.telsaria.taxi.mobile.driver.ui.InstallUpdateFragment;
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start gates, log in, an update announced by push, and log out from the README's start:
 * the app's own activity, view models and repositories against the backend stand-in (driver demo/demo), on a device
 * with no location fix and location settings that can't be met at any accuracy.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGatesTest {
    private StartRun run;
    private final AtomicInteger settingsChecks = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        run = new StartRun();
        // the device has no location fix yet: its location requests answer none
        StartRun.deviceFix(null);
        // ...and each location settings check answers that the settings can't be changed to meet it
        Object settings = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {com.google.android.gms.location.SettingsClient.class}, (proxy, method, args) -> {
                    settingsChecks.incrementAndGet();
                    return com.google.android.gms.tasks.Tasks.forException(new com.google.android.gms.common.api.ApiException(
                            new com.google.android.gms.common.api.Status(com.google.android.gms.location.LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                });
        StartRun.deviceService("settingsClient", settings);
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
        // login: the server's steps give the password screen; with no push token kept, its fetch fails (the
        // placeholder Firebase settings) and a login ends in the network error; a wrong password shows the server's error
        run.app.getSharedPreferences("com.google.android.gms.appid", 0).edit().clear().commit();
        run.logIn("demo", "demo");
        run.waitFor("the network error", () -> StartRun.hasText(run.find(app.login.LoginPasswordFragment.class).requireView(), run.app.getString(R.string.networkError)));
        StartRun.storeFcmToken(run.app);
        run.logIn("demo", "wrong");
        run.waitFor("the server's error", () -> StartRun.hasText(run.find(app.login.LoginPasswordFragment.class).requireView(), "Wrong login or password"));
        assertTrue(run.find(MainFragment.class) == null);
        run.logIn("demo", "demo");
        run.waitFor("main screen", () -> run.find(MainFragment.class) != null);
        MainFragment main = run.find(MainFragment.class);
        // the main screen's location updates ask each accuracy, from the highest down, and stop after the last
        run.waitFor("each accuracy asked", () -> settingsChecks.get() >= 4);
        assertTrue("side panel", run.find(app.main.callbacks.MainMenuFragment.class) != null);
        assertTrue("status button", run.find(com.telsaria.taxi.mobile.driver.ui.main.MainStatusButtonFragment.class) != null);
        assertTrue("the foreground service is started", org.robolectric.Shadows.shadowOf(run.app).getAllStartedServices().stream().anyMatch(i ->
                i.getComponent().getClassName().equals(com.telsaria.taxi.mobile.driver.service.MainForegroundService.class.getName())));
        // the server announces a newer build by push: the footer tells of it, and its tap opens the update screen, which
        // downloads the build and hands it to the installer; back returns to the main screen
        run.backend.releaseUpdate(1_000_000L, false, "a newer build".getBytes(StandardCharsets.UTF_8), "a939614c3303c1b35639c104129feb19");
        Robolectric.buildService(CylatraFcmMessageService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("type", "5").build());
        String footer = run.app.getString(R.string.footerUpdateView_title);
        run.waitFor("the update footer", () -> StartRun.findShownText(footer) != null);
        // the footer lies below the screens: the status button's Go online, held, still takes the driver online
        run.waitFor("Go online", () -> StartRun.findShownText(run.app.getString(R.string.main_status_button_go_online)) != null);
        StartRun.longPress(main.requireView().findViewById(R.id.button));
        run.waitFor("online", () -> StartRun.findShownText(run.app.getString(R.string.main_status_button_go_on_break)) != null);
        // (going online asks an electric vehicle's mileage)
        run.waitFor("the mileage asked", () -> run.activity.findViewById(R.id.mileageEditText) != null);
        StartRun.type(run.activity.findViewById(R.id.mileageEditText), "7480");
        StartRun.tap(run.activity.findViewById(R.id.buttonsConfirmView_positiveButtonView));
        run.waitFor("the mileage taken", () -> run.activity.findViewById(R.id.mileageEditText) == null);
        StartRun.tap(StartRun.findShownText(footer));
        run.waitFor("the build handed to the installer", () -> StartRun.installerStarted(run.app));
        // one update screen at a time: the footer, tapped again below it, adds no second one
        StartRun.tap(StartRun.findShownText(footer));
        assertEquals(1L, run.activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InstallUpdateFragment).count());
        // the update screen covers the main screen and takes its taps: one where the menu button lies opens no menu
        StartRun.tap(main.requireView().findViewById(R.id.menuButton));
        assertTrue(run.find(com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment.class) == null);
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.waitFor("one Back leaves the update screen", () -> run.find(InstallUpdateFragment.class) == null);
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
