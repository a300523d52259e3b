/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package app.config2

import app.viewmodel.BaseViewModel

class DefaultSettingsViewModel() : BaseViewModel() {

}
