package app.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.telsaria.taxi.mobile.driver.ui.login.ScanQrActivity;

/**
 * Holds a ScanQrActivity fixed at construction; the field is final.
 */
public final class ScanQrHolder implements DecodeCallback {
   public final ScanQrActivity activity;

   public ScanQrHolder(ScanQrActivity activity) {
      this.activity = activity;
   }

   /**
    * The decoded text goes back to the caller as the result's data (and as BARCODE_DATA), on the
    * UI thread, and the scanner closes.
    */
   @Override
   public void onDecoded(Result result) {
      activity.runOnUiThread(() -> {
         activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(result.getText()))
                 .putExtra("BARCODE_DATA", result.getText()));
         activity.finish();
      });
   }
}
