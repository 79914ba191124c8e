/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method's annotation gives the verb
 * and path, and its parameters become headers, query parameters or the request body; the reply is
 * parsed into the declared response class. All calls but one are suspend functions that return a
 * Response carrying the HTTP status, body() and errorBody(); customerbyemail returns a Call that
 * the caller must execute or enqueue. The companion builds the interface from APIClient for one of
 * two client types, so the same paths can be sent to either server.
 */
package com.brareren.audit2.retrofit

import com.brareren.audit2.network.http.APIClient
import com.brareren.audit2.network.http.ClientTypes
import com.brareren.audit2.network.http.service.HttpConstants
import com.brareren.audit2.responses.Todos
import com.brareren.audit2.responses.addquestion.AddQuestionResponse
import com.brareren.audit2.responses.auditQuesAns.AuditQuesAnsJResponse
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.responses.auditdetails.ReachedResponseModel
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.responses.completed_audits.CompletedAuditResponse
import com.brareren.audit2.responses.customerByEmailId.CustomerByEmailIdResp
import com.brareren.audit2.responses.customerdetails.CustomerDetailJResponse
import com.brareren.audit2.responses.customerlist.CustomerListJResponse
import com.brareren.audit2.responses.getallsaveddata.GetAllSavedDataResponse
import com.brareren.audit2.responses.industrylist.IndustryListResponse
import com.brareren.audit2.responses.login.LoginJResponse
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesJResponse
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesResponse
import com.brareren.audit2.responses.meetlistbyday.MeetingListByDayJResponse
import com.brareren.audit2.responses.notification.NotificationResponse
import com.brareren.audit2.responses.notrenew_customers.NotRenewedCustomersJResponse
import com.brareren.audit2.responses.notrenew_customers.NotRenewedCustomersResponse
import com.brareren.audit2.responses.profile.ProfileJResponse
import com.brareren.audit2.responses.questionlist.QuestionListJResponse
import com.brareren.audit2.responses.regionlist.RegionListResponse
import com.brareren.audit2.responses.renew.RenewResponse
import com.brareren.audit2.responses.tasklist.TaskListResponse
import com.brareren.audit2.responses.taskusers.TaskUsersResponse
import com.brareren.audit2.responses.ticketaction.TicketActionResponse
import com.brareren.audit2.responses.ticketdetails.TicketDetailJResponse
import com.brareren.audit2.responses.tickets.TicketListJResponse
import com.brareren.audit2.responses.userdetails.UserDetailJResponse
import com.brareren.audit2.responses.userslist.UserListJResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app's REST endpoints. Paths are relative to Constants.BASE_URL (getInstance) or
 * Constants.HI_CARE_CONNECT_URL (getInstance2); JSON bodies are the callers' RequestBody objects.
 */
interface RetrofitService {

    @GET("movies")
    suspend fun getAllMovies(): Response<List<Todos>>

    @GET("todos")
    suspend fun getAllTodos(): Response<List<Todos>>

    /**
     * Retrofit sends the Authorization value exactly as given, so any scheme prefix such as
     * "Bearer " must already be part of authToken.
     */
    @POST("sendlocation")
    suspend fun sendLocation(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<CommonResponse>

    /**
     * The only call here that takes a body but no Authorization header; its path comes from
     * HttpConstants.LOGIN_USER rather than a literal.
     */
    @POST(HttpConstants.LOGIN_USER)
    suspend fun login(@Header("Accept") accept: String, @Body requestBody: RequestBody): Response<LoginJResponse>

    @POST("profile")
    suspend fun getProfile(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<ProfileJResponse>

    /**
     * Takes no body parameter; the server gets only the token and Accept headers.
     */
    @POST("logout")
    suspend fun logout(@Header("Authorization") authToken: String, @Header("Accept") accept: String): Response<CommonResponse>

    @GET("regionlist")
    suspend fun getRegionList(@Header("Authorization") authToken: String, @Header("Accept") accept: String): Response<RegionListResponse>

    /**
     * Unlike meetinglistbydates, this call sends no Accept header.
     */
    @POST("meetinglistbyday")
    suspend fun getMeetingListByDay(@Header("Authorization") authToken: String, @Body body: RequestBody): Response<MeetingListByDayJResponse>

    @POST("meetinglistbydates")
    suspend fun getMeetingListByDates(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body body: RequestBody): Response<MeetingListByDatesJResponse>

    /**
     * Every filter is a non-null String query parameter, so each is always appended and
     * URL-encoded, even when empty; for example user_id "7" and region_id "" give
     * "user_id=7&...&region_id=". Where authToken or accept is null, Retrofit leaves that header
     * out.
     */
    @GET("meetinglistbyregion")
    suspend fun getMeetingListByDatesRegion(
        @Header("Authorization") authToken: String?,
        @Header("Accept") accept: String?,
        @Query("user_id") user_id: String,
        @Query("user_role") user_role: String,
        @Query("start_date") start_date: String,
        @Query("end_date") end_date: String,
        @Query("region_id") region_id: String,
        @Query("category_id") category_id: String
    ): Response<MeetingListByDatesResponse>

    /**
     * Parsed into the same response type as meetinglistbydates.
     */
    @POST("unconfirmedaudits")
    suspend fun getUnconfirmAudits(@Header("Authorization") authToken: String, @Body body: RequestBody): Response<MeetingListByDatesJResponse>

    @POST("auditdetails")
    suspend fun getAuditDetails(@Header("Authorization") authToken: String, @Body requestBody: RequestBody): Response<AuditDetailsJResponse>

    /**
     * The Int is written as decimal text, e.g. regionId 3 becomes "?region_id=3".
     */
    @GET("customerlist")
    suspend fun getCustomerList(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Query("region_id") regionId: Int): Response<CustomerListJResponse>

    @POST("customerdetails")
    suspend fun getCustomerDetails(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<CustomerDetailJResponse>

    @POST("userslist")
    suspend fun getUsersList(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<UserListJResponse>

    @GET("tasklist")
    suspend fun getTaskList(@Header("Authorization") authToken: String): Response<TaskListResponse>

    @POST("createtask")
    suspend fun createTask(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<CommonResponse>

    @GET("taskusers")
    suspend fun getTaskUserList(@Header("Authorization") authToken: String): Response<TaskUsersResponse>

    @GET("tickets")
    suspend fun getUserTickets(@Header("Authorization") authToken: String): Response<TicketListJResponse>

    /**
     * The ticket id travels as a query string, not in a body.
     */
    @GET("ticketdetails")
    suspend fun getTicketDetails(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Query("ticket_id") ticket_id: String): Response<TicketDetailJResponse>

    @POST("ticketaction")
    suspend fun doTicketAction(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<TicketActionResponse>

    @GET("notifications")
    suspend fun getNotification(@Header("Authorization") authToken: String, @Header("Accept") accept: String): Response<NotificationResponse>

    /**
     * The notification id goes in the query string; this POST has no body parameter.
     */
    @POST("updatenotification")
    suspend fun updateNotification(@Header("Authorization") authToken: String, @Query("id") id: Int): Response<CommonResponse>

    @GET("alluserslist")
    suspend fun getAllUsersList(@Header("Authorization") authToken: String): Response<UserListJResponse>

    @POST("userdetails")
    suspend fun getUserDetails(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<UserDetailJResponse>

    @POST("meetingconfirm")
    suspend fun getMeetingConfirm(@Header("Authorization") authToken: String, @Body body: RequestBody): Response<CommonResponse>

    @POST("timeduration")
    suspend fun getTimeDuration(@Header("Authorization") authToken: String, @Body body: RequestBody): Response<CommonResponse>

    /**
     * From here on authToken is nullable; a null token drops the Authorization header instead of
     * sending an empty one.
     */
    @POST("reschedulemeeting")
    suspend fun getRescheduleMeeting(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<CommonResponse>

    /**
     * Unlike the neighbouring POST calls, this reply is parsed as ReachedResponseModel rather than
     * CommonResponse.
     */
    @POST("userreached")
    suspend fun getUserReached(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<ReachedResponseModel>

    @POST("raisecomplaint")
    suspend fun getRaiseComplaint(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<CommonResponse>

    @POST("startaudit")
    suspend fun startAuditProcess(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<CommonResponse>

    @POST("uploadselfie")
    suspend fun uploadAuditSelfie(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<CommonResponse>

    @POST("questionlist")
    suspend fun getQuestionList(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<QuestionListJResponse>

    @POST("auditquestionanswer")
    suspend fun auditQuesProcessAns(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<AuditQuesAnsJResponse>

    @POST("uploadauditimage")
    suspend fun uploadImageAudit(@Header("Authorization") authToken: String?, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<CommonResponse>

    /**
     * Despite the parameter name, this is an ordinary request body built by the caller.
     */
    @POST("auditquestionprocess")
    suspend fun auditQuesProcess(@Header("Authorization") authToken: String?, @Header("Accept") accept: String, @Body image: RequestBody): Response<CommonResponse>

    @POST("addquestion")
    suspend fun addQuestion(@Header("Authorization") authToken: String?, @Header("Accept") accept: String, @Body custQuestionRequest: RequestBody): Response<AddQuestionResponse>

    /**
     * The question id goes in the query string and no body is sent.
     */
    @POST("deletequestion")
    suspend fun deleteQuestion(@Header("Authorization") authToken: String?, @Query("question_id") question_id: Int): Response<CommonResponse>

    /**
     * Carries the id in the query string and the edited question in the body, and returns the same
     * type as addquestion.
     */
    @POST("updatequestion")
    suspend fun updateQuestion(@Header("Authorization") authToken: String?, @Query("question_id") id: Int, @Body custQuestionRequest: RequestBody): Response<AddQuestionResponse>

    /**
     * The audit id is passed as text in the query string.
     */
    @GET("completedauditdetails")
    suspend fun getCompleteAuditDetails(@Header("Authorization") authToken: String?, @Header("Accept") accept: String, @Query("audit_id") auditID: String): Response<CompletedAuditResponse>

    @POST("sendotp")
    suspend fun getOTP(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<CommonResponse>

    @POST("getallsaveddata")
    suspend fun getAllSavedData(@Header("Authorization") authToken: String?, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<GetAllSavedDataResponse>

    @POST("auditprocess")
    suspend fun auditProcess(@Header("Authorization") authToken: String?, @Header("Accept") accept: String, @Body requestBody: RequestBody): Response<CommonResponse>

    /**
     * notrenewedcustomers and activecustomers parse into the same class, since
     * NotRenewedCustomersJResponse is an alias of NotRenewedCustomersResponse.
     */
    @GET("notrenewedcustomers")
    suspend fun getNotRenewedCustomers(@Header("Authorization") authToken: String?, @Header("Accept") accept: String): Response<NotRenewedCustomersResponse>

    @POST("renewcontract")
    suspend fun getRenewContract(@Header("Authorization") authToken: String?, @Body body: RequestBody): Response<RenewResponse>

    @Streaming
    @GET
    suspend fun dowloadLatestApk(@Url url: String): Response<ResponseBody>

    @GET("activecustomers")
    suspend fun getActiveCustomerList(@Header("Authorization") authToken: String?): Response<NotRenewedCustomersJResponse>

    /**
     * The one blocking-style call here: it returns a Call and sends nothing until execute() or
     * enqueue() is invoked.
     */
    @GET("customerbyemail")
    fun getCustomerDetailsByEmailId(@Header("Authorization") authToken: String, @Header("Accept") accept: String, @Query("email") email: String, @Query("user_type") userType: String): Call<CustomerByEmailIdResp>

    @POST("createaudit")
    suspend fun getCreateAudit(@Header("Authorization") authToken: String?, @Body requestBody: RequestBody): Response<CommonResponse>

    @GET("industrylist")
    suspend fun getIndustryList(@Header("Authorization") authToken: String?): Response<IndustryListResponse>

    @POST("createcustomer")
    suspend fun createCustomer(@Header("Authorization") authToken: String?, @Body obj: RequestBody): Response<CommonResponse>

    companion object {
        // Without the JvmName the property's getter would compile to getInstance(), which clashes
        // with the getInstance() function below; Java code reads it as instance().
        @get:JvmName("instance")
        val instance: RetrofitService get() = getInstance()

        // Each call runs create() again on the HI_CARE client, so reading instance repeatedly
        // builds a new proxy each time.
        fun getInstance(): RetrofitService =
            APIClient.clientClient(ClientTypes.HI_CARE).create(RetrofitService::class.java)

        // The same interface built on the HI_CARE_CONNECT client; the caller picks the server by
        // calling this instead of getInstance().
        fun getInstance2(): RetrofitService =
            APIClient.clientClient(ClientTypes.HI_CARE_CONNECT).create(RetrofitService::class.java)
    }
}
