/*
 * Holds a download job handle and the number of reports saved so far.
 */
package app.config2

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class DownloadReportActionViewModel : BaseViewModel() {

    var job: Job? = null

    var savedCount = 0
}
