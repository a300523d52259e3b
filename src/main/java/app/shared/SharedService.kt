package app.shared

import app.lazy2.EntityRepository

/**
 * The taximeter link the whole app shares (AppGraph builds it, LazyHolder hands it out).
 */
interface SharedService : EntityRepository
