/*
 * Factory that builds a new ImageUriLoader on every invoke.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class DownloadsRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ImageUriLoader();
    }
}
