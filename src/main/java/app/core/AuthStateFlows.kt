package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The session's authorisation state: the HTTP layer posts it (token refresh, refused session), the
 * login sets it, and the 401 job and the main screen watch it.
 */
object AuthStateFlows {

    enum class AuthState { AUTHORIZED, REFRESH_TOKEN, UNAUTHORIZED }

    enum class Event { REFRESH_TOKEN }

    @JvmField
    val _authState = MutableLiveData<AuthState>()

    val authState: MutableLiveData<AuthState> get() = _authState

    val authEvents = MutableLiveData<Event>()
}
