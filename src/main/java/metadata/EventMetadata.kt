/*
 * Immutable event record pairing a session id and timestamp with custom keys.
 */
package metadata

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>
)
