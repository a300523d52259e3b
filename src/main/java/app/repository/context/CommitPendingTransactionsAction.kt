/*
 * Runs the owner's pending actions in list order, each awaited against the given database.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase

class CommitPendingTransactionsAction(private val owner: BookingStatusChangingContext) {

	suspend operator fun invoke(database: AppDatabase) {
		owner.pendingActions
			.forEach { action -> action(database) }
	}

}
