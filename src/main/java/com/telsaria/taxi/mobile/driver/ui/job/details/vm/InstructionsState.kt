/*
 * Instructions text ready for display, or hidden.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

sealed class InstructionsState {
    class Instructions(val formattedInstructions: String) : InstructionsState()

    object Hidden : InstructionsState()
}
