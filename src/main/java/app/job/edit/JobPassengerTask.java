/*
 * View model that keeps the job id and passenger passed to it, adding no behavior to
 * BaseViewModel.
 */
package app.job.edit;

import com.telsaria.taxi.mobile.driver.db.data.Passenger;

import app.viewmodel.BaseViewModel;

import java.util.UUID;

public final class JobPassengerTask extends BaseViewModel {
    public final UUID jobId;
    public final Passenger passenger;

    public JobPassengerTask(UUID jobId, Passenger passenger) {
        this.jobId = jobId;
        this.passenger = passenger;
    }
}
