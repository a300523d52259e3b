/*
 * Stand-in: the sign-up form's step of a Stripe Link build newer than the served 20.47.3 (no served Stripe
 * artifact holds it). The Stripe branch (kind 0) of app.ui.callbacks.MultiCaseLambda switches on it.
 */
package app.signup

enum class SignUpState { Login, SetPassword, RequestAccess }
