package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.lazyUnsynchronized as unsync
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import livedata.MutableStateLiveData
import java.util.UUID

class AddReceiverActionViewModel : BaseViewModel() {
    /**
     * State is held in a MutableStateLiveData created on first access.
     */
    // Its getter keeps the JVM name of the base property, and getState() answers the same live data.
    override fun getState(): MutableLiveData<ScreenState> = state
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("readState")
    override val state: MutableLiveData<ScreenState> by unsync { MutableStateLiveData() }

    /** The add-receiver dialog's arguments: the booking (BOOKING_ID), the stop (ARG_STOP_ID) and its type. */
    var arguments: Bundle? = null

    /** Checks the phone, then adds the sender or receiver to the dialog's stop. */
    fun addReceiver(name: String, phone: String) {
        val args = arguments ?: return
        launch {
            addParcelReceiver(
                phone,
                args.getSerializable("BOOKING_ID") as UUID,
                args.getSerializable("ARG_STOP_ID") as UUID,
                args.getSerializable("ARG_STOP_TYPE") as StopType,
                name
            )
        }
    }

    sealed class State : ScreenState() {
        object InvalidPhone : State()
    }
}
