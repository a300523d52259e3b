package app.serialization

import kotlinx.serialization.json.Json

/**
 * The app's shared kotlinx JSON instance.
 */
object JsonProvider {
    val json = Json { ignoreUnknownKeys = true }
}
