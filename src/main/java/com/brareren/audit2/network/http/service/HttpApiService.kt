/*
 * Declares the Retrofit endpoints for audit data. Each method returns an unexecuted Call, and its
 * relative path is resolved against the Retrofit base URL. Paths come from HttpConstants, except
 * auditProcess, which uses a literal.
 */
package com.brareren.audit2.network.http.service

import com.brareren.audit2.auditProcess.model.AuditActionPointDataModel
import com.brareren.audit2.auditProcess.model.EscalationDataModel
import com.brareren.audit2.auditProcess.model.OptionsDataModel
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostRequestModel
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostResponseModel
import com.brareren.audit2.request.AuditProcessRequest
import com.brareren.audit2.responses.common_response.CommonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HttpApiService {
    @GET(HttpConstants.GET_ALL_ACTIONS_POINT_DATA)
    fun getAuditOptionList(): Call<OptionsDataModel>

    @GET(HttpConstants.AUDIT_ACTION_POINTS)
    fun getAuditActionPoints(@Path("customerId") customerId: Int?): Call<AuditActionPointDataModel>

    @GET(HttpConstants.PREVIOUS_ESCALATION)
    fun getPreviousEscalation(@Query("accountId") accountId: String): Call<EscalationDataModel>

    @POST(HttpConstants.POST_ACTION_POINTS_TECHNICAL_DATA)
    fun postTechnicalAudit(@Body technicalAuditPostRequestModel: TechnicalAuditPostRequestModel?): Call<TechnicalAuditPostResponseModel>

    @POST("auditprocess")
    fun auditProcess(@Body requestBody: AuditProcessRequest): Call<CommonResponse>
}
