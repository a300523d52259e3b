/*
 * Returns every stored setting as a map, read from the shared component's settings store on each
 * call.
 */
package app.settings4;

import java.util.LinkedHashMap;

import providers.ComponentHolder;

public final class SettingsMapKt {
    public static LinkedHashMap getSettingsMap() {
        return ComponentHolder.getComponent().settingsStore().getAll();
    }
}
