/*
 * View model factory that ignores the requested class and always builds an
 * EditAsDirectedTimeViewModel for the stored job id.
 */
package app.job.edit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditAsDirectedTimeViewModel;

import java.util.UUID;

public final class AsDirectedTimeViewModelFactory implements ViewModelProvider.Factory {
    public final UUID jobId;

    public AsDirectedTimeViewModelFactory(UUID jobId) {
        this.jobId = jobId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so a request for another class fails only where the result is
        // used as that class.
        return (T)new EditAsDirectedTimeViewModel(jobId);
    }
}
