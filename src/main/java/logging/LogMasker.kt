/*
 * Gives callers short logging entry points that forward to LogCompat.logger, and hides personal
 * data before it is logged. logMasked formats a message and blanks given substrings. maskedJson
 * parses a JSON string and walks its keys alongside the matching object's properties. It replaces
 * values whose backing field carries @PersonalData with "***", recursing into nested objects and
 * lists of objects. Most of the aliases at the end delegate to the warning, info, debug, verbose
 * or raw paths.
 */
package logging

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import logcompat.LogCompat
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import com.google.gson.annotations.SerializedName as JsonName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/* LogMasker:
 *  - logMasked(...) — маскировка с помощью переданных масок
 *  - maskedJson(...) — принимает json-строку + объект, у которого в явном виде указаны поля, помеченные @PersonalData, и
 *    возвращает строку, в которой указанные поля замаскированы.
 */
object LogMasker {

    /**
     * instance and get() both return the object itself, for Java callers.
     */
    @JvmField
    val instance: LogMasker = this

    @JvmStatic
    fun get(): LogMasker = this

    fun logInfo(message: String, vararg params: Any?) {
        LogCompat.logger.info(message, *params)
    }

    fun logWithRestTag(message: String, vararg params: Any?) {
        // Every registered tree gets the tag "REST" before the raw write.
        LogCompat.trees.forEach { it.tag.set("REST") }
        LogCompat.logger.logRaw(message, *params)
    }

    @JvmStatic
    fun logWarning(message: String, vararg params: Any?) =
        LogCompat.logger.warning(message, *params)

    fun logError(message: String, vararg params: Any?) =
        LogCompat.logger.error(message, *params)

    @JvmStatic
    fun logMasked(message: String, stack: Array<String>? = null, vararg params: Any?) {
        // Example: "id %s" with param "42" and stack ["42"] is written as "id ***"; without params
        // the message is not run through format, so a stray % needs no escaping.
        val formatted = if (params.isEmpty()) message else message.format(*params)

        val masked = if (stack.isNullOrEmpty()) formatted
                     else stack.fold(formatted) { acc, s -> acc.replace(s, "***") }

        LogCompat.logger.write(masked)
    }

    /**
     * Any failure, including invalid JSON or reflection errors, is logged and yields "<masked:
     * ClassName>" instead of the JSON, so unmasked data is not returned.
     */
    fun maskedJson(obj: Any, json: String): String {
        return try {
            val jsonObject = JSONObject(json)
            maskFields(jsonObject, obj)
            jsonObject.toString()
        } catch (e: Throwable) {
            LogCompat.logger.exception(e, "maskedJson failed for ${obj::class.simpleName}")
            "<masked: ${obj::class.simpleName}>"
        }
    }

    @Throws(JSONException::class)
    fun maskFields(jsonObject: JSONObject, target: Any) {
        val props = target::class.memberProperties

        for (key in jsonObject.keys()) {
            // A key matches a property by Kotlin name first, then by the @SerializedName value on
            // its backing field; unmatched keys keep their values.
            val prop = props.find { it.name == key }
                ?: props.find { p -> p.javaField?.getAnnotation(JsonName::class.java)?.value == key }
                ?: continue

            // Access is opened so private fields and accessors can be read by reflection below.
            when (prop) {
                is KMutableProperty<*> -> {
                    prop.javaField?.isAccessible = true
                    prop.getter.javaMethod?.isAccessible = true
                    prop.setter.javaMethod?.isAccessible = true
                }
                else -> {
                    prop.javaField?.isAccessible = true
                    prop.getter.javaMethod?.isAccessible = true
                }
            }

            // The annotation is read from the backing Java field, so a property without one is
            // never masked here.
            val hasAnnotation = prop.javaField?.isAnnotationPresent(PersonalData::class.java) == true
            if (hasAnnotation) {
                jsonObject.put(key, "***")
                continue
            }

            val fieldValue = jsonObject.get(key)
            // A null property value leaves nested JSON under that key unmasked.
            val propValue = prop.getter.call(target) ?: continue
            val kclass = propValue::class

            when (fieldValue) {
                is JSONObject -> maskFields(fieldValue, propValue)
                is JSONArray -> if (kclass.isSubclassOf(List::class)) {
                    // Array items pair with list elements by index; scanning stops at the first
                    // missing or null element, and only object items are recursed into.
                    val list = propValue as List<*>
                    for (i in 0 until fieldValue.length()) {
                        val item = fieldValue.get(i)
                        val element = list.getOrNull(i) ?: break
                        when (item) {
                            is JSONObject -> maskFields(item, element)
                        }
                    }
                }
            }
        }
    }


    // The short forms below are the names the callers use; each writes at the level it names.

    @JvmStatic
    fun log(message: String, vararg params: Any?) = logWarning(message, *params)

    @JvmStatic
    fun log(masker: LogMasker, message: String, vararg params: Any?) = logWarning(message, *params)

    @JvmStatic
    fun warning(message: String, vararg params: Any?) = logWarning(message, *params)

    @JvmStatic
    fun warn(message: String, vararg params: Any?) = logWarning(message, *params)

    fun w(message: String, vararg params: Any?) = logWarning(message, *params)

    fun logW(message: String, vararg params: Any?) = logWarning(message, *params)

    fun logEvent(message: String, vararg params: Any?) = logWarning(message, *params)

    fun info(message: String, vararg params: Any?) = logInfo(message, *params)

    fun logI(message: String, vararg params: Any?) = logInfo(message, *params)

    fun logMessage(message: String, vararg params: Any?) = logInfo(message, *params)

    fun debug(message: String, vararg params: Any?) = LogCompat.logger.debug(message, *params)

    fun d(message: String, vararg params: Any?) = debug(message, *params)

    /**
     * The throwable's toString becomes the message, logged through logFailure.
     */
    fun d(t: Throwable) = logWithThrowable(t.toString(), t)

    fun logD(message: String, vararg params: Any?) = debug(message, *params)

    fun logDebug(message: String, vararg params: Any?) = debug(message, *params)

    fun v(message: String, vararg params: Any?) = LogCompat.logger.verbose(message, *params)

    fun logTrace(message: String, vararg params: Any?) = v(message, *params)

    /**
     * Without a throwable, the message goes out as a warning.
     */
    fun logWithThrowable(message: String, t: Throwable?) =
        if (t != null) LogCompat.logger.logFailure(t, message) else logWarning(message)

    /**
     * Written as given: the text is never read as a format string.
     */
    @JvmStatic
    fun logPlain(message: String, vararg params: Any?) = LogCompat.logger.logRaw(message)

    @JvmStatic
    fun logPlain(masker: LogMasker, message: String, vararg params: Any?) = logPlain(message)

    fun plain(message: String) = logPlain(message)

    fun pln(message: String) = logPlain(message)

    fun logPlainf(message: String) = logPlain(message)

    fun masked(message: String) = logMasked(message)
}
