package jobdetails.alerts

import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView

class QuanetroTypeProvider(
    private val fragment: QuanetroFragment
) : Function0<QuanetroView.Type> {

    override fun invoke(): QuanetroView.Type {
        // Throws if the arguments are missing or hold no quanetro type under this key.
        return fragment.requireArguments().getSerializable("ARG_QUANETRO_TYPE") as QuanetroView.Type
    }
}
