/*
 * Sets the zone's favourite flag on the object and through the DAO, then reloads the whole screen
 * state and posts it to the view model.
 */
package app.pelmevik.vm

import app.repository.LazyFactoryHolder
import app.repository.BaseRepository.Companion.database
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix

suspend fun setFavouriteTorlaTix(
    zone: VelrenixTorlaTix,
    favourite: Boolean,
    viewModel: VelrenixPelmeVikViewModel
) {
    zone.favourite = favourite
    database.velrenixTorlaTixDao().setZoneActive(zone.id, zone.favourite)
    val state = LazyFactoryHolder.lazyHolder.value.loadScreenState()
    viewModel.postState(state)
}
