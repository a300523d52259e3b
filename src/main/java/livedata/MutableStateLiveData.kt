package livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A screen's action state holder that may be written from any thread. A state is handed out once:
 * an observer that comes after an observer was handed the last state waits for the next one (a
 * dialog opened after an earlier call does not get that call's result), while a state set before
 * anyone observed still reaches the first observer.
 */
open class MutableStateLiveData<T> : MutableLiveData<T>() {

    /** Counts the states set; [handed] is the count of the last one an observer was given. */
    private var version = 0
    private var handed = -1
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, fresh(observer))

    override fun observeForever(observer: Observer<in T>) = super.observeForever(fresh(observer))

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) super.removeObserver(wrapper) else {
            wrappers.values.remove(observer)
            super.removeObserver(observer)
        }
    }

    /** The observer, skipping the state that was current and already handed out when it came. */
    private fun fresh(observer: Observer<in T>): Observer<in T> {
        val stale = if (handed == version) version else -1
        val wrapper: Observer<in T> = Observer<T> { value ->
            if (version != stale) {
                handed = version
                observer.onChanged(value)
            }
        }
        wrappers[observer] = wrapper
        return wrapper
    }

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
