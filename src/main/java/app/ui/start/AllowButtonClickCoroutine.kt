package app.ui.start

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import app.common.PermissionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Корутина для периодической
 * проверки статуса игнорирования
 * оптимизации батареи
 */
class AllowButtonClickCoroutine(
    private val fragment: BaseConditionsFragment
) {
    /**
     * Запускает цикл проверки статуса игнорирования оптимизации батареи
     *
     * Выполняет повторяющиеся проверки каждые 200 мс и обновляет
     * состояние соответствующей группы разрешений.
     * Цикл автоматически останавливается при отмене корутины.
     */
    suspend fun run() {
        // whenStateAtLeast runs the block only while the fragment is at least STARTED and pauses
        // it below that, so polling stops while the screen is in the background.
        fragment.whenStateAtLeast(Lifecycle.State.STARTED) {
            // Цикл выполняется пока корутина активна
            while (isActive) {
                // Находим группу разрешений для оптимизации батареи
                val batteryOptimizationGroup = fragment.getPermissionGroups()
                    .find { it.type == 9 }

                // With no group of type 9, nothing is updated, but the loop still polls every 200
                // ms. setGroupState is called on every pass even when the result has not changed.
                batteryOptimizationGroup?.let { group ->
                    val context = fragment.requireContext()
                    // Проверяем, игнорируется ли оптимизация батареи для приложения
                    val ignoringOptimizations = PermissionUtils
                        .isIgnoringBatteryOptimizations2(context)

                    // Если оптимизация не игнорируется
                    if (!ignoringOptimizations) {
                        // Проверяем, ожидается ли возврат из системных настроек
                        if (fragment.awaitingSettingsReturn) {
                            // Возврат из настроек ожидается
                            fragment.setGroupState(group, 1)
                        } else {
                            // Возврат из настроек не ожидается
                            fragment.setGroupState(group, 0)
                        }
                    } else {
                        // Оптимизация игнорируется
                        // Отменяем запущенную корутину, если она есть
                        fragment.launchJob?.cancel()
                        // Обновляем состояние группы
                        fragment.setGroupState(group, 2)
                    }
                }

                // Пауза 200 мс перед следующей проверкой
                delay(200)
            }
        }
    }
}
