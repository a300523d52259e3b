/*
 * Click handler that, through its DebouncedClickListener base, restarts the main foreground
 * service's jobs on each accepted click.
 */
package app.main

import android.view.View
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.service.MainForegroundService

internal class ConnectServiceClickListener : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        MainForegroundService.serviceBinder
        MainForegroundService.ServiceJobs.restartServiceJobs()
    }
}
