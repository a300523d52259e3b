/*
 * Records details of a preloaded update build once its download finishes, and ignores every other
 * emitted state. It stores the preload build number from the check-update response. It then opens
 * the downloaded update.apk as a zip, reads versionCode from the assets/meta properties entry, and
 * stores an estimated file creation time. Finally it sets the repository's stopped flag to false.
 * Each value goes both into an AppPrefs field and into shared preferences.
 */
package app.repository

import android.content.Context
import android.os.SystemClock
import androidx.core.content.edit
import app.core.AppPrefs
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateResponse
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository
import kotlinx.coroutines.flow.FlowCollector
import logging.LogMasker
import providers.ComponentHolder
import java.io.File
import java.util.Date
import java.util.Properties
import java.util.zip.ZipFile

class PreuploadFlowCollector<T>(
    private val updateRepository: UpdateRepository,
    private val response: RestResponse<CheckUpdateResponse>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is UpdateRepository.State.DownloadEnd -> {
                // Requires the response to be a Success with a non-null preload; otherwise the
                // cast or !! throws and nothing below runs, including the stopped reset.
                val preuploadInfo = (response as RestResponse.Success).data.preload!!
                AppPrefs.BuildInfo.PreuploadInfo.preuploadBuildNumber = preuploadInfo.buildNumber
                // commit = true writes synchronously, so the value is persisted before the zip is
                // opened.
                AppPrefs.preferences.edit(commit = true) {
                    putLong("PREUPLOAD_BUILD_NUMBER", preuploadInfo.buildNumber)
                }

                val context: Context = ComponentHolder.context
                val apkFile: File = context.getFileStreamPath("update.apk")
                ZipFile(apkFile).use apk@{ zip ->
                    val metaEntry = zip.getEntry("assets/meta")
                    // A missing meta entry skips both the version code and the time, but the
                    // stopped flag is still reset.
                    if (metaEntry == null) {
                        LogMasker.logError("no /assets/meta in preupload file")
                    } else {
                        // If getInputStream yields null, this block is skipped and the time below
                        // is still stored.
                        zip.getInputStream(metaEntry)?.use { metaStream ->
                            val reader = Properties().apply { load(metaStream) }
                            val versionCodeStr = reader.getProperty("versionCode")
                            val versionCode = versionCodeStr?.toLongOrNull()
                            if (versionCode == null) {
                                LogMasker.logError("no versionCode property in /assets/meta")
                                // Leaves the whole apk block, so no preupload time is stored when
                                // versionCode is unreadable.
                                return@apk
                            } else {
                                AppPrefs.BuildInfo.PreuploadInfo.preuploadVersionCode = versionCode
                                AppPrefs.preferences.edit(commit = true) {
                                    putLong("PREUPLOAD_VERSION_CODE", versionCode)
                                }
                            }
                        }

                        val updateFileLastModified = apkFile.lastModified()
                        // Current wall-clock time minus elapsed time since boot gives the
                        // wall-clock moment the device booted, in milliseconds.
                        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                        val approximateApkFileCreationTime = TimeSync.uptimeToSyncTimeDelta2 - bootTime + updateFileLastModified
                        val date = Date(approximateApkFileCreationTime)
                        AppPrefs.BuildInfo.PreuploadInfo.preuploadTime = date
                        AppPrefs.preferences.edit(commit = true) {
                            putLong("PREUPLOAD_TIME", date.time)
                        }
                    }
                }

                // Runs after the zip is closed, including after the early return from the apk
                // block.
                updateRepository.stopped = false
            }
            else -> {}
        }
    }
}
