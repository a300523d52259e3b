package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.resources.PriceFormatter

/**
 * Which extra-button flow to offer; each variant carries the PriceFormatter for its dialog.
 */
sealed class ExtraButtonActionState : ScreenState() {

    class AddExtra(val action: PriceFormatter) : ExtraButtonActionState()
    class EditExtra(val action: PriceFormatter) : ExtraButtonActionState()
    class ChooseActionForExtra(val action: PriceFormatter) : ExtraButtonActionState()
}
