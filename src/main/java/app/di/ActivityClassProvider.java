/*
 * Returns the MainActivity class object for callers that need the screen type.
 */
package app.di;

import com.telsaria.taxi.mobile.driver.ui.MainActivity;

public class ActivityClassProvider {

	public Class<? extends MainActivity> getMainActivityClass() {
		return MainActivity.class;
	}
}
