/*
 * Retrofit declarations for instructions: fetch them with a body-less POST, mark instructions
 * handled, and perform one. Marking handled returns RestResponse<Unit>, so only the wrapper
 * carries information; the other two return typed payloads.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.HandledInstructionsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.LoadInstructionListResponse
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.PerformInstructionRequest
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.PerformInstructionResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface InstructionsApi {

    @POST("instructions/get")
    suspend fun getInstructions(): RestResponse<LoadInstructionListResponse>

    @POST("instructions/handled")
    suspend fun markInstructionsHandled(
        @Body request: HandledInstructionsRequest
    ): RestResponse<Unit>

    @POST("instructions/perform")
    suspend fun performInstruction(
        @Body request: PerformInstructionRequest
    ): RestResponse<PerformInstructionResponse>
}
