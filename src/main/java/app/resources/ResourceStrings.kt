package app.resources

import androidx.annotation.StringRes
import providers.ComponentHolder

object ResourceStrings {

    // Fails with the caller's expression text when the string resource resolves to null.
    @JvmStatic
    fun loadString(@StringRes stringResId: Int, expression: String): String {
        val string: String? = ComponentHolder.getComponent().getString(stringResId)
        // The result is typed nullable so this check alone decides the failure message.
        return string ?: throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun getString(@StringRes stringResId: Int): String = ComponentHolder.getComponent().getString(stringResId)

}
