package interactors

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor

/**
 * The interactor for the current job's status that the interactor injector keeps one of; the
 * status flow reads it as the shared [ChangeStatusInteractor].
 */
typealias GetCurrentJobStatus = ChangeStatusInteractor
