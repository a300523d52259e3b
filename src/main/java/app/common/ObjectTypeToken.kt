/*
 * Gson type token for values read as Any, when no concrete type is wanted.
 */
package app.common

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
