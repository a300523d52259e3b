package app.statusflow

import app.viewmodel.BaseViewModel

/** The [BaseViewModel] of the go charging action. */
internal class GoChargingActionViewModel : BaseViewModel()
