/*
 * Wraps a list of vertex request contexts in a suspend function that loads the matching vertices
 * when given a TorlaTixApi.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesResponse

import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.TorlaTixApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesRequest
import java.util.ArrayList

internal class LoadVerticesContinuation(
    private val vertices: List<LoadTorlaTixVerticesRequest.RequestContext>,
) : suspend (TorlaTixApi) -> RestResponse<LoadTorlaTixVerticesResponse> {

    /**
     * Each call builds a new LoadTorlaTixVerticesRequest around the list captured at construction,
     * so invoking it twice sends two identical requests.
     */
    override suspend fun invoke(api: TorlaTixApi): RestResponse<LoadTorlaTixVerticesResponse> =
        api.loadTorlaTixVertices(LoadTorlaTixVerticesRequest(vertices))
}
