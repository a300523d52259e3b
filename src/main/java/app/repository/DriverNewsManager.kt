package app.repository

import app.core.AppPrefs
import app.core.CoordinatorHolder
import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReadNews
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Handle receiving and read news for driver.
 */
class DriverNewsManager : BaseRepository() {
    //Weak references to attached listeners
    val listeners = ArrayList<WeakReference<PagingSource<*, *>>>()

    suspend fun refreshNews() {
        database.driverNewsDao().deleteAll()
        notifyListeners()
    }

    /**
     * Update news
     */
    suspend fun saveNews(news: DriverNews) {
        val dao = database.driverNewsDao()
        dao.insert(news)
        notifyListeners()
    }

    /**
     * Observe collection with news
     */
    val newsFlow: Flow<DriverNews> = database.driverNewsDao().observeAll()

    //Call all attached listeners
    fun notifyListeners() {
        // Entries whose listener has been collected are dropped first, so the list does not keep
        // growing. The !! assumes no null reference is ever added.
        listeners.removeAll { reference: WeakReference<PagingSource<*, *>>? -> reference!!.get() == null }
        // A listener can still be collected after the previous pass, so null values are filtered
        // out again.
        listeners.map { reference ->  reference.get() }.filter { it != null }.forEach { it?.invalidate() }
    }

    /**
     * Method for read news. Mark it read locally and create instruction for read.
     */
    suspend fun readNewsForDriver(newsId: UUID) {
        val prefs = AppPrefs.preferences
        val driverIdString = prefs.getString("DRIVER_ID", null)
        val driverId = if (driverIdString != null && !driverIdString.isBlank()) {
            // UUID.fromString throws if the stored value is not a valid UUID.
            UUID.fromString(driverIdString)
        } else {
            null
        }
        // Without a stored, non-blank driver id, nothing is marked read, no notification is dismissed
        // and no read instruction is created.
        if (driverId == null) {
            return
        }
        //Mark news as read locally
        database.driverNewsDao().markAsRead(newsId)
        //Dismiss notification if it already showed
        val groupKey = AppNotification.GroupKey.Default(LocalNotificationSoundSettings.Type.DRIVER_NEWS)
        // This dismisses the whole news notification group, not just the notification for this
        // item.
        CoordinatorHolder.coordinator().dismissGroup(groupKey)
        notifyListeners()
        //Save instruction about read news and synchronize it
        val instruction = DriverReadNews.createInstruction(driverId, newsId)

        // The instruction is saved before synchronization starts, so the sync run can pick it up.
        getInstructionRepository().saveInstructions(listOf(instruction))
        MainForegroundService.synchronizeInstructions()
    }
}
