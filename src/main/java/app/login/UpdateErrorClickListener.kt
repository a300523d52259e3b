/*
 * On a debounced click, opens the stored message as a URL through openUrl, passing the host
 * fragment's updateFragment_unable_to_update string, which is read at click time.
 */
package app.login

import android.view.View
import app.common.openUrl
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class UpdateErrorClickListener : DebouncedClickListener {
    private val message: String
    private val host: BaseLoginFragment
    constructor(message: String, host: BaseLoginFragment) : super() {
        this.message = message
        this.host = host
    }
    override fun onDebouncedClick(view: View) {
        openUrl(this.message, this.host.getString(R.string.updateFragment_unable_to_update), null)
    }
}
