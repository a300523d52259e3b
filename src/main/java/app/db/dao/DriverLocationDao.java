/*
 * Adds two suspend operations to the generic EntityDao for driver locations: deleting rows by id
 * and loading one driver's locations.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

import java.util.List;
import java.util.UUID;

public interface DriverLocationDao extends EntityDao<DriverLocation> {
    Object deleteByIds(List<UUID> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getByDriverId(UUID uuid, kotlin.coroutines.Continuation<? super List<DriverLocation>> continuation);
}
