/*
 * Compresses large request bodies and inflates gzip responses around the rest of the OkHttp chain.
 * Every request gains an Accept-Encoding header, and bodies of 256 bytes or more are wrapped in a
 * gzip body. After proceed, a gzip response is read fully into memory and passed on with a new
 * body, without its encoding and length headers.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.GzipSource

class EncodingInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val contentDecompressedBuilder = request.newBuilder()
        contentDecompressedBuilder.addHeader("Accept-Encoding", "gzip")

        // Request bodies of at least 256 bytes are sent gzip-compressed
        val originalBody = request.body
        // contentLength() returns -1 when the length is unknown, so such bodies are sent
        // uncompressed, as are bodies shorter than 256 bytes.
        if (originalBody != null && originalBody.contentLength() >= 256) {
            contentDecompressedBuilder.addHeader("Content-Encoding", "gzip")
            contentDecompressedBuilder.method(request.method, GzipRequestBody(originalBody))
        }

        request = contentDecompressedBuilder.build()

        val response = chain.proceed(request)

        val contentEncoding = response.header("Content-Encoding")

        val body = response.body

        // The match is case-sensitive and a missing header compares false, so only an exact "gzip"
        // value is inflated.
        return if (contentEncoding.equals("gzip", ignoreCase = false) && body != null) {
            val decompressedSource = GzipSource(body.source())
            // The whole decompressed body is held in memory and passed on byte for byte.
            val decompressedBuffer = Buffer().apply { writeAll(decompressedSource) }

            // Without a charset the media type gets "charset=utf-8" appended
            var contentType = body.contentType()
            if (contentType != null) {
                val resolvedCharset = contentType.charset()
                if (resolvedCharset == null) {
                    // For example "application/json" becomes "application/json; charset=utf-8"; an
                    // unparsable result leaves the type null.
                    contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                }
            }

            val decodedMediaType = contentType

            val byteArrayBody =
                decompressedBuffer.asResponseBody(decodedMediaType, decompressedBuffer.size)

            // Content-Length counted the compressed bytes, so it is dropped rather than left
            // contradicting the inflated body.
            val newResponseBuilder = response.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(byteArrayBody)
                .message(response.message)

            newResponseBuilder.build()

        } else response
    }
}
