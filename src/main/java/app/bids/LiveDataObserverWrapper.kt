/*
 * Adapts a Kotlin function into a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package app.bids

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
	override fun onChanged(value: T) {
		function(value)
	}

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
	 * instances of this class.
	 */
	override fun equals(other: Any?): Boolean =
		other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

	override fun hashCode(): Int = functionDelegate.hashCode()
}
