/*
 * Holds the suspended state of checkDevice, namely the device, the resume result and the label,
 * between suspension and resumption.
 */
package app.common;

import app.lazy2.BluetoothPort;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "BluetoothUtils.kt",
   l = {37},
   m = "checkDevice",
   c = "com.telsaria.taxi.mobile.driver.core.utils.BluetoothUtilsKt"
)
public final class CheckDeviceContinuation extends ContinuationImpl {
   public BluetoothPort device;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the re-entry into checkDevice as a resume of this same
      // continuation rather than a new call.
      this.label |= Integer.MIN_VALUE;
      return BluetoothUtilsKt.checkDevice(null, null, this);
   }

   public CheckDeviceContinuation(Continuation completion) {
      super(completion);
   }
}
