package navigation.compose

import a5.k_2
import c.c_2
import kotlinx.coroutines.flow.FlowCollector
import r0.m1_2
import r0.q1_2

class NavHostStackCollector(
    private val backStack: q1_2<List<k_2>>,
    private val loadingState: q1_2<Boolean>,
    private val progressCallback: m1_2
) : FlowCollector<c_2> {
    /**
     * While more than one entry is stacked, each event sets loading and forwards value.c_4 as
     * progress.
     */
    override suspend fun emit(value: c_2) {
        if (backStack.value.size > 1) {
            loadingState.value = true
            progressCallback.f(value.c_4)
        }
    }
}
