/*
 * Immutable serializable value pairing an alert text with an AlertDialogConfig severity; equality
 * and hashing use both fields, and state is compared by reference.
 */
package app.alert;

import java.io.Serializable;

import app.ui.click.AlertDialogConfig;

public final class AlertData implements Serializable {
    public final String text;
    public final AlertDialogConfig.AlertSeverity state;

    public AlertData(String text, AlertDialogConfig.AlertSeverity state) {
        this.text = text;
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equals;
        if (this == o) {
            equals = true;
        } else {
            equals = false;

            if (o instanceof AlertData) {
                AlertData alertData = (AlertData) o;

                if (text.equals(alertData.text) && state == alertData.state) {
                    equals = true;
                }
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // The text hash is scaled by 961 and the state hash added, so equal objects hash alike;
        // text must be non-null here and in equals.
        int hashCode = text.hashCode() * 961;
        return state.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "AlertData(text=" + text + ", iconResId=null, state=" + state + ")";
    }
}
