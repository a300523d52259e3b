package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.resources.Price2

/**
 * Which extra-button flow to offer; each variant carries the Price2 it acts on.
 */
sealed class ExtraButtonActionState : ScreenState() {

    class AddExtra(val action: Price2) : ExtraButtonActionState()
    class EditExtra(val action: Price2) : ExtraButtonActionState()
    class ChooseActionForExtra(val action: Price2) : ExtraButtonActionState()
}
