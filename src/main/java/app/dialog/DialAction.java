/*
 * Click action that opens the phone dialer prefilled with the captured number and then dismisses
 * the TimeLimitExceededDialog; the argument passed to invoke is ignored.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;

import app.common.IntentUtilsKt;

public final class DialAction implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final String phone;
    public final TimeLimitExceededDialog dialog;

    public DialAction(String phone, TimeLimitExceededDialog dialog) {
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel://" + phone));
        boolean resolvable = IntentUtilsKt.isResolvable(intent);
        TimeLimitExceededDialog dialog = this.dialog;
        // The dialer starts only when some activity can resolve the dial intent; the dialog closes
        // either way.
        if (resolvable) {
            dialog.startActivity(intent);
        }
        dialog.dismissDialog();
        return kotlin.Unit.INSTANCE;
    }
}
