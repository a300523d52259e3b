package app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.login.UpdateFragment;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Self-update from the README's start: the server requires a newer build at login; the update screen checks the offered
 * build, downloads it, and refuses it when its MD5 does not match the published checksum (no install, file gone).
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    private StartRun run;

    @After
    public void tearDown() {
        run.backend.stop();
    }

    @Test
    public void offeredUpdateIsRefusedOnBadChecksum() throws Exception {
        run = new StartRun();
        // the published checksum is the MD5 of other bytes than the file served
        run.backend.releaseUpdate(1_000_000L, true, "a corrupt apk".getBytes(StandardCharsets.UTF_8), "0cc175b9c0f1b6a831c399e269772661");
        run.launch();
        run.passTermsAndPermissions();
        run.passStartConditions();
        run.waitFor("update step", () -> run.find(UpdateFragment.class) != null && run.find(UpdateFragment.class).getView() != null);
        StartRun.tap(run.find(UpdateFragment.class).requireView().findViewById(R.id.updateButton));
        String refused = run.app.getString(R.string.updateFragment_unable_to_update);
        run.waitFor("refused", () -> StartRun.hasText(run.find(UpdateFragment.class).requireView(), refused));
        assertTrue(run.backend.log.stream().anyMatch(line -> line.startsWith("update/load")));
        assertFalse("no install intent", StartRun.installerStarted(run.app));
        assertFalse(run.app.getFileStreamPath("update.apk").exists());
    }
}
