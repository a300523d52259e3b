package interactors

/**
 * The interactor for the current job's status that the interactor injector keeps one of; nothing
 * asks it anything yet.
 */
class GetCurrentJobStatus
