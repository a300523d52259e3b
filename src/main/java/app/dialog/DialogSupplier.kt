/*
 * Picks one of three factories by the integer tag given at construction and casts the stored
 * source to the type that tag expects, so a source of the wrong type fails with a
 * ClassCastException only when invoke runs.
 */
package app.dialog

import android.util.Log
import app.debuginfo.DebugInfoSource
import app.serialization.JsonHolder
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishJobDialogViewModel
import com.stripe.android.customersheet.d_2
import java.io.IOException
import java.util.UUID
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Shared supplier: type 0 creates the finish-job view model, type 1 forwards a customer sheet
 * event to a callback, any other type builds the debug info JSON.
 */
class DialogSupplier(private val source: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val owner = source as FinishJobDialog
                // A missing booking id argument makes the cast to UUID throw, so the dialog must
                // be created with it.
                val uuid = owner.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
                return FinishJobDialogViewModel(uuid)
            }
            1 -> {
                val owner = source as (Any) -> Unit
                // The callback returns Unit, so this branch yields Unit itself.
                return owner(d_2.a_2.a)
            }
            else -> {
                val owner = source as DebugInfoSource
                val context = owner.context
                val curDebugInf = try {
                    val serializedObject =
                        DebugInfoSource.collectPaths(context.packageName, context.packageCodePath)
                    JsonHolder.json.encodeToString(ListSerializer(String.serializer()), serializedObject)
                } catch (ex: IOException) {
                    Log.d("JSDI", "Cannot build debugInfo")
                    "[]"
                }
                return curDebugInf
            }
        }
    }
}
