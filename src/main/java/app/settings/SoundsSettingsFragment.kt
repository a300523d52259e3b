/*
 * Lets the user set the sounds volume in five fixed steps and opens the notification-sounds
 * screen. The seek bar starts from the stored SOUNDS_VOLUME preference and writes changes through
 * SoundsVolumeListener. A flow of volume values from the same preferences then keeps the seek bar
 * in step with later changes while the view exists.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.core.AppPrefs2
import app.core.SoundVolumeFlow
import app.main.callbacks.BaseScreenFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsSoundsBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class SoundsSettingsFragment : BaseScreenFragment() {
    //region Bindings
    private val bindingDelegate = LifecycleViewBindingDelegate(
        SoundsBindingFunction(FragmentViewBinder(FragmentSettingsSoundsBinding::class.java)
        )
    )
    val binding: FragmentSettingsSoundsBinding by bindingDelegate
    //endregion

    //region Fragment's methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarView.setBackButtonClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        with(binding.volumeSoundsSeekBar) {
            // Five steps: index 0 to 4 stands for volumes 0, 0.25, 0.5, 0.75 and 1.
            setSeekBarValues(arrayOf(0f, 0.25f, 0.50f, 0.75f, 1f))
            // A missing preference falls back to 0.5, the middle step.
            setProgress(valueToIndex(
                AppPrefs2.preferences.getFloat("SOUNDS_VOLUME", 0.5f)
            ))
            // The listener saves each new volume and applies it to the notification stream.
            setOnSettingsSeekBarChangeListener(SoundsVolumeListener())
        }

        binding.notificationSettingsLayout.setOnClickListener(object: DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The debounced listener keeps quick repeated taps from opening the screen several
                // times.
                openScreen(SoundsNotificationsFragment())
            }
        })

        val preferences = AppPrefs2.preferences
        // The unlimited buffer never makes the producer wait. Observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        SoundVolumeFlow(preferences).flow()
            .buffer(Channel.UNLIMITED)
            .asLiveData()
            .observe(viewLifecycleOwner) { volume ->
                with(binding.volumeSoundsSeekBar) {
                    // Exact float comparison. For example, 0.5 maps to index 2, while a value such
                    // as 0.3 gives -1 and the seek bar stays where it is.
                    val index = floatArrayOf(0f, 0.25f, 0.50f, 0.75f, 1f).indexOfFirst { it == volume }
                    if (index != -1) setProgress(index)
                }
            }
    }

    override fun getLayoutResId(): Int = R.layout.fragment__settings_sounds
    //endregion
}
