/*
 * A final BaseRepository subclass that declares no members of its own.
 */
package app.repository;

public final class DefaultRepository extends BaseRepository {}
