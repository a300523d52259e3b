package app.location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors

/** Once the task succeeds, queries the fused location client and hands the result to [AvailabilityHandler]. */
class TaskCompleteListener : OnCompleteListener<Any> {
  override fun onComplete(task: Task<Any>) {
    // When m() is false nothing is queried and no handler is created.
    if (task.isSuccessful) {
      val client = (GpsLiveData.fusedClient.value as FusedLocationProviderClient).locationAvailability
      val locationCallback = AvailabilityHandler()
      val locationCallbackExtension =
        PowerCurveListener(locationCallback)
      client.addOnSuccessListener(TaskExecutors.MAIN_THREAD, locationCallbackExtension)
    }
  }
}
