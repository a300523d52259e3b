package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Live data that carries events, such as a finished payment or the next screen: change(value) hands
 * the value on to the observers, from any thread.
 */
class MutableEventLiveData<T> : MutableLiveData<T>() {

    fun change(value: T) = postValue(value)
}
