/*
 * View model holding a job id and a Stop, both fixed at construction.
 */
package app.job.edit;

import com.telsaria.taxi.mobile.driver.db.data.Stop;

import app.viewmodel.BaseViewModel;

import java.util.UUID;

public final class JobStopTask extends BaseViewModel {
    public final UUID jobId;
    public final Stop stop;

    public JobStopTask(UUID jobId, Stop stop) {
        this.jobId = jobId;
        this.stop = stop;
    }
}
