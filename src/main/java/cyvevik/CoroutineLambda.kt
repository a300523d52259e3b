package cyvevik

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body kept as an object with its arguments; BaseViewModel.launch runs it in the
 * launching scope. A subclass gives its body as execute, with or without the scope.
 */
abstract class CoroutineLambda<T> : suspend (CoroutineScope) -> T {
    open suspend fun execute(): T = error("${javaClass.simpleName} has no body")

    open suspend fun CoroutineScope.execute(): T = this@CoroutineLambda.execute()

    override suspend fun invoke(scope: CoroutineScope): T = scope.execute()
}
