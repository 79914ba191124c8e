package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.meetlistbyday.MeetingListByDayJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class AuditListByDayViewModel(private val context: Context,
                              private val mainRepository: MainRepository
) : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    /**
     * Holds a value only after an HTTP success whose body reports isSuccess true.
     */
    val todoList = MutableLiveData<MeetingListByDayJResponse>()  // this save the response
    var job : Job? = null
    /**
     * Supervisor parent: a request that fails does not take down the other requests or this job.
     */
    private val parentJob = SupervisorJob()
    /**
     * Invoked for uncaught failures of a launched request; it forwards a prefixed message to
     * onError.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
   val loading = MutableLiveData<Boolean>()

    fun getMeetingListByDay(authToken : String, accept: String, body: RequestBody) {
        // Each call replaces job; every request is a child of parentJob, so onCleared cancels all of them.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            val response = mainRepository.getMeetingListByDay(authToken ,accept, body)
            // The logging, the status checks and Loader.hideProgress all run on Main.
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName,"logout code: " +response.code())
                Log.e(javaClass.simpleName,"logout message: " +response.message())
                Log.e(javaClass.simpleName,"logout raw: " +response.raw())
                Log.e(javaClass.simpleName,"logout headers: " +response.headers())
                Log.e(javaClass.simpleName,"logout isSuccessful: " +response.isSuccessful)
                Log.e(javaClass.simpleName,"logout body: " +response.body().toString())

                if (response.isSuccessful) {   // this check the http response
                    val data = response.body() // this get response body json data

                    // First, check if data is null BEFORE accessing isSuccess
                    if (data?.isSuccess == true) {  // check api success response status
                        todoList.postValue(data)

                    } else {
                        // Handle cases where data is null or has api IsSuccess: false
                        val failMessage = data?.message ?: "Unknown error"
                        errorMessage.postValue(failMessage)
                    }
                } else {
                    // Handle HTTP error (like 401, 500, etc.)
                    val getErrorBody = response.errorBody()?.string()
                    // The error text is read once with string() and handed to
                    // Utill.parseErrorMessage; a null result selects the fallback below.
                    val parsedMessage = Utill.parseErrorMessage(getErrorBody)
                    Log.e("Error", "HTTP ${response.code()}: $parsedMessage")
                    // Example: a 401 whose parse yields null and whose status message is
                    // Unauthorized posts An error occurred: Unauthorized.
                    errorMessage.postValue(parsedMessage ?: "An error occurred: ${response.message()}")
                }
                Loader.hideProgress()
            }
        }
    }
    /**
     * Called only from exceptionHandler; it hides Loader itself because the Main block never ran
     * for that request.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        Loader.hideProgress()
    }
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        // After this, any new getMeetingListByDay call starts its coroutine under a cancelled
        // parent, so that request does not run.
        parentJob.cancel()
    }

}
