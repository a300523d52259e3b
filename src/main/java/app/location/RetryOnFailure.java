/*
 * On a failed location request, requests updates again at the next index into
 * LocationLiveData.priorities until the last index is reached. Example: with three priorities the
 * last index is 2; a failure at 0 retries with 1, a failure at 1 retries with 2, and a failure at
 * 2 stops.
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;

public final class RetryOnFailure implements OnFailureListener {
    /**
     * The priority index of the request whose failure this listener handles.
     */
    public final int retryCount;

    public RetryOnFailure(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public final void onFailure(Exception exception) {
        int maxPriorityIndex = LocationLiveData.priorities.length - 1;
        int retryCount = this.retryCount;
        if (retryCount < maxPriorityIndex) {
            LocationLiveData.instance.getClass();
            LocationLiveData.requestLocationUpdates2(retryCount + 1);
        }
    }
};
