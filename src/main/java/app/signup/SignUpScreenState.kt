/*
 * Immutable state read by the sign-up screen; a null errorMessage renders an empty error caption.
 */
package app.signup

import co.AppScope

data class SignUpScreenState(
    val merchantName: String,
    val signUpEnabled: Boolean,
    val requiresNameCollection: Boolean,
    val canEditEmail: Boolean,
    val signUpState: SignUpState,
    val isSubmitting: Boolean,
    val errorMessage: AppScope?
)
