/*
 * Single-method callback that receives a Driver, so it can be given as a lambda.
 */
package app.driver.callback;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

public interface DriverConsumer {
    void accept(Driver driver);
}
