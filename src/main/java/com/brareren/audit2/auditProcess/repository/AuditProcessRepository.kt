/*
 * Wraps the audit screens' network calls so that each one returns a Flow instead of a callback.
 * Each public method builds a fresh MutableSharedFlow and a single DataWrapper, enqueues one
 * Retrofit call, and returns the flow at once. When the call finishes, a coroutine on the shared
 * default-dispatcher scope fills the wrapper's data or throwable and emits it. The option list is
 * also written to the local DAO, and the technical-audit post changes its request's action points
 * before sending and changes them back if the call fails.
 */
package com.brareren.audit2.auditProcess.repository

import android.content.Context
import android.widget.Toast
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.model.AuditActionPointDataModel
import com.brareren.audit2.auditProcess.model.AuditActionPointDetailDataModel
import com.brareren.audit2.auditProcess.model.Escalation
import com.brareren.audit2.auditProcess.model.EscalationDataModel
import com.brareren.audit2.auditProcess.model.ObservationStatusEnum
import com.brareren.audit2.auditProcess.model.OptionListData
import com.brareren.audit2.auditProcess.model.OptionsDataModel
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostRequestModel
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostResponseModel
import com.brareren.audit2.base.roomDb.BrareRenDao
import com.brareren.audit2.network.DataWrapper
import com.brareren.audit2.network.http.RetrofitCallback
import com.brareren.audit2.network.http.service.HttpApiService
import com.brareren.audit2.request.AuditProcessRequest
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.Loader
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

/**
 * The two services come from different named bindings: only getPreviousEscalation uses
 * brareRenConnect, and every other method goes through httpApiService.
 */
class AuditProcessRepository @Inject constructor(
    @Named("brareren")
    var httpApiService: HttpApiService,
    @Named("brareren connect")
    var brareRenConnect: HttpApiService
) {
    /**
     * All emissions are launched here rather than in the callbacks, because emit is a suspend
     * function. Nothing in this class cancels the scope, so a launched emit runs even after its
     * caller has stopped collecting.
     */
    private val defaultDispatcherScope = CoroutineScope(Dispatchers.Default)

    /**
     * Emits exactly once per call, with escalationData or the throwable. If the response has no
     * body, nothing is ever emitted and a collector waits indefinitely.
     */
    fun getPreviousEscalation(customerSalesforceId: String): Flow<DataWrapper<List<Escalation>>> {
        // The flow is created with no replay and no buffer. A value emitted before anyone collects
        // is dropped, so callers must start collecting before the response can arrive.
        val escalationFlow = MutableSharedFlow<DataWrapper<List<Escalation>>>()
        val dataWrapper = DataWrapper<List<Escalation>>()
        brareRenConnect.getPreviousEscalation(customerSalesforceId)
            .enqueue(object : RetrofitCallback<EscalationDataModel>() {
                override fun handleSuccess(
                    call: Call<EscalationDataModel>,
                    response: Response<EscalationDataModel>?
                ) {
                    defaultDispatcherScope.launch {
                        // A null response or body is not treated as an error; the coroutine simply
                        // ends without emitting.
                        val model = response?.body() ?: return@launch
                        dataWrapper.data = model.escalationData
                        escalationFlow.emit(dataWrapper)
                    }
                }

                override fun handleFailure(call: Call<EscalationDataModel>, t: Throwable) {

                    defaultDispatcherScope.launch {
                        dataWrapper.throwable = t
                        escalationFlow.emit(dataWrapper)
                    }

                }
            })
        return escalationFlow
    }


  /**
   * customerId is passed to the service as given, even when it is null; the result is the details
   * field of the response.
   */
  fun getAuditActionPoints(customerId: Int?): Flow<DataWrapper<AuditActionPointDetailDataModel>> {
        val auditActionPointsFlow =
            MutableSharedFlow<DataWrapper<AuditActionPointDetailDataModel>>()
        val dataWrapper = DataWrapper<AuditActionPointDetailDataModel>()

        httpApiService.getAuditActionPoints(customerId)
            .enqueue(object : RetrofitCallback<AuditActionPointDataModel>() {
                override fun handleSuccess(
                    call: Call<AuditActionPointDataModel>,
                    response: Response<AuditActionPointDataModel>?
                ) {
                    defaultDispatcherScope.launch {
                        val model = response?.body() ?: return@launch
                        dataWrapper.data = model.details
                        auditActionPointsFlow.emit(dataWrapper)
                    }
                }

                override fun handleFailure(
                    call: Call<AuditActionPointDataModel>,
                    t: Throwable
                ) {

                    defaultDispatcherScope.launch {
                        dataWrapper.throwable = t
                        auditActionPointsFlow.emit(dataWrapper)
                    }
                }
            })

        return auditActionPointsFlow
    }

    /**
     * Emits only when both the body and its optionListData are present. A failed call emits only
     * the throwable and leaves the stored copy untouched.
     */
    fun getOptionsListFromServer(): Flow<DataWrapper<OptionListData>> {
        val optionListFlow = MutableSharedFlow<DataWrapper<OptionListData>>()
        val dataWrapper = DataWrapper<OptionListData>()

        httpApiService.getAuditOptionList()
            .enqueue(object : RetrofitCallback<OptionsDataModel>() {


                override fun handleSuccess(
                    call: Call<OptionsDataModel>,
                    response: Response<OptionsDataModel>?
                ) {
                    defaultDispatcherScope.launch {
                        val model = response?.body() ?: return@launch
                        val data = model.optionListData ?: return@launch
                        // Whatever status options the server sent are replaced by these four fixed
                        // values, in this order.
                        data.statusOptionsList = arrayListOf(
                            ObservationStatusEnum.OPEN.value,
                            ObservationStatusEnum.PENDING_FROM_HI_CARE.value,
                            ObservationStatusEnum.PENDING_FROM_HI_CUSTOMER.value,
                            ObservationStatusEnum.CLOSED.value
                        )
                        // Puts a placeholder at index 0 for a dropdown, so a server list of
                        // ["A","B"] becomes ["Please select","A","B"]. The prefix is applied each
                        // time the list is fetched, before the list is stored.
                        data.responsibilityOptionsList =
                            listOf("Please select") + data.responsibilityOptionsList
                        dataWrapper.data = data
                        optionListFlow.emit(dataWrapper)
                        // The list is saved after it has been emitted, so collectors get it before
                        // the local write runs; the saved copy already contains the fixed statuses
                        // and the placeholder.
                        BrareRenDao.auditActionPointsDao.insertOrUpdateData(data)
                    }
                }

                override fun handleFailure(call: Call<OptionsDataModel>, t: Throwable) {
                    defaultDispatcherScope.launch {
                        dataWrapper.throwable = t
                        optionListFlow.emit(dataWrapper)
                    }
                }
            })

        return optionListFlow
    }

    /**
     * The request object is changed in place, so the caller's action points see these edits. On
     * failure they are restored to an offline form.
     */
    fun postTechnicalAudit(technicalAuditPostRequestModel: TechnicalAuditPostRequestModel?): Flow<DataWrapper<TechnicalAuditPostResponseModel>> {
        val responseFlow = MutableSharedFlow<DataWrapper<TechnicalAuditPostResponseModel>>()
        val dataWrapper = DataWrapper<TechnicalAuditPostResponseModel>()

        // Action points with no id are sent as new ones, using id "0" and status NEW. isOffline is
        // cleared on every point before sending.
        technicalAuditPostRequestModel?.actionPoints?.forEach {detail ->
            if (detail.actionPointId == null) {
                detail.actionPointId = "0"
                detail.status = ObservationStatusEnum.NEW.value
            }
            detail.isOffline = null
        }

        httpApiService.postTechnicalAudit(technicalAuditPostRequestModel).enqueue(object :
            RetrofitCallback<TechnicalAuditPostResponseModel>() {
            override fun handleSuccess(
                call: Call<TechnicalAuditPostResponseModel>,
                response: Response<TechnicalAuditPostResponseModel>?
            ) {
                defaultDispatcherScope.launch {
                    val model = response?.body() ?: return@launch
                    dataWrapper.data = model
                    responseFlow.emit(dataWrapper)
                }
            }

            override fun handleFailure(call: Call<TechnicalAuditPostResponseModel>, t: Throwable) {
                // The progress loader is hidden here only on failure; on success, hiding it is
                // left to whoever collects the flow.
                Loader.hideProgress()
                defaultDispatcherScope.launch {
                    dataWrapper.throwable = t
                    responseFlow.emit(dataWrapper)
                    // This runs after the failure is emitted, so a collector may still see the
                    // sent values. Each "0" id goes back to null, and its status becomes OPEN
                    // rather than whatever it was before the send. Every point is then flagged
                    // offline, including points that already had a real id.
                    technicalAuditPostRequestModel?.actionPoints?.forEach {detail ->
                        if (detail.actionPointId == "0") {
                            detail.actionPointId = null
                            detail.status = ObservationStatusEnum.OPEN.value
                        }
                        detail.isOffline = true
                    }
                }
            }
        })

        return responseFlow
    }

    /**
     * context is used only to show the timeout toast on failure.
     */
    fun auditProcess(
        requestBody: AuditProcessRequest?,
        context: Context
    ): Flow<DataWrapper<CommonResponse>> {
        val apiResponse = MutableSharedFlow<DataWrapper<CommonResponse>>()
        val dataWrapper = DataWrapper<CommonResponse>()

        // A null requestBody throws here, before any call is made, and the flow is never returned.
        httpApiService.auditProcess(requestBody!!)
            .enqueue(object : RetrofitCallback<CommonResponse>() {
                override fun handleSuccess(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>?
                ) {
                    defaultDispatcherScope.launch {
                        val body = response?.body() ?: return@launch
                        dataWrapper.data = body
                        apiResponse.emit(dataWrapper)
                    }
                }

                override fun handleFailure(call: Call<CommonResponse>, t: Throwable) {
                    Loader.hideProgress()
                    // Every failure is reported with the same timeout message, whatever the
                    // throwable was. The real throwable still reaches collectors through the
                    // wrapper.
                    CustomToast1.showToast(
                        context,
                        context.getString(R.string.error_request_timeout),
                        Toast.LENGTH_LONG,
                        CustomToast1.ToastType.ERROR
                    )
                    defaultDispatcherScope.launch {
                        dataWrapper.throwable = t
                        apiResponse.emit(dataWrapper)
                    }
                }
            })

        return apiResponse
    }
}
