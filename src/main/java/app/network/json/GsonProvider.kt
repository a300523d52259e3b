/*
 * Holds shared Gson instances, each built on first access from one builder. That builder registers
 * hierarchy adapters for IdEnum, UUID, Date and Instruction, plus ExtTypeAdapterFactory. The JSON
 * converters read AltGson, whose builder registers the Date adapter once more on top of that set.
 */
package app.network.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.network.json.type_adapter.DateTypeAdapter
import com.telsaria.taxi.mobile.driver.network.json.type_adapter.ExtTypeAdapterFactory
import com.telsaria.taxi.mobile.driver.network.json.type_adapter.GsonIdEnumTypeAdapter
import com.telsaria.taxi.mobile.driver.network.json.type_adapter.GsonUuidTypeAdapter
import com.telsaria.taxi.mobile.driver.network.json.type_adapter.InstructionTypeAdapter

import java.util.Date
import java.util.UUID

import app.util.ServiceLocator

internal object GsonProvider {

    private val gsonLazy = ServiceLocator.lazyUnsynchronized {
        createGsonBuilder().create()
    }

    private val gsonAlt = ServiceLocator.lazyUnsynchronized {
        createGsonBuilder()
            .registerTypeHierarchyAdapter(Date::class.java, DateTypeAdapter)
            .create()
    }

    /**
     * Renames the JVM getter so it does not clash with the explicit getGson function, which would
     * otherwise share the signature getGson().
     */
    @get:JvmName("gsonValue")
    val gson: Gson
        get() = gsonLazy.value

    fun getGson(): Gson = gson

    val AltGson: Gson
        get() = gsonAlt.value

    /**
     * Returns a new builder on each call, so callers can add adapters without changing the cached
     * instances.
     */
    fun createGsonBuilder(): GsonBuilder {
        val builder = GsonBuilder()
        builder.registerTypeHierarchyAdapter(IdEnum::class.java, GsonIdEnumTypeAdapter)
        builder.registerTypeHierarchyAdapter(UUID::class.java, GsonUuidTypeAdapter)
        builder.registerTypeHierarchyAdapter(Date::class.java, DateTypeAdapter)
        builder.registerTypeHierarchyAdapter(Instruction::class.java, InstructionTypeAdapter)
        builder.registerTypeAdapterFactory(ExtTypeAdapterFactory)
        return builder
    }
}
