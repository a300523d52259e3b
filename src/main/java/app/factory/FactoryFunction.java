/*
 * Lazy factory that returns one of three values by kind: a date-time formatter built from a
 * localized pattern, a map from stop type to job statuses, or an empty provider for any other
 * kind. Each invoke builds a new object, so callers that want one shared instance must cache the
 * result, for example behind a lazy.
 */
package app.factory;

import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent;
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.common.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import ut.EmptyProvider;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class FactoryFunction implements Function0 {
    public final int kind;

    public FactoryFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The pattern comes from a string resource and the formatter uses the device's
                // default locale. SimpleDateFormat isn't thread-safe, so one instance shouldn't be
                // shared across threads.
                return new SimpleDateFormat(AppUtilsKt.getFormattedString(new Object[0], R.string.common_date_time_format), Locale.getDefault());
            case 1:
                // Maps each stop type to the job statuses of its area relations
                StopType stopType = StopType.PICK_UP;
                // Pickup covers four relation types. RESUME_JOURNEY appears in both lists, so its
                // job status shows up under both keys.
                Iterable pickUpTypes = (Iterable) CollectionsKt.listOf(new PriteLorEvent.RelationType[]{PriteLorEvent.RelationType.NEAR_TO_PICKUP, PriteLorEvent.RelationType.AWAY_FROM_PICKUP, PriteLorEvent.RelationType.MOVING_FROM_PICKUP, PriteLorEvent.RelationType.RESUME_JOURNEY});
                // Sized to the list's length, 4 here, with 10 as the fallback for iterables that
                // are not collections.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pickUpTypes, 10));
                Iterator it = pickUpTypes.iterator();
                while (it.hasNext()) {
                    arrayList.add(PriteLorEvent.Companion.jobStatusByRelationType((PriteLorEvent.RelationType) it.next()));
                }
                Pair pair = new Pair(stopType, CollectionsKt.toList(arrayList));
                StopType stopType2 = StopType.DROP_OFF;
                Iterable<PriteLorEvent.RelationType> dropOffTypes = (Iterable) CollectionsKt.listOf(new PriteLorEvent.RelationType[]{PriteLorEvent.RelationType.STOP_AND_WAIT, PriteLorEvent.RelationType.RESUME_JOURNEY, PriteLorEvent.RelationType.DROP_IN_5, PriteLorEvent.RelationType.AT_DROP_OFF, PriteLorEvent.RelationType.AWAY_FROM_DROP, PriteLorEvent.RelationType.MOVING_FROM_DROP, PriteLorEvent.RelationType.MOVING_FROM_NON_COMPLETED_DELIVERY_DROP});
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(dropOffTypes, 10));
                Iterator<PriteLorEvent.RelationType> it2 = dropOffTypes.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(PriteLorEvent.Companion.jobStatusByRelationType(it2.next()));
                }
                // The result has exactly two keys, PICK_UP and DROP_OFF. Drop-off maps seven
                // relation types in the listed order, and duplicate statuses are kept.
                return MapsKt.mapOf(new Pair[]{pair, new Pair(stopType2, CollectionsKt.toList(arrayList2))});
            default:
                return new EmptyProvider();
        }
    }
}
