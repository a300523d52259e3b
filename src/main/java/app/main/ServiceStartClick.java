/*
 * Debounced click handler that restarts the main foreground service's jobs through the static
 * ServiceJobs.restartServiceJobs call, whatever view was clicked.
 */
package app.main;

import android.view.View;

import app.service.jobs.MainServiceBinder;
import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.service.MainForegroundService;

public final class ServiceStartClick extends DebouncedClickListener {
    @Override
    public final void onDebouncedClick(View view) {
        MainServiceBinder mainServiceBinder = MainForegroundService.serviceBinder;
        MainForegroundService.ServiceJobs.restartServiceJobs();
    }
}
