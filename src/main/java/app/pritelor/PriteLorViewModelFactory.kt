/*
 * Returns a PriteLorViewModel holding the given event, cast to whatever ViewModel type the
 * provider requested.
 */
package app.pritelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent

class PriteLorViewModelFactory(
    val event: PriteLorEvent
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PriteLorViewModel(event) as T
    }
}
