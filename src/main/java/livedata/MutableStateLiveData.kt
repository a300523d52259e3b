package livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A screen's state holder that may be written from any thread.
 */
open class MutableStateLiveData<T> : MutableLiveData<T>() {

    /**
     * Sets the value at once on the main thread; from another thread it is posted and arrives
     * after the work queued on the main thread before it.
     */
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    fun update(value: T) = post(value)
}
