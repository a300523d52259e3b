package app.rank.callbacks

/**
 * What a service queue row's join and leave clicks act on: c is the screen that shows the list
 * (a RankServiceQueueRecyclerFragment), whose view model the click reads when it happens.
 */
class ServiceQueueClickTarget(@JvmField val c: Any)
