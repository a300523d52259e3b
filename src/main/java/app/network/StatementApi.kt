/*
 * Declares statement and report endpoints as Retrofit suspend POSTs: two that list items and two
 * that return a statement document.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.statements.DocumentGenerateRequest
import com.telsaria.taxi.mobile.driver.network.pojo.statements.DocumentRequest
import com.telsaria.taxi.mobile.driver.network.pojo.statements.ReportsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.statements.ReportsResponse
import com.telsaria.taxi.mobile.driver.network.pojo.statements.StatementDocumentResponse
import com.telsaria.taxi.mobile.driver.network.pojo.statements.StatementsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.statements.StatementsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface StatementApi {

    /**
     * Fetching an existing document and generating one both return StatementDocumentResponse. They
     * take different bodies: DocumentRequest here, and DocumentGenerateRequest for generation.
     */
    @POST("statement/getStatementDocument")
    suspend fun getStatementDocument(@Body request: DocumentRequest): RestResponse<StatementDocumentResponse>

    @POST("statement/generateStatementDocument")
    suspend fun generateStatementDocument(@Body request: DocumentGenerateRequest): RestResponse<StatementDocumentResponse>

    /**
     * Statements and reports are listed through separate paths, each with its own request and
     * response types.
     */
    @POST("statement/getStatementList")
    suspend fun getStatementList(@Body request: StatementsRequest): RestResponse<StatementsResponse>

    @POST("statement/getReportList")
    suspend fun getReportList(@Body request: ReportsRequest): RestResponse<ReportsResponse>
}
