/*
 * Copies the repository, replacing only its request with the given one.
 */
package app.driver.ui

fun EntityRepository.toPrivate(request: EntityRepository.SendLineJobRequest): EntityRepository {
    return copy(request = request)
}
