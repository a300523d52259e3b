/*
 * Opens the named file for reading through the component from ComponentHolder, as a suspend
 * function value.
 */
package app.repository

import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import providers.ComponentHolder

class OpenUpdateFileFunction(private val fileName: String) : suspend (CoroutineScope) -> FileInputStream {

    override suspend operator fun invoke(scope: CoroutineScope): FileInputStream {
        return ComponentHolder.getComponent().openFileInput(fileName)
    }
}
