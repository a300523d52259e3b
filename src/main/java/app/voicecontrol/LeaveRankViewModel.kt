/*
 * A view model that exposes the rank interactor, which it takes from the shared component holder
 * when it is constructed.
 */
package app.voicecontrol

import app.driver.interactors.RankInteractor
import app.viewmodel.BaseViewModel
import providers.ComponentHolder

class LeaveRankViewModel: BaseViewModel() {
    val rankInteractor: RankInteractor = ComponentHolder.component.interactors().rankInteractor()
}
