/*
 * Holds a lazily created screen-state LiveData and runs coroutines under its own supervisor job.
 * On clearing, it removes each observer in its map and cancels the coroutines started with launch.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    val stateHolder: MutableLiveData<ScreenState> by lazy {
        MutableLiveData()
    }
    /**
     * A supervisor job, so one failing child coroutine does not cancel the others or this job.
     */
    private val job: CompletableJob = SupervisorJob()
    val parentJob: CompletableJob get() = job
    private val scope: CoroutineContext = Dispatchers.Main + job
    private val observers: HashMap<LiveData<*>, Observer<*>> by lazy {
        HashMap()
    }

    override fun onCleared() {
        observers.forEach { (liveData, observer) ->
            @Suppress("UNCHECKED_CAST")
            (liveData as LiveData<Any?>).removeObserver(observer as Observer<in Any?>)
        }
        // Only the children are cancelled; the job itself stays active.
        job.cancelChildren()
    }

    open fun getState(): MutableLiveData<ScreenState> = stateHolder

    /** The live data of getState(), read as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    open val state: MutableLiveData<ScreenState>
        /**
         * The JVM name keeps this getter from clashing with getState().
         */
        @JvmName("readState") get() = getState()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // Passing job replaces viewModelScope's own job as parent, so these coroutines are tied to
        // job and cancelled by onCleared; the dispatcher still comes from viewModelScope.
        return viewModelScope.launch(job, block = block)
    }

    fun postState(state: ScreenState) {
        // Posts through state, which reads getState() unless overridden, so an override of either
        // redirects posted states.
        this.state.postValue(state)
    }
}
