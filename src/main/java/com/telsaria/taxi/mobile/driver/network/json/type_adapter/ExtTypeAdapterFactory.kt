/*
 * Lets Gson build a substitute class in place of a requested one: the raw type is looked up in the
 * component's classOverrides map and, on a hit, the adapter for the mapped class is returned.
 */
package com.telsaria.taxi.mobile.driver.network.json.type_adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import providers.ComponentHolder

object ExtTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var t: TypeToken<T> = type
        val clazz: Class<in T> = t.rawType!!
        // Map values that are not a Class leave the requested type unchanged.
        val klass: Class<*> = ComponentHolder.getComponent().classOverrides()[clazz] as? Class<*> ?: clazz
        if (clazz != klass) {
            @Suppress("UNCHECKED_CAST")
            t = TypeToken.get(klass) as TypeToken<T>
        }
        // getDelegateAdapter skips this factory, so there is no self-recursion.
        return gson.getDelegateAdapter(this, t)
    }
}
