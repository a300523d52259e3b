package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the app is in the background, as the process lifecycle last reported it; null before
 * the first report.
 */
object AppState {
    @JvmField
    val inBackground = MutableStateFlow<Boolean?>(null)

    val isBackground: Boolean? get() = inBackground.value

    fun isForeground(): Boolean? = inBackground.value?.not()

    /**
     * This object, for readers that reach the state through the lifecycle.
     */
    val lifecycle: AppState get() = this

    val state: AppState get() = this
}
