/*
 * View model keeping a job id and passenger set at construction, with no behavior beyond
 * BaseViewModel.
 */
package app.job.edit;

import com.telsaria.taxi.mobile.driver.db.data.Passenger;

import app.viewmodel.BaseViewModel;

import java.util.UUID;

public final class PassengerTask extends BaseViewModel {
    public final UUID jobId;
    public final Passenger passenger;

    public PassengerTask(UUID jobId, Passenger passenger) {
        this.jobId = jobId;
        this.passenger = passenger;
    }
}
