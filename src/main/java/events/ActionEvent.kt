package events

/**
 * What a screen's action callback is told; MultiActionThunk's second kind sends [Triggered].
 */
sealed class ActionEvent {
    object Triggered : ActionEvent()
}
