/*
 * Wraps a RetrofitService so that callers reach the server's login, meeting, audit, customer,
 * user, task, ticket, notification and contract calls through one object. Each method has a
 * one-line expression body that forwards its arguments to the service method of the same name. Its
 * return type, and any exception it raises, therefore come straight from that service method. The
 * class keeps no state apart from the injected service and requires no call order. Most calls take
 * an auth token, an accept value and an okhttp RequestBody that the caller has already built.
 */
package com.brareren.audit2.repositories

import com.brareren.audit2.retrofit.RetrofitService

import okhttp3.RequestBody

/**
 * The service is the only dependency and it is passed in through the constructor, so a test can
 * supply its own RetrofitService. The repository never creates or replaces the service.
 */
class MainRepository constructor(private val retrofitService: RetrofitService) {

    //get Movies
    suspend fun getAllMovies() = retrofitService.getAllMovies()

    /**
     * Because the bodies are expression bodies with no declared types, a change to a
     * RetrofitService signature changes this class's return types too, and every caller sees that
     * change.
     */
    suspend fun getAllTodos() = retrofitService.getAllTodos()
    /**
     * The token, accept value and body pass through unchanged. Building the RequestBody, including
     * its content type and fields, is the caller's job, as it is for every RequestBody method
     * here.
     */
    suspend fun sendLocation(authToken: String, accept: String, requestBody: RequestBody)=retrofitService.sendLocation(authToken, accept, requestBody)
    /**
     * login is one of the few calls with no auth token parameter. It takes only the accept value
     * and the body.
     */
    suspend fun login(accept: String, requestBody: RequestBody)=retrofitService.login(accept,requestBody)
    suspend fun getProfile(authToken: String, accept: String, requestBody: RequestBody)=retrofitService.getProfile(authToken,accept, requestBody)
    suspend fun logout(authToken: String, accept: String)=retrofitService.logout(authToken, accept)
    suspend fun getRegionList(authToken: String, accept: String)=retrofitService.getRegionList(authToken, accept)
    suspend fun getMeetingListByDay(authToken: String, accept: String,body: RequestBody) = retrofitService.getMeetingListByDay(authToken, body)
    suspend fun getMeetingListByDates(authToken: String, accept: String,body: RequestBody) = retrofitService.getMeetingListByDates(authToken,accept, body)
    /**
     * Unlike the RequestBody variants above it, this call passes each filter as its own String
     * argument, while the token and accept value may be null.
     */
    suspend fun getMeetingListByDatesRegion(
        authToken: String?,
        accept: String?,
        user_id: String,
        user_role: String,
        start_date:String,
        end_date:String,
        region_id:String,
        category_id:String
    ) = retrofitService.getMeetingListByDatesRegion(authToken, accept,user_id,user_role,start_date,end_date,region_id,category_id)
    suspend fun getUnconfirmAudits(authToken: String, accept: String,body: RequestBody) = retrofitService.getUnconfirmAudits(authToken, body)
    suspend fun getAuditDetails(authToken: String,accept: String, requestBody: RequestBody)=retrofitService.getAuditDetails(authToken,requestBody)
    suspend fun getCustomerList(authToken: String,accept: String,  regionId:Int)=retrofitService.getCustomerList(authToken,accept, regionId)
    suspend fun getCustomerDetails(authToken: String,accept: String, requestBody: RequestBody)=retrofitService.getCustomerDetails(authToken,accept,requestBody)
    suspend fun getUsersList(authToken: String, accept: String, requestBody: RequestBody)=retrofitService.getUsersList(authToken,accept ,requestBody)
    /**
     * Here and in several later methods, the service call gets fewer arguments than this method
     * declares, so the forwarded list and the parameter list must be compared one by one before
     * either side is changed.
     */
    suspend fun getTaskList(authToken: String, accept: String) =retrofitService.getTaskList(authToken)
    suspend fun createTask(authToken: String, accept: String, requestBody: RequestBody) =retrofitService.createTask(authToken , accept,requestBody)
    suspend fun getTaskUserList(authToken: String, accept: String, user_id: String, user_role: String) =retrofitService.getTaskUserList(authToken)
    suspend fun getUserTickets(authToken: String)=retrofitService.getUserTickets(authToken)
    suspend fun getTicketDetails(authToken: String,accept: String, ticket_id:String)=retrofitService.getTicketDetails(authToken,accept,ticket_id)
    suspend fun doTicketAction(authToken: String,accept: String, requestBody: RequestBody)=retrofitService.doTicketAction(authToken,accept,requestBody)
    suspend fun getNotification(authToken: String,accept: String)=retrofitService.getNotification(authToken,accept )
    /**
     * id is turned into an Int before the request is made. A value such as "12a" makes toInt()
     * throw NumberFormatException, and the service is never called.
     */
    suspend fun updateNotification(authToken: String,accept: String, id:String, user_id:String)=retrofitService.updateNotification(authToken, id.toInt())
    suspend fun getAllUsersList(authToken: String, accept: String, region:String, category:String)=retrofitService.getAllUsersList(authToken)
    suspend fun getUserDetails(authToken: String,accept: String, requestBody: RequestBody)=retrofitService.getUserDetails(authToken,accept ,requestBody)
    suspend fun getMeetingConfirm(authToken: String, body:RequestBody) =retrofitService.getMeetingConfirm(authToken, body)
    suspend fun getTimeDuration(authToken: String, body:RequestBody) =retrofitService.getTimeDuration(authToken, body)
    /**
     * From here on many methods accept a nullable token. This class hands a null to the service as
     * it is, with no check.
     */
    suspend fun getRescheduleMeeting(authToken: String?,
                                      body: RequestBody
    ) =retrofitService.getRescheduleMeeting(authToken, body)
    suspend fun getUserReached(authToken: String?,
                               body: RequestBody
    ) =retrofitService.getUserReached(authToken, body)
    suspend fun getRaiseComplaint(authToken: String?,
                               body: RequestBody
    ) =retrofitService.getRaiseComplaint(authToken, body)
    suspend fun startAuditProcess(authToken: String?,
                                  body: RequestBody
    ) =retrofitService.startAuditProcess(authToken, body)
    suspend fun uploadAuditSelfie(authToken: String?,
                                  body: RequestBody
    ) =retrofitService.uploadAuditSelfie(authToken, body)
    suspend fun getQuestionList(authToken: String?,
                                  body: RequestBody
    ) =retrofitService.getQuestionList(authToken, body)
    suspend fun auditQuesProcessAns(authToken: String?,
                                  body: RequestBody
    ) =retrofitService.auditQuesProcessAns(authToken, body)
    suspend fun uploadImageAudit(authToken: String?,
                                accept: String,
                                requestBody: RequestBody
    ) =retrofitService.uploadImageAudit(authToken,accept ,requestBody)
    suspend fun auditQuesProcess(authToken: String?,accept: String,image: RequestBody
    ) =retrofitService.auditQuesProcess(authToken,accept,image)
    suspend fun addQuestion(authToken: String?,accept: String,custQuestionRequest: RequestBody
    ) =retrofitService.addQuestion(authToken,accept,custQuestionRequest)
    /**
     * question_id goes through the same toInt() conversion as updateNotification, so non-numeric
     * text throws before any request is sent.
     */
    suspend fun deleteQuestion(authToken: String?,accept: String, question_id: String
    ) =retrofitService.deleteQuestion(authToken, question_id.toInt())
    /**
     * In contrast to deleteQuestion, the id here is already an Int, so no conversion can fail in
     * this class.
     */
    suspend fun updateQuestion(authToken: String?,accept: String, id: Int, custQuestionRequest: RequestBody
    ) =retrofitService.updateQuestion(authToken,  id,custQuestionRequest)
    suspend fun getCompleteAuditDetails(authToken: String?,accept: String, auditID: String
    ) =retrofitService.getCompleteAuditDetails(authToken,accept, auditID)
    suspend fun getOTP(authToken: String?, body:RequestBody) =retrofitService.getOTP(authToken, body)
    suspend fun getAllSavedData(
        authToken: String?,
        accept: String,
        requestBody: RequestBody
    ) =retrofitService.getAllSavedData(authToken,accept,requestBody)
    suspend fun auditProcess(
        authToken: String?,
        accept: String,
        requestBody: RequestBody
    ) =retrofitService.auditProcess(authToken,accept,requestBody)
    suspend fun getNotRenewedCustomers(
        authToken: String?,
        accept: String
    ) =retrofitService.getNotRenewedCustomers(authToken,accept)

    /**
     * The trailing comma after body is valid Kotlin and has no effect on the call.
     */
    suspend fun getRenewContract(
        authToken: String?,
        body: RequestBody,
    ) =retrofitService.getRenewContract(authToken,body )

    /**
     * This is the only call here that takes no token. The url string goes straight to the service.
     */
    suspend fun dowloadLatestApk(
        url: String
    ) =retrofitService.dowloadLatestApk(url)

    suspend fun getActiveCustomerList(
    authToken: String?,
    accept: String,
    user_id: String,
    user_role: String,
    regionId: String,
    category_id: String
    ) =retrofitService.getActiveCustomerList(authToken)
    /**
     * This is the only method in the class that is not marked suspend, so it can be called outside
     * a coroutine. What it returns and when it runs depend entirely on the service method's
     * declared type.
     */
    fun getCustomerDetailsByEmailId(
        authToken: String,
        accept: String,
        email: String,
        userType: String
    ) =retrofitService.getCustomerDetailsByEmailId(authToken,accept, email,userType)
    suspend fun getCreateAudit(
        authToken: String?,
        accept: String,
        requestBody: RequestBody
    ) =retrofitService.getCreateAudit(authToken, requestBody)
    suspend fun getIndustryList(
        authToken: String?,
        accept: String,
        auditCategoryID: String
    ) =retrofitService.getIndustryList(authToken)
    /**
     * createCustomer takes only the token and a body named obj, so no accept value is part of this
     * call.
     */
    suspend fun createCustomer(
        authToken: String?,
        obj: RequestBody
    ) =retrofitService.createCustomer(authToken ,obj)

}
