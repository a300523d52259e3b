package metadata

import app.ui.list.BaseLayoutFragment

/**
 * Posted to a screen's root view so it runs after the posting observer returns. Kind 1: the QR
 * code payment's job is finished, so the screen is left through the host's back navigation.
 */
class PostRunnable(private val screen: BaseLayoutFragment, private val kind: Int) : Runnable {
    override fun run() {
        screen.navigateBack()
    }
}
