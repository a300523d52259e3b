/*
 * Runs when a line job service is picked. It logs the service name, publishes the service as a
 * fragment result, then dismisses the dialog.
 */
package app.main.callbacks;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.telsaria.taxi.mobile.driver.db.data.LineJobService;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.LogMasker;

public final class LineJobSelectedLambda implements Function0 {
    public final Object $service;
    public final LineJobServiceListDialog dialog;

    public LineJobSelectedLambda(Object service, LineJobServiceListDialog lineJobServiceListDialog) {
        this.$service = service;
        this.dialog = lineJobServiceListDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // $service is typed Object and cast to LineJobService here, so any other type throws
        // ClassCastException before a result is sent.
        LogMasker.log(LogMasker.INSTANCE, "Line job service selected: " + ((LineJobService) this.$service).getName(), new Object[0]);
        Pair pair = new Pair("LINE_JOB_SERVICE_REQUEST_RESULT", this.$service);
        // bundleOf chooses how to store the value from its runtime type, so the service must be a
        // type a Bundle can hold, such as Parcelable or Serializable, or bundleOf throws.
        Bundle bundle = BundleKt.bundleOf(pair);
        LineJobServiceListDialog lineJobServiceListDialog = this.dialog;
        // The result is set under LINE_JOB_SERVICE_LIST_DIALOG_REQUEST_KEY before the dialog is
        // dismissed, so listeners for that key receive it even though the dialog closes right
        // after.
        FragmentKt.setFragmentResult(lineJobServiceListDialog, "LINE_JOB_SERVICE_LIST_DIALOG_REQUEST_KEY", bundle);
        lineJobServiceListDialog.dismissDialog();
        return Unit.INSTANCE;
    }
}
