/*
 * Adds batch deletion by id and an observable stream of charger lists to the generic EntityDao
 * operations for ElectricVehicleCharger.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ElectricVehicleChargerDao extends EntityDao<ElectricVehicleCharger> {
    Object deleteByIds(List<UUID> ids, Continuation<? super Unit> continuation);

    Flow<List<ElectricVehicleCharger>> observeChargers();
}
