package com.telsaria.taxi.mobile.driver.db.data.enums

/**
 * Mode of the job action buttons.
 */
enum class JobActionButtonsMode {

    /**
     * Buttons react to a short click.
     */
    SHORT_CLICK,

    /**
     * Buttons react only when pushed and held.
     */
    PUSH_AND_HOLD

}
