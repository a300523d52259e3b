/*
 * Three tests cover login, update and logout rules. The first feeds hand-built LoginResponse
 * objects from response() into mapLoginResponse, so no request is made. The second logs two
 * drivers in on a StartRun backend through the shared login repository, then publishes updates.
 * After each one it reads the step from a fresh LoginStepsViewModel and the offer from the update
 * repository's replay cache. The third drives LogoutConfirmationViewModel on a JobFlowRun while
 * server pushes add a job and then change the driver settings. Each backend is stopped in a
 * finally block, so a failed assertion does not leave it running.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.login2.LoginScreenViewModel;
import app.login2.LoginStepsViewModel;
import app.login2.LoginStepsViewModel.LoginStep;
import app.repository.LoginRepositoryHolder;
import app.statusflow.JobFlowRun;
import app.statusflow.LogoutConfirmationViewModel;
import com.google.gson.JsonObject;
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import app.repository.UpdateRepositoryProvider;
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;
import app.login2.LoginViewModel;
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse;
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginStatus;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login, self-update and log out rules: the server's login status picks what the login screen offers (LoginViewModel.mapLoginResponse);
 * the server's login steps are taken in the app's order (LoginStepsViewModel); an offered update is required or
 * optional, at login and in the update check (UpdateRepository.checkForUpdates); log out is refused while a
 * job is active unless the driver's settings allow it (LogoutConfirmationViewModel).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    @Test
    public void loginStatusPicksTheScreensWayOn() {
        LoginViewModel vm = new LoginScreenViewModel(null);
        // SUCCESS maps to the single SuccessEffect object, so identity is checked rather than
        // equality.
        assertSame(LoginViewModel.LoginEffect.SuccessEffect.INSTANCE, vm.mapLoginResponse(response(LoginStatus.SUCCESS, null)).getLoginResult());

        // An update status hides login, shows the update button and carries the server's message
        // as the error text.
        LoginViewModel.UiState update = vm.mapLoginResponse(response(LoginStatus.LOGIN_ERROR_UPDATE, "Update the app"));
        assertTrue(update.getUpdateButtonVisible());
        assertFalse(update.getLoginButtonVisible());
        assertEquals("Update the app", update.getErrorMessage());

        LoginViewModel.UiState debt = vm.mapLoginResponse(response(LoginStatus.LOGIN_ERROR_DRIVER_HAS_DEBT, "Debt"));
        // A debt keeps login available next to the pay-debt button.
        assertTrue(debt.getPayDebtButtonVisible() && debt.getLoginButtonVisible() && !debt.getUpdateButtonVisible());

        LoginViewModel.UiState stripe = vm.mapLoginResponse(response(LoginStatus.LOGIN_ERROR_STRIPE_CONNECT, "Stripe"));
        assertTrue(stripe.getStripeRegistrationButtonVisible());
        // The Stripe status shows its registration button but still reports a server error effect.
        assertSame(LoginViewModel.LoginEffect.ServerErrorEffect.INSTANCE, stripe.getLoginResult());

        LoginViewModel.UiState ban = vm.mapLoginResponse(response(LoginStatus.LOGIN_ERROR_BAN, "Banned"));
        // A ban shows only the error, with neither pay-debt nor registration offered.
        assertTrue(ban.getErrorVisible() && !ban.getPayDebtButtonVisible() && !ban.getStripeRegistrationButtonVisible());
    }

    @Test
    public void stepOrderAndRequiredOrOptionalUpdate() throws Exception {
        StartRun run = new StartRun();
        try {
            // two drivers have logged in on this device: the device's id goes first, password allowed, the driver list unused
            run.backend.addDriver("second", "pass2", "Second Driver", "D2", "DEMO-2");
            // runBlocking is called from Java, so the lambda receives the scope and a continuation
            // and hands the continuation to the suspending login.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginRepositoryHolder.getInstance().login("demo", "demo", "t", false, c));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginRepositoryHolder.getInstance().login("second", "pass2", "t", false, c));
            // After two different drivers on the same device, the step is LoginByDeviceId with its
            // flag true.
            assertEquals(new LoginStep.LoginByDeviceId(true), step());
            // an optional newer build leaves login as it is and is offered as optional
            byte[] apk = {1, 2, 3};
            // Version 1,000,000 with force false; the bytes and checksum string are given to the
            // backend as they are.
            run.backend.releaseUpdate(1_000_000L, false, apk, "5289df737df57326fcdd22597afb1fac");
            assertEquals(new LoginStep.LoginByDeviceId(true), step());
            // The replay cache keeps emissions in order, so the last entry is the newest offer.
            List<UpdateRepository.State.Update> offered = checkForUpdates();
            assertFalse(offered.get(offered.size() - 1).getForce());
            // a required one comes before every other step, and is offered as required
            run.backend.releaseUpdate(1_000_000L, true, apk, "5289df737df57326fcdd22597afb1fac");
            // A forced release replaces the device-id step, and its message names build 1000000.
            assertEquals(new LoginStep.UpdateRequired("Build 1000000 is required", null), step());
            offered = checkForUpdates();
            assertTrue(offered.get(offered.size() - 1).getForce());
        } finally {
            run.backend.stop();
        }
    }

    @Test
    public void logoutRefusedWithActiveJobsUnlessAllowed() {
        JobFlowRun run = new JobFlowRun(List.of("OFFLINE", "ONLINE"));
        try {
            LogoutConfirmationViewModel vm = new LogoutConfirmationViewModel();
            // logout() runs asynchronously, so the state is polled until it reaches a terminal
            // case.
            vm.logout();
            run.await("no jobs", () -> vm.getState().getValue() instanceof ScreenState.Success);
            // With no job, Success carries false; the allowed case below, where a job is active,
            // carries true.
            assertEquals(false, ((ScreenState.Success<?>) vm.getState().getValue()).data);
            JsonObject allocated = new JsonObject();
            allocated.add("job", JobFlowRun.Companion.booking("301", "SIMPLE_WITH_MAP", false, "ALLOCATED"));
            // Booking 301 arrives in the ALLOCATED state, which gives the driver an active job.
            run.serverSends("BookingAllocated", allocated);
            vm.logout();
            run.await("refused", () -> vm.getState().getValue() instanceof ScreenState.Error);
            // The refusal carries its message as a string resource id, boxed for assertEquals.
            assertEquals(Integer.valueOf(R.string.logoutDialog_logoutErrorMsg), ((ScreenState.Error) vm.getState().getValue()).messageRes);
            JsonObject allowed = new JsonObject(), settings = new JsonObject(), driverSettings = new JsonObject();
            driverSettings.addProperty("allowLogoutWithActiveJobs", true);
            settings.add("driverSettings", driverSettings);
            settings.addProperty("gpsMinTime", 5);
            allowed.add("settings", settings);
            // The pushed driver settings set allowLogoutWithActiveJobs, so the next logout goes
            // through despite the allocated job.
            run.serverSends("DriverSettingsUpdated", allowed);
            vm.logout();
            run.await("allowed", () -> vm.getState().getValue() instanceof ScreenState.Success);
            assertEquals(true, ((ScreenState.Success<?>) vm.getState().getValue()).data);
        } finally {
            run.getBackend().stop();
        }
    }

    /**
     * Each call builds a new view model, so the step reflects the backend's current state.
     */
    private static LoginStep step() throws InterruptedException {
        LoginStepsViewModel vm = new LoginStepsViewModel("device");
        // It idles the main looper and sleeps 25 ms, up to 200 times (about 5 s), until a step
        // appears.
        for (int i = 0; i < 200 && (vm.getUiState().getValue() == null || vm.getUiState().getValue().getLoginStep() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return vm.getUiState().getValue().getLoginStep();
    }

    private static List<UpdateRepository.State.Update> checkForUpdates() throws InterruptedException {
        UpdateRepository repository = UpdateRepositoryProvider.getUpdateRepository();
        // The check runs to completion before the cache is read, so its emission is already
        // present.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.checkForUpdates(c));
        return repository.getPublicUpdateFlow().getReplayCache();
    }

    private static LoginResponse response(LoginStatus status, String message) {
        // Only the message (fourth argument) and status (sixth) are set; mapLoginResponse is given
        // nothing else.
        return new LoginResponse(null, null, null, message, null, status, null, false, null, null);
    }
}
