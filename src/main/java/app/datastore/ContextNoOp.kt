/*
 * A migration factory that ignores the context and returns no preference migrations.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

val ContextNoOp: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
