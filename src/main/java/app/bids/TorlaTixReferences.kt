package app.bids

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix

/** What a click on a heat zone row does with its zone. */
typealias TorlaTixClickReference = (VelrenixTorlaTix) -> Unit

/** What ticking a zone's favourite box does with the zone and its new state. */
typealias FavouriteChangeReference = (VelrenixTorlaTix, Boolean) -> Unit
