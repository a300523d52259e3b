/*
 * Factory that ignores the requested class and always creates a PassengerTask from its job id and
 * passenger.
 */
package app.job.edit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telsaria.taxi.mobile.driver.db.data.Passenger;

import java.util.UUID;

public final class PassengerViewModelFactory implements ViewModelProvider.Factory {
    public final UUID jobId;
    public final Passenger passenger;

    public PassengerViewModelFactory(UUID jobId, Passenger passenger) {
        this.jobId = jobId;
        this.passenger = passenger;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Unchecked cast: a request for another class fails only where the result is used as that
        // class.
        return (T)new PassengerTask(jobId, passenger);
    }
}
