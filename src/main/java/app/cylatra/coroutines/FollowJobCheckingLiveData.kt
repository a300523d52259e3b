/*
 * BaseViewModel subclass with no members of its own; CheckFollowJobExistCoroutine posts its state
 * through it.
 */
package app.cylatra.coroutines

import app.viewmodel.BaseViewModel

class FollowJobCheckingLiveData : BaseViewModel()
