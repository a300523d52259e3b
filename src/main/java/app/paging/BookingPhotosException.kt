/*
 * A runtime exception holding a numeric code and an optional message; as a data class, it compares
 * by both.
 */
package app.paging

data class BookingPhotosException(val code: Int, val errorMsg: String?) : RuntimeException()
