package app.location

import com.google.android.gms.tasks.Task
import g9.e_2
import g9.l_2

/** Once the task succeeds, queries the fused location client and hands the result to [AvailabilityHandler]. */
class TaskCompleteListener : e_2 {
  override fun onComplete(task: Task<*>) {
    // When m() is false nothing is queried and no handler is created.
    if (task.m()) {
      val client = GpsLiveData.fusedClient.f()
      val locationCallback = AvailabilityHandler()
      val locationCallbackExtension =
        PowerCurveListener(locationCallback)
      client.e(l_2.a, locationCallbackExtension)
    }
  }
}
