package app.repository

import app.core.AppPrefs
import app.core.CoordinatorHolder
import co.ListUtils
import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReadNews
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import c5.JobListener
import kotlinx.coroutines.flow.Flow
import vw.StringUtils
import xv.CollectionUtils
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Handle receiving and read news for driver.
 */
class DriverNewsManager : BaseRepository() {
    //Weak references to attached listeners
    val listeners = ArrayList<WeakReference<JobListener>>()

    suspend fun refreshNews() {
        getDatabase().driverNewsDao().deleteAll()
        notifyListeners()
    }

    /**
     * Update news
     */
    suspend fun saveNews(news: DriverNews) {
        val dao = getDatabase().driverNewsDao()
        dao.delete(news)
        notifyListeners()
    }

    /**
     * Observe collection with news
     */
    val newsFlow: Flow<DriverNews> = getDatabase().driverNewsDao().observeAll()

    //Call all attached listeners
    fun notifyListeners() {
        // Entries whose listener has been collected are dropped first, so the list does not keep
        // growing. The !! assumes no null reference is ever added.
        CollectionUtils.removeIf(listeners) { reference: WeakReference<JobListener>? -> reference!!.get() == null }
        // A listener can still be collected after the previous pass, so null values are filtered
        // out again.
        listeners.map { reference ->  reference.get() }.filter { it != null }.forEach { it?.onNewsChanged() }
    }

    /**
     * Method for read news. Remove it locally and create instruction for read.
     */
    suspend fun readNewsForDriver(newsId: UUID) {
        val prefs = AppPrefs.getPreferences()
        val driverIdString = prefs.getString("DRIVER_ID", null)
        val driverId = if (driverIdString != null && !StringUtils.isBlank(driverIdString)) {
            // UUID.fromString throws if the stored value is not a valid UUID.
            UUID.fromString(driverIdString)
        } else {
            null
        }
        // Without a stored, non-blank driver id, nothing is removed, no notification is dismissed
        // and no read instruction is created.
        if (driverId == null) {
            return
        }
        //Remove news on local user
        getDatabase().driverNewsDao().deleteByDriverId(newsId)
        //Dismiss notification if it already showed
        val groupKey = AppNotification.GroupKey.Default(LocalNotificationSoundSettings.Type.DRIVER_NEWS)
        // This dismisses the whole news notification group, not just the notification for this
        // item.
        CoordinatorHolder.get().dismissGroup(groupKey)
        notifyListeners()
        //Save instruction about read news and synchronize it
        val instruction = DriverReadNews.createInstruction(driverId, newsId)

        // The instruction is saved before synchronization starts, so the sync run can pick it up.
        getInstructionRepository().saveInstructions(ListUtils.singletonList(instruction))
        MainForegroundService.synchronizeInstructions()
    }
}
