/*
 * Turns a StateFlow into a composer-held state that starts with the flow's current value and is
 * then updated by collecting the flow. collectStateFlow builds it from remembered slots (an error
 * slot, an initial-value lambda, a producer, the state itself and an effect), each reused until
 * the flow or its inputs change.
 */
package app.util2

import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class StateFlowCollector : ServiceProvider {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> collectStateFlow(flow: StateFlow<T>, composer: r0.l_2, changed: Int): r0.q1_2<T> {
            // The seven K calls are matched by seven B calls; the last two B calls close this
            // group and the one opened before the state slot, so dropping any one leaves the
            // groups unbalanced.
            composer.K(101925897)
            composer.K(-2023557603)
            val flowChanged = composer.J(flow)
            var rememberedError = composer.f()
            val empty = r0.l_2.a_2.a
            // Each slot is rebuilt and stored with C when its check reports a change or f()
            // returns the sentinel r0.l_2.a_2.a; this block only ever stores null.
            if (flowChanged || rememberedError === empty) {
                composer.C(null)
                rememberedError = null
            }
            val error = rememberedError as AssertionError?
            composer.B()

            composer.K(-2023540810)
            val initialChanged = composer.J(flow)
            var rememberedInitial = composer.f()
            if (initialChanged || rememberedInitial === empty) {
                val initial: () -> T = { flow.value }
                rememberedInitial = initial
                composer.C(rememberedInitial)
            }
            val initialValue = rememberedInitial as () -> T
            composer.B()

            composer.K(-2023538643)
            val producerChanged = composer.k(kotlin.coroutines.EmptyCoroutineContext) or composer.k(flow) or composer.k(error)
            var rememberedProducer = composer.f()
            if (producerChanged || rememberedProducer === empty) {
                val producer: suspend (r0.q1_2<T>) -> Unit = { state ->
                    flow.collect { state.value = it }
                }
                rememberedProducer = producer
                composer.C(rememberedProducer)
            }
            val producer = rememberedProducer as suspend (r0.q1_2<T>) -> Unit
            composer.B()

            composer.K(2085798134)
            composer.K(-1742434739)
            val stateChanged = composer.J(flow)
            var rememberedState = composer.f()
            if (stateChanged || rememberedState === empty) {
                // Seeding the state with flow.value means it holds a real value before the first
                // emission is collected.
                rememberedState = r0.p3_2.e(initialValue.invoke(), r0.c4_2.a)
                composer.C(rememberedState)
            }
            val contentStateModel = rememberedState as r0.q1_2<T>
            composer.B()

            composer.K(-1742432157)
            val effectChanged = composer.k(producer) or composer.J(contentStateModel)
            var rememberedEffect = composer.f()
            if (effectChanged || rememberedEffect === empty) {
                val effect: suspend CoroutineScope.() -> Unit = { producer(contentStateModel) }
                rememberedEffect = effect
                composer.C(rememberedEffect)
            }
            val effect = rememberedEffect as suspend CoroutineScope.() -> Unit
            composer.B()

            // Restarts collection whenever the flow instance changes.
            r0.t0_2.e(flow, effect, composer)
            composer.B()
            composer.B()
            return contentStateModel
        }
    }

    override fun getService() =
        (sa_2.e.get() as ra_2).z0()
}
