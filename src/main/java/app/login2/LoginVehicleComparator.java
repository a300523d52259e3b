/*
 * Sorts login vehicle records by their assigned value, largest first. Because compareValues treats
 * null as the smallest value, the swap puts records with a null assigned value after all others.
 */
package app.login2;

import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto;

import java.util.Comparator;

public final class LoginVehicleComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped, so higher assigned values sort first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((LoginVehicleDto) obj2).getAssigned(), ((LoginVehicleDto) obj).getAssigned());
    }

    public LoginVehicleComparator() {
    }
}
