/*
 * Turns voice commands into screen actions: a fragment-scoped VoiceControlViewModel posts
 * ScreenState commands, and a VoiceControlCommandHandler built with this fragment acts on each
 * one. The state of a LeaveRankViewModel goes to a StateActionHandler in the same way. Both are
 * observed from onViewCreated on.
 */
package com.telsaria.taxi.mobile.driver.ui.main.voice_control

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.functions.StateActionHandler
import app.statusflow.ChangeStatusViewModel
import app.ui.list.BaseLayoutFragment
import app.voicecontrol.LeaveRankViewModel
import app.voicecontrol.VoiceControlCommandHandler
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentVoiceControlBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.LineJobViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class VoiceControlFragment : BaseLayoutFragment() {
    /**
     * Created lazily on first use in onViewCreated and kept across view rebuilds, so its init,
     * which starts the voice engine, does not rerun when only the view is recreated.
     */
    private val voiceControlViewModel : VoiceControlViewModel by viewModels()

    val telephonyViewModel: TelephonyViewModel by extActivityViewModels()
    val mainViewModel: ChangeStatusViewModel by extActivityViewModels()

    val uiViewModel: MainActivityViewModel by extActivityViewModels()

    val emergencyViewModel: EmergencyRequestViewModel by activityViewModels()
    val lineJobViewModel: LineJobViewModel by activityViewModels()

    val callViewModel by viewModels<LeaveRankViewModel>()

    private val binding: FragmentVoiceControlBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentVoiceControlBinding::class.java)::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One handler serves every posted state; tying the observer to viewLifecycleOwner removes
        // it with the view, so a rebuilt view does not add a second observer.
        VoiceControlCommandHandler(this, 0).also {
            voiceControlViewModel.state.observe(viewLifecycleOwner, it::invoke)
        }
        // Unlike the handler above, a new StateActionHandler is built for each emitted state.
        callViewModel.state.observe(viewLifecycleOwner) { StateActionHandler(1, this).invoke(it) }
    }

    override fun getLayoutResId(): Int = R.layout.fragment__voice_control

    companion object {
    }
}
