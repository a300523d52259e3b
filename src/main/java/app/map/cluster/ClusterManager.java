/*
 * Reclusters map items whenever the camera comes to rest at a new zoom level. onCameraIdle
 * compares the zoom with the last one it handled; updateClusters swaps in a fresh ZoomTask under
 * the write lock; the task loads the cluster set for the integer zoom on a pool thread and queues
 * the neighbouring levels; and onPostExecute hands the set to the renderer's handler on the main
 * thread. Marker and info window clicks are passed straight to the algorithm.
 */
package app.map.cluster;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.bids.ScreenCallback;

public final class ClusterManager<T extends ClusterItem> implements
        com.google.android.gms.maps.GoogleMap.OnCameraIdleListener,
        com.google.android.gms.maps.GoogleMap.OnMarkerClickListener,
        com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener {

    public final com.google.android.gms.maps.GoogleMap map;
    public final ud.b_2 algorithm;
    public final ud.b_2.a_2 clusters;
    public final ud.b_2.a_2 markers;
    public CameraPosition lastCameraPosition;
    public final ReentrantReadWriteLock lock;
    public final sd.c_2 clusterCache;

    public td.c_2 renderer;
    public ClusterManager<T>.ZoomTask zoomTask;
    public ScreenCallback clusterRenderer;

    /**
     * The renderer is created with this manager and its f() is called last, once every field is
     * assigned; an initial ZoomTask exists so updateClusters always has one to cancel.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ClusterManager(Context context, com.google.android.gms.maps.GoogleMap map) {
        algorithm = new ud.b_2(map);
        lock = new ReentrantReadWriteLock();
        this.map = map;
        markers = algorithm.new a_2();
        clusters = algorithm.new a_2();
        renderer = new td.c_2<>(context, map, this);
        sd.a_2 clusterIndex = new sd.a_2<>();
        sd.b_2 clusterLoader = new sd.b_2<>(clusterIndex);
        sd.c_2 cache = new sd.c_2<>(1);
        cache.b = clusterLoader;
        clusterCache = cache;
        zoomTask = new ZoomTask();
        renderer.f();
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        algorithm.a(marker);
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return algorithm.b(marker);
    }

    @Override
    public final void onCameraIdle() {
        // The renderer gets every idle event, even when the zoom is unchanged and no reclustering
        // follows.
        if (this.renderer instanceof com.google.android.gms.maps.GoogleMap.OnCameraIdleListener) {
            ((com.google.android.gms.maps.GoogleMap.OnCameraIdleListener) this.renderer).onCameraIdle();
        }
        com.google.android.gms.maps.GoogleMap googleMap = this.map;
        googleMap.getCameraPosition();
        // Pans that keep the same zoom skip reclustering; lastCameraPosition is null before the
        // first idle, so that first idle always reclusters.
        if (this.lastCameraPosition != null &&
                this.lastCameraPosition.zoom == googleMap.getCameraPosition().zoom) {
            return;
        }

        this.lastCameraPosition = googleMap.getCameraPosition();
        this.updateClusters();
    }

    public final void updateClusters() {
        this.lock.writeLock().lock();

        try {
            // Cancelling first stops a load still running for an older zoom, and a cancelled
            // AsyncTask does not reach onPostExecute.
            this.zoomTask.cancel(true);
            this.zoomTask = new ZoomTask();
            this.zoomTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    this.map.getCameraPosition().zoom);
        } finally {
            this.lock.writeLock().unlock();
        }

    }

    public final class ZoomTask extends AsyncTask<Float, Void, Set> {

        @Override
        public final Set doInBackground(Float... params) {
            sd.c_2 clusterCache = ClusterManager.this.clusterCache;
            ((ReentrantReadWriteLock) clusterCache.a).writeLock().lock();
            Set set;

            try {
                float zoom = params[0];
                sd.b_2 loader = clusterCache.b;
                Executor executor = loader.e;
                // Truncates toward zero: zoom 12.7 loads level 12 and may queue 13 and 11.
                int zoomLevel = (int) zoom;
                set = loader.j(zoomLevel);
                t.m_2 cache = loader.c;

                // Precompute the neighbouring zoom levels that are not cached yet
                int nextZoom = zoomLevel + 1;
                if (cache.b(nextZoom) == null) {
                    executor.execute(loader.new a_2(nextZoom));
                }

                zoomLevel--;
                if (cache.b(zoomLevel) == null) {
                    executor.execute(loader.new a_2(zoomLevel));
                }
            } finally {
                // Runs in finally so it is reached even when loading throws.
                clusterCache.h();
            }

            return set;
        }

        @Override
        public final void onPostExecute(Set data) {
            // Runs on the main thread; the wrapper is stored under the handler's monitor, and only
            // then is message 0 sent.
            td.c_2.i_2 mainHandler = ClusterManager.this.renderer.o;

            synchronized (mainHandler) {
                mainHandler.b = ClusterManager.this.renderer.new h_2(data);
            }

            mainHandler.sendEmptyMessage(0);
        }
    }

    public interface ItemHolder<T extends ClusterItem> {
    }

}
