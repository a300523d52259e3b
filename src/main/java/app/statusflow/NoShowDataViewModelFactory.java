/*
 * ViewModel factory that builds a NoShowDataViewModel for the stored driverId.
 */
package app.statusflow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telsaria.taxi.mobile.driver.ui.main.vm.NoShowDataViewModel;

import java.util.UUID;

public final class NoShowDataViewModelFactory
  implements ViewModelProvider.Factory {
  public final UUID driverId;

  public NoShowDataViewModelFactory(UUID driverId) {
    this.driverId = driverId;
  }

  @Override
  public final <T extends ViewModel> T create(Class<T> modelClass) {
    // modelClass is not checked, so the unchecked cast always yields a NoShowDataViewModel,
    // whatever class is requested.
    return (T) new NoShowDataViewModel(this.driverId);
  }
}
