/*
 * Records a DEVICE_REBOOTED stability issue through the form spec for each broadcast delivered
 * here. The work runs in an IO coroutine so that onReceive returns at once.
 */
package app.core2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.repository.FormSpecProvider
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShutdownReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        CoroutineScope(Dispatchers.IO).launch {
            FormSpecProvider.getFormSpec().reportIssue(StabilityIssue.Type.DEVICE_REBOOTED)
        }
    }
}
