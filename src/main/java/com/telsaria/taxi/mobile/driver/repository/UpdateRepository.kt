/*
 * Asks the server whether a newer app build exists, announces it, and downloads, verifies and
 * hands over the update APK. Update notices go to one shared flow and download states to another,
 * so the screen can follow either. The `stopped` flag skips the two check methods while a download
 * started by this repository is running, and is cleared in a finally step when the download ends.
 * Downloads are written to the app-private file update.apk, and only a file whose MD5 matches the
 * server's checksum is exposed as a FileProvider URI. checkForUpdates preloads a newer build
 * silently and records its build number, which checkAndDownloadUpdate uses to reuse that file
 * instead of downloading again.
 */
package com.telsaria.taxi.mobile.driver.repository

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.common.PasswordHasher
import app.common.getFormattedString
import app.repository.CheckUpdateContinuation
import app.repository.UpdateLoadCoroutine
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.repository.BaseRepository
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.UpdateType
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.ApplicationUpdateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.UpdateDeviceRequest
import app.core.AppPrefs
import providers.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import links.AppLinks
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.security.MessageDigest

class UpdateRepository : BaseRepository() {
    sealed class State : ScreenState() {
        class Update(val message: String?, val appLink: String?, val force: Boolean) : State() {
            /**
             * Update compares by value on all three fields, so two notices with the same text,
             * link and force flag are equal; the other states keep identity equality.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Update) return false
                if (force != other.force) return false
                if (message != other.message) return false
                if (appLink != other.appLink) return false
                return true
            }

            /**
             * Matches equals field by field, with a null message or link adding 0.
             */
            override fun hashCode(): Int {
                var result = force.hashCode()
                result = result * 31 + (message?.hashCode() ?: 0)
                result = result * 31 + (appLink?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String =
                "Update(force=$force, message=$message, appLink=$appLink)"
        }

        object DownloadStart : State()
        class DownloadProgress(
            val progress: Float, val done: Long, val total: Long
        ) : State()

        class DownloadEnd(val uri: Uri) : State()
    }

    /**
     * Replays the last notice to new collectors; if a collector has not yet taken the buffered
     * notice, a newer one is dropped rather than suspending the emitter.
     */
    private val updateFlow =
        MutableSharedFlow<State.Update>(1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    /**
     * DROP_OLDEST keeps the newest screen state, so fast progress updates never suspend the
     * download loop.
     */
    private val screenFlow =
        MutableSharedFlow<ScreenState>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val publicUpdateFlow = updateFlow
    val publicScreenFlow = screenFlow

    // Update checks are skipped while this is set
    var stopped = false

    /**
     * Errors, non-success responses and a missing updateType all end without emitting anything.
     */
    suspend fun checkForAppUpdate() {
        if (stopped) return

        val response = RestManager.execute(
            { getApplicationUpdate(UpdateDeviceRequest()) },
            AppContext.getInstance().apiService.getLoginService()
        )
        if (response is RestResponse.Success) {
            val updateType =
                (response.data as? ApplicationUpdateResponse)?.updateType ?: return
            val appLink =
                with((response.data as ApplicationUpdateResponse).applicationLink) {
                    // A null or blank link from the server falls back to the app's default store
                    // link.
                    if (isNullOrBlank()) AppLinks.driverApp.url else this
                }
            // The when is used as a value, so it must cover every UpdateType; REQUIRED emits a
            // forced notice and AVAILABLE an optional one.
            return when (updateType) {
                UpdateType.UPDATE_REQUIRED ->
                    updateFlow.emit(
                        State.Update(
                            (response.data as ApplicationUpdateResponse).message,
                            appLink,
                            true
                        )
                    )

                UpdateType.UPDATE_AVAILABLE ->
                    updateFlow.emit(
                        State.Update(
                            (response.data as ApplicationUpdateResponse).message,
                            appLink,
                            false
                        )
                    )
            }
        }
    }

    /**
     * With no preload, this only announces a newer build, without message or link. With a preload
     * newer than the installed build, it downloads silently, and no screen state is emitted. If a
     * preload exists but is not newer, nothing happens even when update is newer.
     */
    suspend fun checkForUpdates() {
        if (stopped) return
        val result = RestManager.execute(
            { CheckUpdateContinuation().invoke(this) },
            AppContext.getInstance().apiService.getLoginService()
        )
        if (result is RestResponse.Success) {
            val currentBuildNumber = AppPrefs.BuildInfo.appBuildNumber
            val data = result.data as? CheckUpdateResponse
            val preload = data?.preload

            if (preload == null) {
                data?.update?.let {
                    if (it.buildNumber > currentBuildNumber) {
                        updateFlow.emit(State.Update(null, null, it.forceUpdate))
                    }
                }
            } else if (preload.buildNumber > currentBuildNumber) {
                downloadUpdate(preload.checksum) { stopped = false }
                    .collect { state ->
                        if (state is State.DownloadEnd) {
                            // DownloadEnd is emitted only after the checksum matches, so the build
                            // number is stored only for a verified file.
                            AppPrefs.BuildInfo.PreuploadInfo.preuploadBuildNumber =
                                (result.data as CheckUpdateResponse).preload?.buildNumber
                        }
                    }
            }
        }
    }

    suspend fun sendDeviceInfo(): ScreenState {
        val result = RestManager.execute(
            { updateDevice(UpdateDeviceRequest()) },
            AppContext.getInstance().apiService.getLoginService()
        )
        return result.toScreenState()
    }

    /**
     * This method ignores `stopped`. Example: stored preload build 412, update build 412, and
     * update.apk hashes to the checksum, so DownloadEnd is emitted at once with no download. A
     * null stored build counts as 0 and never matches a real build.
     */
    suspend fun checkAndDownloadUpdate() {
        val result = RestManager.execute(
            { CheckUpdateContinuation().invoke(this) },
            AppContext.getInstance().apiService.getLoginService()
        )
        if (result is RestResponse.Success) {
            val update = (result.data as? CheckUpdateResponse)?.update ?: return
            val checksum = update.checksum
            if (verifyFileChecksum(checksum, "update.apk") &&
                ((AppPrefs.BuildInfo.PreuploadInfo.preuploadBuildNumber ?: 0L) == update.buildNumber)
            ) {
                screenFlow.emit(
                    State.DownloadEnd(
                        fileUri("update.apk")
                    )
                )
            } else {
                // Every state, from DownloadStart through progress to DownloadEnd or Error, is
                // forwarded to the screen.
                downloadUpdate(checksum) { stopped = false }
                    .collect { screenFlow.emit(it) }
            }
        }
    }

    /**
     * Returns false when the file is missing. Otherwise it hashes the file in 10,000-byte chunks,
     * with each read on the IO dispatcher.
     */
    suspend fun verifyFileChecksum(
        checksum: String,
        fileName: String
    ): Boolean {
        val digest = MessageDigest.getInstance("MD5")
        val file: FileInputStream
        try {
            file =
                withContext(Dispatchers.IO) { AppContext.get().openFileInput(fileName) }
        } catch (e: FileNotFoundException) {
            return false
        }
        file.use {
            val buffer = ByteArray(10_000)
            while (true) {
                val read =
                    withContext(Dispatchers.IO) { file.read(buffer) }
                // read returns -1 at end of stream, which stops the loop.
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Hex-encode the digest, high nibble first
        val bytes = digest.digest()
        val hexDigits = PasswordHasher.HEX_CHARS
        val chars = CharArray(bytes.size * 2)
        var index = 0
        for (byte in bytes) {
            // Example: byte 0xA7 is -89 as a signed byte, and toInt gives 0xFFFFFFA7. Masking with
            // 0xf0 gives 0xA0, and ushr 4 gives 10, so the high character is HEX_CHARS[10] and the
            // low one is HEX_CHARS[7].
            chars[index++] = hexDigits[(byte.toInt() and 0xf0) ushr 4]
            chars[index++] = hexDigits[byte.toInt() and 0xf]
        }
        // The comparison is case-sensitive, so the server checksum must use the same letter case
        // as HEX_CHARS.
        return checksum == String(chars)
    }

    /**
     * The flow is cold, so `stopped` is set only once a collector starts it. The finally step runs
     * on completion, error or cancellation.
     */
    private suspend fun downloadUpdate(
        checksum: String,
        onDownloaded: suspend () -> Unit
    ): Flow<ScreenState> = flow {
        stopped = true
        try {
            emitAll(downloadFile("update.apk", checksum))
        } finally {
            // NonCancellable lets the suspending callback run even when the collector was
            // cancelled.
            withContext(NonCancellable) { onDownloaded() }
        }
    }

    /** The app's own file, shared with the package installer through the app's FileProvider. */
    private fun fileUri(fileName: String): Uri = AppContext.get().let {
        // getFileStreamPath points into the same directory that openFileInput and openFileOutput
        // use, and the authority is the package name plus ".file_provider".
        FileProvider.getUriForFile(it, "${it.packageName}.file_provider", it.getFileStreamPath(fileName))
    }

    /**
     * Loads the APK from the server into the app's files, reporting progress, and hands out its
     * URI only when its MD5 matches checksum; a mismatch ends in an error and the file is deleted.
     */
    private fun downloadFile(fileName: String, checksum: String): Flow<ScreenState> = flow {
        emit(State.DownloadStart)
        val body = UpdateLoadCoroutine(this@UpdateRepository)(0L)
        // A total of zero or less is treated as unknown below.
        val total = body.contentLength()
        var done = 0L
        // MODE_PRIVATE replaces any earlier update.apk rather than appending to it.
        withContext(Dispatchers.IO) { AppContext.get().openFileOutput(fileName, Context.MODE_PRIVATE) }.use { output ->
            body.byteStream().use { input ->
                val buffer = ByteArray(10_000)
                while (true) {
                    val read = withContext(Dispatchers.IO) { input.read(buffer) }
                    if (read <= 0) break
                    withContext(Dispatchers.IO) { output.write(buffer, 0, read) }
                    done += read
                    // Example: 25,000 of 100,000 bytes gives progress 0.25; an unknown total
                    // always reports 0f while the byte counts still grow.
                    emit(State.DownloadProgress(if (total > 0) done.toFloat() / total else 0f, done, total))
                }
            }
        }
        if (verifyFileChecksum(checksum, fileName)) {
            emit(State.DownloadEnd(fileUri(fileName)))
        } else {
            // Deleting the mismatched file makes any later verifyFileChecksum call on it return
            // false.
            AppContext.get().deleteFile(fileName)
            emit(ScreenState.Error(0, getFormattedString(R.string.updateFragment_unable_to_update)))
        }
    }
}
