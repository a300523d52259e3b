/*
 * Builds the sounds and notifications settings screen from a master toggle stored under
 * ENABLE_SOUNDS and one summary per notification type, showing the sound text, the vibration text,
 * both joined by " | ", or the disabled text. Ten rows open SoundSettingsDialog with their title
 * and type. When a result arrives under SOUND_SETTINGS_DIALOG_REQUEST_KEY, only the summary for
 * the returned type is refreshed. Flipping the toggle saves it and then dims and disables the
 * rows, or restores them. The toggle listener and the result subscriber reach the fragment through
 * weak references and do nothing once it has been collected.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentResultListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.core.AppPrefs2
import app.core.NotificationSoundSettingsLoader
import app.core.showDialog
import app.main.callbacks.BaseScreenFragment
import app.navigation.SoundSettingsDialog
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsSoundsNotificationsBinding
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings.Type
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.lang.ref.WeakReference

class SoundsNotificationsFragment : BaseScreenFragment() {

    val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentSettingsSoundsNotificationsBinding::class.java)::bind
    )

    override fun getLayoutResId() = R.layout.fragment__settings_sounds_notifications

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back button goes through the activity's back dispatcher, so registered back
        // callbacks run before the default handling.
        binding.toolbarView.setBackButtonClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Sounds count as on when the preference was never written. The dimming check below reads
        // the same key with the same default, so both must agree.
        binding.enableSoundsCheckBox.isChecked =
            AppPrefs2.preferences().getBoolean("ENABLE_SOUNDS", true)
        binding.enableSoundsCheckBox.setOnClickListener(SoundToggleClickListener(this))

        // Update states
        updateSoundStatus(Type.NEW_JOB_RECEIVED)
        // Summaries are filled once here from stored settings. After that, only a dialog result
        // refreshes a summary, and only the one for its type.
        updateSoundStatus(Type.JOB_CHANGED)
        updateSoundStatus(Type.AUTOMATIC_STATUS_CHANGED)
        updateSoundStatus(Type.DROP_IN_5)
        updateSoundStatus(Type.DRIVER_CHAT)
        updateSoundStatus(Type.FIRST_TURN_IN_THE_RANK)
        updateSoundStatus(Type.RANK)
        updateSoundStatus(Type.APPLICATION_UPDATES)
        updateSoundStatus(Type.AS_DIRECTED_TIME)
        updateSoundStatus(Type.DRIVER_NEWS)
        updateSoundStatus(Type.OTHER)

        // Rows listeners
        binding.jobStatusChangingLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Each row passes its own title resource and Type. The type travels in the dialog
                // arguments and comes back as SOUND_SETTING_TYPE in the result.
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_jobStatusChanging,
                        Type.JOB_CHANGED)
            }
        })
        binding.automaticStatusLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_automaticStatus,
                        Type.AUTOMATIC_STATUS_CHANGED)
            }
        })
        binding.dropIn5Layout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_dropIn5,
                        Type.DROP_IN_5)
            }
        })
        binding.driverChatLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_driverChat,
                        Type.DRIVER_CHAT)
            }
        })
        binding.firstTurnInTheRankLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_firstTurnInTheRank,
                        Type.FIRST_TURN_IN_THE_RANK)
            }
        })
        binding.otherRankEventsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The other-rank-events row edits Type.RANK, which updateSoundStatus maps to
                // otherRankEventsValue.
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_otherRankEvents, Type.RANK)
            }
        })
        binding.applicationUpdatesLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_applicationUpdates,
                        Type.APPLICATION_UPDATES)
            }
        })
        binding.asDirectedTimeIsOverLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_asDirectedTimeIsOver,
                        Type.AS_DIRECTED_TIME)
            }
        })
        binding.driverNewsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_driverNews, Type.DRIVER_NEWS)
            }
        })
        binding.otherSoundsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showSoundDialog(this@SoundsNotificationsFragment,
                        R.string.soundsNotificationSettingsFragment_otherSounds, Type.OTHER)
            }
        })

        // Disable the rows while sounds are switched off
        if (!AppPrefs2.preferences().getBoolean("ENABLE_SOUNDS", true)) {
            // This runs after the listeners are attached, so the rows keep their listeners, but a
            // disabled view does not fire its click listener until enableRow turns it back on.
            dimAllRows()
        }

        // Listen for dialog changes
        activity?.let { activity ->
            activity.supportFragmentManager.setFragmentResultListener("SOUND_SETTINGS_DIALOG_REQUEST_KEY",
                    activity,
                    SoundSettingSubscriber(this))
        }
    }

    /**
     * Finds the summary view for the type, then builds the text from the settings loaded for it.
     * For example, sound and vibration both on give the sound text, " | " and the vibration text,
     * while vibration alone gives just the vibration text.
     */
    fun updateSoundStatus(type: Type) {
        // There is no else branch, so this when covers every Type value, and adding a Type will
        // not compile until it gets a summary view here.
        val textView: TextView = when (type) {
            Type.NEW_JOB_RECEIVED -> binding.newJobReceivedValue
            Type.JOB_CHANGED -> binding.jobStatusChangingValue
            Type.AUTOMATIC_STATUS_CHANGED -> binding.automaticStatusValue
            Type.DROP_IN_5 -> binding.dropIn5Value
            Type.DRIVER_CHAT -> binding.driverChatValue
            Type.FIRST_TURN_IN_THE_RANK -> binding.firstTurnInTheRankValue
            Type.RANK -> binding.otherRankEventsValue
            Type.APPLICATION_UPDATES -> binding.applicationUpdatesValue
            Type.AS_DIRECTED_TIME -> binding.asDirectedTimeIsOverValue
            Type.DRIVER_NEWS -> binding.driverNewsValue
            Type.OTHER -> binding.otherSoundsValue
        }

        // Settings are loaded again on every call, so a refresh shows whatever is stored at that
        // moment.
        val soundSettings = NotificationSoundSettingsLoader.loadSettings(type)
        val description = StringBuilder()

        if (soundSettings.soundEnable) {
            description.append(getString(R.string.soundsNotificationSettingsFragment_soundOption))
        }
        if (soundSettings.vibrationEnable) {
            // The separator is added only when the sound text is already there.
            if (description.isNotEmpty()) {
                description.append(" | ")
            }
            description.append(getString(R.string.soundsNotificationSettingsFragment_vibrationOption))
        }
        textView.text = description.toString()
        // Empty text means both options are off, and the disabled string takes its place.
        if (textView.text.isEmpty()) {
            textView.text = getString(R.string.soundsNotificationSettingsFragment_disabledOption)
        }
    }

    /**
     * Fades and disables the same ten rows that open dialogs. It runs at view creation when sounds
     * are off, and when the toggle turns them off.
     */
    fun dimAllRows() {
        dimAndDisable(binding.jobStatusChangingLayout)
        dimAndDisable(binding.automaticStatusLayout)
        dimAndDisable(binding.dropIn5Layout)
        dimAndDisable(binding.driverChatLayout)
        dimAndDisable(binding.firstTurnInTheRankLayout)
        dimAndDisable(binding.otherRankEventsLayout)
        dimAndDisable(binding.applicationUpdatesLayout)
        dimAndDisable(binding.asDirectedTimeIsOverLayout)
        dimAndDisable(binding.driverNewsLayout)
        dimAndDisable(binding.otherSoundsLayout)
    }

    /**
     * Weak reference: a click that arrives after the fragment has been collected returns at once.
     */
    private class SoundToggleClickListener(fragment: SoundsNotificationsFragment) :
        View.OnClickListener {
        private val fragmentRef = WeakReference(fragment)
        override fun onClick(view: View) {
            val fragment: SoundsNotificationsFragment = fragmentRef.get() ?: return
            // The settings box does not toggle itself on a click: it is flipped here first.
            fragment.binding.enableSoundsCheckBox.isChecked = !fragment.binding.enableSoundsCheckBox.isChecked
            // The new state is saved right away, so the next onViewCreated reads it for both the
            // box and the dimming.
            AppPrefs2.preferences().edit()
                .putBoolean("ENABLE_SOUNDS", fragment.binding.enableSoundsCheckBox.isChecked)
                .apply()
            // The box was flipped above, so isChecked here is the new state.
            if (fragment.binding.enableSoundsCheckBox.isChecked) {
                // Enables the same ten rows that dimAllRows disables, so the two lists must stay
                // in step.
                enableRow(fragment.binding.jobStatusChangingLayout)
                enableRow(fragment.binding.automaticStatusLayout)
                enableRow(fragment.binding.dropIn5Layout)
                enableRow(fragment.binding.driverChatLayout)
                enableRow(fragment.binding.firstTurnInTheRankLayout)
                enableRow(fragment.binding.otherRankEventsLayout)
                enableRow(fragment.binding.applicationUpdatesLayout)
                enableRow(fragment.binding.asDirectedTimeIsOverLayout)
                enableRow(fragment.binding.driverNewsLayout)
                enableRow(fragment.binding.otherSoundsLayout)
            } else {
                fragment.dimAllRows()
            }
        }
    }

    private class SoundSettingSubscriber(fragment: SoundsNotificationsFragment?) :
        FragmentResultListener {
        /**
         * The subscriber is registered on the activity's fragment manager with the activity as its
         * lifecycle owner, so it can outlive this fragment, and the weak reference lets it skip a
         * collected fragment.
         */
        private val fragmentRef = WeakReference(fragment)
        override fun onFragmentResult(requestKey: String, result: Bundle) {
            val fragment = fragmentRef.get()
            // Results under other keys are ignored, and so is a result without SOUND_SETTING_TYPE.
            if (null != fragment && requestKey == "SOUND_SETTINGS_DIALOG_REQUEST_KEY") {
                if (result.containsKey("SOUND_SETTING_TYPE")) {
                    // The cast throws if the value stored under this key is not a Type.
                    val settingsType =
                        result.getSerializable("SOUND_SETTING_TYPE")
                            as Type
                    fragment.updateSoundStatus(settingsType)
                }
            }
        }
    }

    companion object {
        /**
         * Fades the row to 0.4 alpha and disables it at once, so taps stop before the fade
         * finishes.
         */
        fun dimAndDisable(layout: RelativeLayout) {
            layout.animate().alpha(0.4f).start()
            layout.isEnabled = false
        }

        /**
         * Animates the row back to full opacity and re-enables it at once.
         */
        fun enableRow(layout: RelativeLayout) {
            layout.animate().alpha(1f).start()
            layout.isEnabled = true
        }

        /**
         * Resolves the title from the calling fragment and passes it with the type as dialog
         * arguments under DIALOG_TITLE and SOUND_SETTING_TYPE. SoundSettingSubscriber reads that
         * same type key from the result.
         */
        fun showSoundDialog(
            fragment: SoundsNotificationsFragment,
            titleId: Int,
            type: Type,
        ) {
            val title = fragment.getString(titleId)
            val dialog = SoundSettingsDialog().apply {
                arguments = (Bundle().apply {
                    putString("DIALOG_TITLE", title)
                    putSerializable("SOUND_SETTING_TYPE", type)
                })
            }
            fragment.showDialog(dialog)
        }
    }
}
