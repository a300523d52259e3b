package app.network.json

import java.lang.reflect.Type

import kx.x_2
import kx.z_2

import yx.y_2

class JsonConverterFactory : yx.f_2.a_2() {

    /**
     * Every parameter gets the same JSON body converter; the type and annotations are ignored.
     */
    override fun a(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: y_2,
    ): yx.f_2<*, x_2> {
        return JsonRequestBodyConverter<Any>()
    }

    override fun b(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: y_2,
    ): yx.f_2<z_2, *>? {
        // This never returns null, so every response type is parsed as JSON here.
        return JsonResponseBodyConverter<Any>(type)
    }
}
