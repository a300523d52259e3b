/*
 * Supplies Gson-backed JSON converters for every request and response type, ignoring all
 * annotations.
 */
package app.network.json

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Retrofit

class JsonConverterFactory : retrofit2.Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): retrofit2.Converter<*, RequestBody> {
        // Neither method returns null. Retrofit uses the first factory that returns a converter,
        // so it never consults factories registered after this one for bodies.
        return JsonRequestBodyConverter<Any>()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): retrofit2.Converter<ResponseBody, *>? {
        return JsonResponseBodyConverter<Any>(type)
    }
}
