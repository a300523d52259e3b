/*
 * Downloads a list of reports one by one and saves each as a file in the public Downloads folder.
 * For every report it calls sendReport, takes the StatementsReport from a Success result, and
 * decodes its Base64 content. It then gets a target uri, either a MediaStore insert on API 29 and
 * above or a FileProvider uri for a Downloads file below that, and writes the bytes through
 * loadImageUri. Each failure posts an Error state and moves to the next report. After the loop,
 * the saved count shared on the view model decides between a final Success and an Error.
 */
package app.config2

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.common.getFormattedString
import app.common.BuildVersionUtils.isApi29OrAbove
import kotlin.io.encoding.Base64 as Base64Decoder
import app.repository.DownloadsUriProvider
import app.repository.DownloadsRepositoryHolder
import app.repository.LazyHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Report
import com.telsaria.taxi.mobile.driver.db.data.StatementsReport
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import providers.ComponentHolder
import java.io.File
import java.util.UUID

class DownloadReportsContinuation(
    private val viewModel: DownloadReportActionViewModel,
    private val reports: List<@JvmSuppressWildcards Report>,
    private val uuid: UUID,
) {

    suspend fun run() {
        // Reset first so the final count covers only this run, since the counter lives on the
        // shared view model.
        viewModel.savedCount = 0
        for (report in reports) {
            val result: ScreenState =
                LazyHolder.lazyInstance.value.sendReport(uuid, report)
            // A non-success result is posted unchanged, and that report counts as not saved.
            if (result !is ScreenState.Success<*>) {
                viewModel.postState(result)
                continue
            }
            // A Success whose data is not a StatementsReport is reported as a write failure.
            val statementsReport = result.data as? StatementsReport
            if (statementsReport == null) {
                viewModel.postState(
                    ScreenState.Error(
                        message = getFormattedString(R.string.downloadReportsDialog_write_fail),
                    )
                )
                continue
            }
            val uriLoader = DownloadsRepositoryHolder.lazyInstance.value
            val component = ComponentHolder.getComponent()
            // Takes the text after the last dot, e.g. "statement.pdf" gives "pdf". With no dot,
            // lastIndexOf returns -1, so the whole filename is used.
            val extension = statementsReport.filename.substring(
                statementsReport.filename.lastIndexOf(".") + 1
            )
            // Null when the extension is unknown, and then no MIME type is stored.
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val bytes: ByteArray = Base64Decoder.decode(statementsReport.content)
            val downloadsUri: Uri? = if (isApi29OrAbove()) {
                val externalVolumeUri = DownloadsUriProvider.getDownloadsUri()
                val downloadFileDetails = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, statementsReport.filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, mime)
                }
                val resolver = ComponentHolder.getComponent().applicationContext.contentResolver
                // Null when the resolver is null or the insert returns no row uri.
                resolver?.insert(externalVolumeUri, downloadFileDetails)
            } else {
                val downloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                val saveFile = File(downloadDir, statementsReport.filename)
                // The uri uses the authority package name plus ".file_provider", so it must match
                // a provider declared under that authority.
                FileProvider.getUriForFile(
                    component,
                    component.packageName + ".file_provider",
                    saveFile,
                )
            }
            // Without a uri nothing is written, and the report falls into the failure branch
            // below.
            val res = if (downloadsUri == null) {
                LogMasker.logWarning("File uri scheme is null")
                null
            } else {
                uriLoader.loadImageUri(downloadsUri, bytes)
            }
            // A null result from loadImageUri is treated as a failed write.
            if (res == null) {
                viewModel.postState(
                    ScreenState.Error(
                        message = getFormattedString(R.string.downloadReportsDialog_write_fail),
                    )
                )
            } else {
                viewModel.savedCount++
            }
        }
        val savedCount = viewModel.savedCount
        // Per-report errors were already posted, so a partial success ends with Success carrying
        // the count, e.g. 2 of 3.
        if (savedCount > 0) {
            viewModel.postState(ScreenState.Success(savedCount))
        } else {
            viewModel.postState(
                ScreenState.Error(
                    message = getFormattedString(R.string.downloadReportsDialog_write_fail),
                )
            )
        }
    }
}
