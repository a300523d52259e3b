/*
 * Each invoke creates a new ReportRepository; LazyHolder wraps this factory in a Lazy.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class DependencyFactory implements Function0<ReportRepository> {
    @Override // kotlin.jvm.functions.Function0
    public final ReportRepository invoke() {
        return new ReportRepository();
    }
}
