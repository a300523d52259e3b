package com.telsaria.taxi.mobile.driver.core.ui

/**
 * What a screen shows: loading, data, nothing, or an error. Screens with states of their own
 * subclass it.
 */
open class ScreenState {

    object Loading : ScreenState()

    object Empty : ScreenState()

    /**
     * Nothing asked for yet.
     */
    object Default : ScreenState()

    open class Success<T>(@JvmField val data: T) : ScreenState() {
        override fun toString(): String = "Success(data=$data)"
    }

    /**
     * A failure with the server's code, a message and/or a string resource for the message.
     */
    open class Error(
        @JvmField val code: Int = 0,
        @JvmField val message: String? = null,
        @JvmField val messageRes: Int? = null,
    ) : ScreenState() {

        /**
         * Set once a screen has shown this error itself.
         */
        var handled: Boolean = false

        /**
         * An error already shown, that a screen shows no message for.
         */
        val silent: Boolean get() = handled

        val errorCode: Int get() = code

        val error: Int get() = code

        /** A failure with no HTTP status: no connection, or no server answer. */
        val isNetworkError: Boolean get() = code == -1

        /** A failure with no HTTP status (no connection): the caller may try again. */
        val retryable: Boolean get() = isNetworkError

        val stringRes: Int? get() = messageRes

        val messageResId: Int? get() = messageRes

        /** Whether the error carries its own text (a message or a string resource) to show. */
        val isDisplayable: Boolean get() = message != null || messageRes != null

        /**
         * Each set bit of [defaults] leaves that argument at its default: 1 the code, 2 the
         * message, 4 the resource.
         */
        constructor(code: Int, message: String?, messageRes: Int?, defaults: Int) : this(
            if (defaults and 1 != 0) 0 else code,
            if (defaults and 2 != 0) null else message,
            if (defaults and 4 != 0) null else messageRes,
        )

        constructor(errorCode: Int, message: String?) : this(errorCode, message, null)

        constructor(errorObject: Any?, message: String?) : this(errorObject as? Int ?: 0, message, null)

        constructor(msg: String?) : this(0, msg, null)

        constructor(messageResId: Int?) : this(0, null, messageResId)

        override fun toString(): String = "Error(code=$code, message=$message, messageRes=$messageRes)"
    }
}
