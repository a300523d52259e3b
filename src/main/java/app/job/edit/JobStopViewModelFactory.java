/*
 * Ignores the requested class and builds an EditWaitingTimeDataViewModel from a job id and a stop
 * id, unlike JobStopTask, which takes the Stop itself.
 */
package app.job.edit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.UUID;

public final class JobStopViewModelFactory implements ViewModelProvider.Factory {
    public final UUID jobId;
    public final UUID stopId;

    public JobStopViewModelFactory(UUID jobId, UUID stopId) {
        this.jobId = jobId;
        this.stopId = stopId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T)new EditWaitingTimeDataViewModel(jobId, stopId);
    }
}
