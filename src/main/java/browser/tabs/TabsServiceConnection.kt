package browser.tabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsServiceConnection

internal class TabsServiceConnection : CustomTabsServiceConnection() {

    /**
     * Both callbacks are empty; connecting and disconnecting trigger nothing here.
     */
    override fun onCustomTabsServiceConnected(componentName: ComponentName, client: androidx.browser.customtabs.CustomTabsClient) {
        // Nothing to do when the service connects.
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Nothing to do when the service disconnects.
    }
}
