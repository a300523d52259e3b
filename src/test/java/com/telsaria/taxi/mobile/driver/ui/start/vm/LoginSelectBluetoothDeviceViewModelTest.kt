package com.telsaria.taxi.mobile.driver.ui.start.vm

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.meter.MeterStandIn

/** Pairing the taximeter (J3): picking a found device connects to it and stores it as the meter. */
@RunWith(RobolectricTestRunner::class)
class LoginSelectBluetoothDeviceViewModelTest {
    @Test
    fun pickingAFoundMeterPairsItAndStoresItsAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:57")
        MeterStandIn.attach(device).use {
            val viewModel = LoginSelectBluetoothDeviceViewModel(BluetoothDeviceType.Quanetro)

            viewModel.pairOtherDevices(device)

            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.screenStates.value !is ScreenState.Success<*> && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(ScreenState.Success::class.java, viewModel.screenStates.value.javaClass)
            assertEquals(device.address, AppPrefs2.getPreferences().getString("QUANETRO_MAC", null))
        }
    }
}
