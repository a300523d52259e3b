/*
 * Shows a repair screen with a back button, a clear-data button and a force-close button. The back
 * press goes through RepairSettingsHandler with actionId 0. Clearing data and force closing each
 * use a DebouncedClickListener subclass.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.main.callbacks.BaseScreenFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsRepairModeBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.clearData
import logging.LogMasker
import providers.ComponentHolder
import app.ui.list.DebouncedClickListener

class RepairModeFragment : BaseScreenFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment__settings_repair_mode
    }

    private val bindingProperty =
        LifecycleViewBindingDelegate(FragmentViewBinder(FragmentSettingsRepairModeBinding::class.java)::bind)

    val binding by bindingProperty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each click builds a new handler and passes it the view. actionId 0 makes the handler
        // cast its owner to this fragment and dispatch a back press.
        binding.toolbarView.setBackButtonClickListener {
            RepairSettingsHandler(this, 0)(it)
        }
        binding.clearDataButton.setOnClickListener(RepairActionClickListener())
        binding.forceCloseButton.setOnClickListener(
            object : DebouncedClickListener() {

                // Sends the user to the home screen and kills the app process
                override fun onDebouncedClick(v: View) {
                    val context = requireActivity()
                    LogMasker.log("forceCloseApp()")
                    // The launcher is brought forward before the activity finishes and the process
                    // is killed. Anything placed after killProcess would not run.
                    val intent = Intent("android.intent.action.MAIN")
                    intent.addCategory("android.intent.category.HOME")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    context.finish()
                    Process.killProcess(Process.myPid())
                }
            }
        )
    }

    /**
     * This class is nested rather than inner, so it holds no reference to the fragment and reaches
     * the component only through ComponentHolder.
     */
    class RepairActionClickListener : DebouncedClickListener() {

        override fun onDebouncedClick(v: View) {
            ComponentHolder.getComponent().clearData()
        }
    }

}
