package app.network

/**
 * A request the server answered with a non-success code, with the server's message.
 */
class RequestException(val code: Int, val errorMsg: String?) : RuntimeException(errorMsg) {
    val errorMessage: String? get() = errorMsg
}
