/*
 * Reads a whole response body as text from its character stream.
 */
package app.network.json

import okhttp3.ResponseBody

internal fun ResponseBody.readBodyString(): String {
    val reader = charStream()
    val strings = StringBuilder()

    val buffer = CharArray(2 * 1024)
    var n: Int

    // Appends only the n chars each read returned; -1 ends the loop.
    while (reader.read(buffer).also { n = it } != -1) {
        strings.appendRange(buffer, 0, n)
    }

    return strings.toString()
}
