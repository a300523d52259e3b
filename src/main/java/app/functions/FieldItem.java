/*
 * Read-only view of a field entry: its scope, an optional icon and a selection flag.
 */
package app.functions;

import co.AppScope;

public interface FieldItem {
    AppScope getScope();

    Integer getIcon();

    boolean isSelected();
}
