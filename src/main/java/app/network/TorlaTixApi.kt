/*
 * Declares two zone endpoints as Retrofit suspend POSTs under the zones path.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesRequest
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadTorlaTixVerticesResponse
import com.telsaria.taxi.mobile.driver.network.pojo.heat_zones.LoadPelmeVikResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TorlaTixApi {

    /**
     * loadPelmeVik sends no body, while loadTorlaTixVertices sends a request to the vertices
     * subpath.
     */
    @POST("zones")
    suspend fun loadPelmeVik(): RestResponse<LoadPelmeVikResponse>

    @POST("zones/vertices")
    suspend fun loadTorlaTixVertices(@Body request: LoadTorlaTixVerticesRequest): RestResponse<LoadTorlaTixVerticesResponse>
}
