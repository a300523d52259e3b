/*
 * A Context property delegate that builds one preferences store on first read and returns the
 * cached instance afterwards. The store takes its file from DataStoreFileProvider, keyed by name,
 * and its migrations from the given factory. It also uses the corruption handler and scope passed
 * in.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreDelegate(
    val name: String,
    private val serializer: ReplaceFileCorruptionHandler<Preferences>,
    private val migrations: (context: Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, k4.c_2> {
    private val lock = Any()
    /**
     * Volatile so that the unlocked first read sees a store published by another thread.
     */
    @Volatile
    private var cachedStore: k4.c_2? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): k4.c_2 {
        return cachedStore ?: synchronized(lock) {
            // Checked again under the lock so that two racing first reads build only one store.
            if (cachedStore == null) {
                // Uses the application context so the store does not hold on to an activity.
                val applicationContext = thisRef.applicationContext
                val migrations = migrations(applicationContext)
                val fileProducer = k4.d_2(DataStoreFileProvider(applicationContext, this))
                val initTasks = listOf(h4.d_2(migrations, null))
                cachedStore = k4.c_2(
                    h4.o_2(fileProducer, initTasks, serializer, scope)
                )
            }
            cachedStore!!
        }
    }

}
