package app.repository

import app.network.TorlaTixApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesRequest
import java.util.ArrayList

/**
 * Sends the vertex list unchanged in one heat-zone request; emptiness is not checked here.
 */
internal class LoadVerticesContinuation(
    private val vertices: ArrayList<LatLng>,
) : suspend (TorlaTixApi) -> Any? {

    override suspend fun invoke(api: TorlaTixApi): Any? =
        api.loadTorlaTixVertices(LoadTorlaTixVerticesRequest(vertices))
}
