/*
 * Multi-mode lazy factory selected by k: 0 returns the BidsApi service, 2 returns AppGraph's
 * SharedService, 3 returns system debug info as a JSON string, 1 returns Unit, and any other value
 * returns a new MutableStateLiveData. ServiceContainer builds it with k = 0 for networkLazy.
 */
package app.injection2

import android.util.Log
import app.debug.SystemDebugInfo
import app.di.AppGraph
import java.io.IOException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.JsonProvider
import app.shared.SharedService
import livedata.MutableStateLiveData
import app.network.BidsApi

class JsonDebugProvider(private val k: Int) : () -> Any {

    constructor(owner: Any, k: Int) : this(k)

    override fun invoke(): Any {
        when (k) {
            0 -> return ServiceContainer.getService(BidsApi::class)
            2 -> return AppGraph.getInstance().sharedService.value as SharedService
            // Encodes the collected map as a flat JSON object of string pairs; an IOException
            // yields "{}", and any other exception propagates to the caller.
            3 -> {
                try {

                    val mapSerializer = MapSerializer(String.serializer(), String.serializer())
                    val map = SystemDebugInfo.collect()

                    return JsonProvider.json.encodeToString(mapSerializer, map)
                } catch (e: IOException) {
                    Log.d("JSDI", "Cannot build sysDebug")
                    return "{}"
                }
            }
            1 -> return Unit
        }

        return MutableStateLiveData<Any>()
    }
}
