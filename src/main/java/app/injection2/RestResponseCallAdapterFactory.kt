package app.injection2

import com.telsaria.taxi.mobile.driver.network.RestResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.lang.reflect.ParameterizedType

    /**
     * Adapter, which allows to wrap return type of Retrofit service methods into RestResponse.
     *
     * It can make the methods return *Call&lt;RestResponse&lt;smth&gt;&gt;* instead of *Call&lt;smth&gt;*.
     *
     */
    class RestResponseCallAdapterFactory : CallAdapter.Factory() {

        /**
         * Returning null lets Retrofit try the next factory, so only Call<RestResponse<T>> return
         * types are claimed here.
         */
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) {
                return null
            }

            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(responseType) != RestResponse::class.java) {
                return null
            }

            // For Call<RestResponse<User>>, successBodyType is User.
            val successBodyType = getParameterUpperBound(0, responseType as ParameterizedType)
            return RestCallAdapterFactory(successBodyType)
        }

    }
