package browser.tabs

import android.content.ComponentName
import q.d_2

internal class TabsServiceConnection : d_2() {

    /**
     * Both callbacks are empty; connecting and disconnecting trigger nothing here.
     */
    override fun a(componentName: ComponentName, client: d_2.a?) {
        // Nothing to do when the service connects.
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Nothing to do when the service disconnects.
    }
}
