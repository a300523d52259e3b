/*
 * Builds a debug settings screen whose checkboxes each mirror one boolean in AppPrefs. Each box is
 * loaded from its key when the view is created, and it writes the new value back under the same
 * key on every debounced click. The radius display switches default to true, and the remaining
 * switches default to false. A separate row schedules a kill of the app's own process, tied to the
 * view's lifecycle.
 */
package app.settings

import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.core.AppPrefs
import app.main.callbacks.BaseScreenFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDebugBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogMasker

/**
 * Отладочное меню в настройках
 */
class DebugSettingsFragment : BaseScreenFragment() {
    /**
     * The delegate binds against requireView(), so the property must only be read while the
     * fragment's view exists, from onViewCreated until the view is destroyed; reading it before or
     * after that throws.
     */
    private val binding: FragmentSettingsDebugBinding by FragmentViewBinder(FragmentSettingsDebugBinding::class.java).let<FragmentViewBinder<FragmentSettingsDebugBinding>, LifecycleViewBindingDelegate<FragmentSettingsDebugBinding>> { binder ->
        LifecycleViewBindingDelegate<FragmentSettingsDebugBinding> { fragment: Fragment -> binder.bind(fragment, fragment.requireView()) }
    }

    /**
     * The base screen inflates this layout, so the binding class above must match it.
     */
    override fun getLayoutResId(): Int = R.layout.fragment__settings_debug

    /**
     * All state is read from AppPrefs here, so reopening the screen always shows the stored
     * values, not the last on-screen state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is fetched once into a local, and the click listeners capture that local rather
        // than reading the delegate again.
        val binding = this.binding
        // A new dispatcher is created on each back click and invoked with the clicked view.
        binding.toolbarView.setBackButtonClickListener { ActionDispatcher(this, 0)(it) }

        binding.showAtPickUpRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_AT_PICK_UP", true)
            // Debouncing drops rapid repeat clicks, so a double tap produces one flip and one
            // write, not two that cancel out.
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    // The flip comes first and the stored value is then read back from the box, so
                    // the preference always equals what is on screen after the click.
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = binding.showAtPickUpRadiusCheckBox.isChecked
                        // apply() saves in the background without blocking the click. Other
                        // readers of AppPrefs in this process see the new value right away.
                        edit().putBoolean("SHOW_RADIUS_AT_PICK_UP", isChecked).apply()
                    }
                }
            })
        }

        binding.showOutOfPickUpRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_OUT_OF_PICK_UP", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    // Example: stored true means the box starts checked. One click flips it to
                    // unchecked and writes false.
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = binding.showOutOfPickUpRadiusCheckBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_OUT_OF_PICK_UP", isChecked).apply()
                    }
                }
            })
        }
        binding.showFarAwayFromPickUpRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_FARAWAY_FROM_PICK_UP", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        // From here on the value is read from the captured checkBox. It is the
                        // same view the binding field refers to.
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_FARAWAY_FROM_PICK_UP", isChecked).apply()
                    }
                }
            })
        }
        binding.showStopAndWaitRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_STOP_AND_WAIT", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_STOP_AND_WAIT", isChecked).apply()
                    }
                }
            })
        }
        binding.showResumeJourneyRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_RESUME_JOURNEY", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_RESUME_JOURNEY", isChecked).apply()
                    }
                }
            })
        }
        binding.showManualSWRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_MANUAL_SW", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_MANUAL_SW", isChecked).apply()
                    }
                }
            })
        }
        binding.showAtDropOffRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_AT_DROP_OFF", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_AT_DROP_OFF", isChecked).apply()
                    }
                }
            })
        }
        binding.showDropIn5RadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_DROP_IN_5", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_DROP_IN_5", isChecked).apply()
                    }
                }
            })
        }
        binding.showFinishAllowanceMinRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_MIN_RADIUS_FINISH_ALLOWANCE", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_MIN_RADIUS_FINISH_ALLOWANCE", isChecked).apply()
                    }
                }
            })
        }
        binding.showFinishAllowanceMaxRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_MAX_RADIUS_FINISH_ALLOWANCE", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_MAX_RADIUS_FINISH_ALLOWANCE", isChecked).apply()
                    }
                }
            })
        }
        binding.showAwayFromDropRadiusCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("SHOW_RADIUS_AWAY_FROM_DROP", true)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("SHOW_RADIUS_AWAY_FROM_DROP", isChecked).apply()
                    }
                }
            })
        }
        // The quanetro mock and extended logging switches share the same flip-then-store pattern,
        // but they are off unless stored as true.
        binding.mockQuanetroByEmulatorCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("MOCK_QUANETRO_BY_EMULATOR", false)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("MOCK_QUANETRO_BY_EMULATOR", isChecked).apply()
                    }
                }
            })
        }
        binding.mockQuanetroLicenseServerCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("MOCK_QUANETRO_LICENSE_SERVER", false)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("MOCK_QUANETRO_LICENSE_SERVER", isChecked).apply()
                    }
                }
            })
        }
        binding.extendedMeterLoggingCheckBox.let { checkBox ->
            checkBox.isChecked = AppPrefs.get().getBoolean("EXTENDED_METER_LOGGING", false)
            checkBox.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    with(AppPrefs.get()) {
                        val isChecked = checkBox.isChecked
                        edit().putBoolean("EXTENDED_METER_LOGGING", isChecked).apply()
                    }
                }
            })
        }

        // Kills the own process after a delay to emulate the system killing the app
        binding.emulateAppKillLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // The coroutine runs in the view lifecycle scope, so leaving the screen within the
                // 10 seconds cancels it and the process survives.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The 10-second wait gives time to move the app to the background before the
                    // kill.
                    delay(10_000L)
                    // The message is logged before the kill, because nothing runs after
                    // killProcess on this process.
                    LogMasker.log("emulate process kill")
                    // This kills the calling process, which ends every component of the app
                    // running in it at once.
                    Process.killProcess(Process.myPid())
                }
            }
        })
    }

    /**
     * The companion object is empty.
     */
    companion object
}
