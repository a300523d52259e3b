package app.driver.interactors

/**
 * The rank coordinator, under the name the rank screens and the voice control use.
 */
typealias RankInteractor = RankCoordinator
