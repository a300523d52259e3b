package app.ui

import androidx.compose.runtime.State

/**
 * Holds the text state that ProfileStateMapper (kind 1) writes as a node's content description.
 */
class SemanticsWrapper(val config: State<String>)
