/*
 * Resolves the file on each call: the name "settings" gives
 * filesDir/datastore/settings.preferences_pb.
 */
package app.datastore

import android.content.Context
import java.io.File

class DataStoreFileProvider(
    private val context: Context,
    private val storeHolder: DataStoreDelegate,
) : () -> File {
    override fun invoke() =
        File(context.applicationContext.filesDir, "datastore/${storeHolder.name}.preferences_pb")
}
