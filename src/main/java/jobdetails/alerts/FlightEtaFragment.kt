/*
 * Shows a flight's number and ETA with an update button. A click first posts a Success state that
 * copies the view model's current flight number and ETA with the button turned off, then launches
 * a FlightEtaUpdateJob on that view model. State from the view model is observed for as long as
 * the fragment's view lives.
 */
package jobdetails.alerts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.functions.FlightEtaStateFunction
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentJobDetailsFlightEtaBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.jobdetails2.FlightETAViewModel
import app.jobdetails2.FlightEtaUpdateJob

class FlightEtaFragment : BaseLayoutFragment() {

    val binding: FragmentJobDetailsFlightEtaBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentJobDetailsFlightEtaBinding::class.java)::bind
    )

    override fun getLayoutResId(): Int =
        R.layout.fragment__job_details_flight_eta

    private val viewModel: FlightETAViewModel by viewModels()

    /**
     * Computed once, on first access, then reused.
     */
    val providedValue by lazy(LazyValueProvider(this, 0))

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The disabled state is posted before the job is launched, so it is already in the state
        // stream when the update starts.
        binding.updateButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                LogMasker.logWarning("Update eta button click")
                // Inside this block `this` is the view model, so flightNumber and eta are its
                // current values and this@with hands the same view model to the job.
                with(viewModel) {
                    postState(
                        ScreenState.Success(
                            FlightETAViewModel.UiState(
                                flightNumber = this.flightNumber,
                                eta = this.eta,
                                updateButtonEnabled = false
                            )
                        )
                    )
                    launch { FlightEtaUpdateJob(this@with)() }
                }
            }
        })

        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed even if the
        // fragment itself remains.
        viewModel.state.observe(
            viewLifecycleOwner,
            FlightEtaStateFunction(this, 1)
        )
    }
}
