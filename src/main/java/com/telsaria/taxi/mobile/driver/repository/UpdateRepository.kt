package com.telsaria.taxi.mobile.driver.repository

import android.net.Uri
import app.repository.BaseRepository
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.UpdateType
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.ApplicationUpdateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.CheckUpdateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.update.UpdateDeviceRequest
import app.core.BuildInfo
import context.AppContext
import files.FileUris
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import links.AppLinks
import util.Hex
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.security.MessageDigest

class UpdateRepository : BaseRepository() {
    sealed class State : ScreenState() {
        class Update(val message: String?, val appLink: String?, val force: Boolean) : State() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Update) return false
                if (force != other.force) return false
                if (message != other.message) return false
                if (appLink != other.appLink) return false
                return true
            }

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

    private val updateFlow =
        MutableSharedFlow<State.Update>(1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    private val screenFlow =
        MutableSharedFlow<ScreenState>(1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    val publicUpdateFlow = updateFlow
    val publicScreenFlow = screenFlow

    // Update checks are skipped while this is set
    private var stopped = false

    suspend fun checkForAppUpdate() {
        if (stopped) return

        val response = RestManager.execute(
            { it.getUpdates(UpdateDeviceRequest()) },
            BaseRepository.component().api()
        )
        if (response is RestResponse.Success) {
            val updateType =
                (response.data as? ApplicationUpdateResponse)?.updateType ?: return
            val appLink =
                with((response.data as ApplicationUpdateResponse).applicationLink) {
                    if (isNullOrBlank()) AppLinks.driverApp.url else this
                }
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

    suspend fun checkForUpdates() {
        if (stopped) return
        val result = RestManager.execute(
            { it.checkForUpdates() },
            BaseRepository.component().api()
        )
        if (result is RestResponse.Success) {
            val currentBuildNumber = BuildInfo.Version.buildNumber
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
                            BuildInfo.Version.Preload.buildNumber =
                                (result.data as CheckUpdateResponse).preload?.buildNumber
                        }
                    }
            }
        }
    }

    suspend fun sendDeviceInfo(): ScreenState {
        val result = RestManager.execute(
            { it.updateDevice(UpdateDeviceRequest()) },
            BaseRepository.component().api()
        )
        return toScreenState(result)
    }

    suspend fun checkAndDownloadUpdate() {
        val result = RestManager.execute(
            { it.checkForUpdates() },
            BaseRepository.component().api()
        )
        if (result is RestResponse.Success) {
            val update = (result.data as? CheckUpdateResponse)?.update ?: return
            val checksum = update.checksum
            if (verifyFileChecksum(checksum, "update.apk") &&
                ((BuildInfo.Version.Preload.buildNumber ?: 0L) == update.buildNumber)
            ) {
                screenFlow.emit(
                    State.DownloadEnd(
                        FileUris.getUri(
                            AppContext.get(),
                            "update.apk"
                        )
                    )
                )
            } else {
                downloadUpdate(checksum) { stopped = false }
                    .collect { screenFlow.emit(it) }
            }
        }
    }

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
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Hex-encode the digest, high nibble first
        val bytes = digest.digest()
        val hexDigits = Hex.DIGITS
        val chars = CharArray(bytes.size * 2)
        var index = 0
        for (byte in bytes) {
            chars[index++] = hexDigits[(byte.toInt() and 0xf0) ushr 4]
            chars[index++] = hexDigits[byte.toInt() and 0xf]
        }
        return checksum == String(chars)
    }

    private suspend fun downloadUpdate(
        checksum: String,
        onDownloaded: suspend () -> Unit
    ): Flow<ScreenState> = flow {
        stopped = true
        emitAll(downloadFile("update.apk", checksum))
        onDownloaded()
    }
}
