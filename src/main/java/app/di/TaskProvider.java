/*
 * Bundles three suppliers, and the type that source must have depends on kind. Kind 0 expects an
 * InteractorInjector and builds a RankCoordinator; kind 1 expects a BaseRecyclerFragment and
 * builds an adapter observer for it; any other kind runs source as a Function0. A source of the
 * wrong type fails with ClassCastException at invoke.
 */
package app.di;

import app.core.CoordinatorHolder;
import app.core.TimeSync;
import app.driver.interactors.RankCoordinator;
import app.location.LocationLiveData;
import app.repository.DriverRepository;
import app.repository.RankRepository;
import app.ui.list.BaseRecyclerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import logging.LogMasker;
import kotlin.reflect.KProperty;

/**
 * Each instance is a Function0 implementation; kind selects what invoke() produces.
 */
public final class TaskProvider implements Function0 {

	public final int kind;
	public final Object source;

	public TaskProvider(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override // functions.Function0
	public final Object invoke() {
		int id = this.kind;
		Object source = this.source;
		switch (id) {
			case 0:
				InteractorInjector injector = (InteractorInjector) source;
				RepositoryInjector repo = injector.repositoryInjector;
				// The rank and driver repositories come from the injector's lazies, which are
				// resolved at this call if not already built; the remaining arguments are static
				// instances.
				return new RankCoordinator(LocationLiveData.instance, TimeSync.instance, CoordinatorHolder.coordinator(),
						(RankRepository) repo.dataSourceLazy.getValue(),
						(DriverRepository) repo.manageLazy.getValue(),
						repo.getDriverRepository(), LogMasker.instance);
			case 1:
				BaseRecyclerFragment fragment = (BaseRecyclerFragment) source;
				KProperty<Object>[] properties = BaseRecyclerFragment.bindingProperties;
				BaseRecyclerFragment.AdapterDataObserver observer = new BaseRecyclerFragment.AdapterDataObserver();
				// The owner is set after construction, so the observer is tied to this fragment
				// before it is returned.
				observer.owner = fragment;
				return observer;
			// Runs the wrapped Function0 only for its effect, drops its result and returns Unit.
			default:
				((Function0) source).invoke();
				return Unit.INSTANCE;
		}
	}
}
