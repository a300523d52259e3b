/*
 * Combines the selected-tab state, the rank list screen state and driver settings into the ranks
 * screen's state. For a Success holding a List, it sorts the ranks with the comparator registered
 * for the selected tab, falling back to zonesComparator, and wraps each rank with the join-ranks
 * setting. If the tab is ascending, it reverses that order. A Success whose data is not a List
 * becomes Empty, and any other state passes through unchanged. Each invoke creates a new instance
 * and stores the three inputs in fields, because invokeSuspend reads them from there.
 */
package com.telsaria.taxi.mobile.driver.ui.rank.vm;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.db.data.Rank;
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function4;

import app.ui.rank2.RankTab;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.rank.vm.RanksViewModel$ranksState$1", f = "RanksViewModel.kt", l = {}, m = "invokeSuspend")
public final class RanksStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    
    public RanksViewModel.TabsState tabsState;
    
    public ScreenState screenState;
    
    public DriverSettings driverSettings;
    
    public final RanksViewModel viewModel;
    
    // Arity 4 counts the three combined inputs plus the continuation.
    public RanksStateCombiner(RanksViewModel ranksViewModel, Continuation<? super RanksStateCombiner> continuation) {
        super(4, (Continuation) continuation);
        this.viewModel = ranksViewModel;
    }
    
    @Override
    public final Object invoke(Object tabsState, Object screenState, Object driverSettings, Object continuation) {
        RanksStateCombiner ranksStateCombiner = new RanksStateCombiner(this.viewModel, (Continuation) continuation);
        ranksStateCombiner.tabsState = (RanksViewModel.TabsState) tabsState;
        ranksStateCombiner.screenState = (ScreenState) screenState;
        ranksStateCombiner.driverSettings = (DriverSettings) driverSettings;
        return ranksStateCombiner.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RanksViewModel.TabsState tabsState = this.tabsState;
        ScreenState screenState = this.screenState;
        DriverSettings driverSettings = this.driverSettings;
        if (screenState instanceof ScreenState.Success) {
            Object data = ((ScreenState.Success) screenState).data;
            // Data that is not a List turns into null here, so the state becomes Empty rather than
            // failing on a cast.
            List list = (List) (data instanceof List ? data : null);
            if (list == null) {
                return ScreenState.Empty.INSTANCE;
            }
            RanksViewModel ranksViewModel = this.viewModel;
            // selectedIndex must be a valid index into tabs, or this throws
            // ArrayIndexOutOfBoundsException.
            RankTab rankTab = ranksViewModel.tabs[tabsState.selectedIndex];
            Comparator<Rank> comparator = ranksViewModel.comparators.get(rankTab);
            if (comparator == null) {
                comparator = ranksViewModel.zonesComparator;
            }
            Iterable iterable = (Iterable) CollectionsKt.sortedWith((Iterable) list, comparator);
            // Presizes the result to the sorted list's size, defaulting to 10 only for
            // non-collections.
            ArrayList rankItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Rank rank : (Iterable<Rank>) iterable) {
                // Every item receives the same join flag, read once per combine from the current
                // settings.
                rankItems.add(new RanksViewModel.RankItem(rank, driverSettings.getEnableJoinRanks()));
            }
            // For example, with a comparator order of A, B, C, an ascending tab shows C, B, A.
            return new RanksViewModel.RanksState(tabsState, tabsState.isAscending ? CollectionsKt.reversed(rankItems) : rankItems);
        }
        return screenState;
    }
}
