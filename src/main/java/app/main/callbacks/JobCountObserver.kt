/*
 * Logs each job count and keeps menu item 7 in step: a count of 3 shows the item with badge 3,
 * while 0 or 1 removes it.
 */
package app.main.callbacks

import logging.LogMasker

class JobCountObserver(private val fragment: MainMenuFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        LogMasker.logWarning("Job count updated: $count")
        val menu = fragment.hamburgerMenu
        menu?.let {
            if (count > 1) {
                it.addItem(7)
                it.setItemCount(7, count)
            } else {
                it.removeItem(7)
            }
        }
    }
}
