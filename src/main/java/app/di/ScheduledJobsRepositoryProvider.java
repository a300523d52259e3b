/*
 * Makes a fresh ScheduledJobsRepository on each invoke, so two calls never return the same
 * instance.
 */
package app.di;

import app.repository.ScheduledJobsRepository;
import kotlin.jvm.functions.Function0;

public final class ScheduledJobsRepositoryProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return new ScheduledJobsRepository();
    }
}
