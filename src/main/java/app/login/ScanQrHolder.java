package app.login;

import com.telsaria.taxi.mobile.driver.ui.login.ScanQrActivity;

/**
 * Holds a ScanQrActivity fixed at construction; the field is final.
 */
public final class ScanQrHolder {
   public final ScanQrActivity activity;

   public ScanQrHolder(ScanQrActivity activity) {
      this.activity = activity;
   }
}
