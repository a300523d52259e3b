/*
 * Asks the rank interactor for rank status with an empty list, then posts the result as the view
 * model's state.
 */
package app.voicecontrol

class LeaveFromServiceQueueJob(
    private val rankViewModel: LeaveRankViewModel
) {
    suspend fun run() {
        rankViewModel.postState(rankViewModel.rankInteractor.requestRankStatus(emptyList()))
    }
}
