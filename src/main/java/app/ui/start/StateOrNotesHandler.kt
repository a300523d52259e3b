package app.ui.start

import app.dialogs.EditDriverNotesDialog
import app.location.GpsState
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * Обработчик для различных UI-событий в фрагментах
 *
 * Используется для:
 * - Обработки изменений состояния GPS (в SelectBluetoothDeviceFragment)
 * - Сохранения заметок водителя (в EditDriverNotesDialog)
 *
 * @param fragment Фрагмент, который инициировал обработчик
 * @param type Тип обработчика: 0 - изменение GPS, иначе - сохранение заметок
 */
class StateOrNotesHandler(
    private val fragment: BaseLayoutFragment,
    private val type: Int
): (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // The type decides which fragment class the casts below expect, so a mismatched fragment
        // throws a ClassCastException.
        when (type) {
            // Обработчик изменения состояния включения GPS (type == 0)
            0 -> {
                // arg must be a non-null GpsState, or the cast throws.
                val newLocationState = arg as GpsState
                // Every state other than OFF counts as enabled.
                val isGpsEnabled = newLocationState != GpsState.OFF

                // Передаём новое состояние GPS во ViewModel
                (fragment as SelectBluetoothDeviceFragment).viewModel
                    .bluetoothEnabled.tryEmit(isGpsEnabled)
            }
            // Обработчик сохранения заметок водителя
            else -> {
                // Получаем ViewModel диалога заметок
                val viewModel = (fragment as EditDriverNotesDialog)
                    .viewModel
                // The notes are read when the handler runs. Loading is posted before the save is
                // launched, so the screen shows progress before saving starts.
                val binding = fragment.binding
                // Получаем текст заметок из EditText
                val notes = binding.notesEditText.text.toString()

                // Устанавливаем состояние загрузки
                viewModel.postState(ScreenState.Loading)
                // Запускаем корутину для сохранения заметок
                viewModel.setNotes(notes)
            }
        }
    }
}
