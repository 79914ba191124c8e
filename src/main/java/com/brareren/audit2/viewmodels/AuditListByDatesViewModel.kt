package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesJResponse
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

class AuditListByDatesViewModel (private val context: Context,
                                 private val mainRepository: MainRepository
) : ViewModel() {
    val TAG: String = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    /**
     * Set only when the HTTP call succeeded and the body's isSuccess flag is true.
     */
    val todoList = MutableLiveData<MeetingListByDatesJResponse>()  // this save the response
    var job : Job? = null
    /**
     * A SupervisorJob, so one failed request cancels neither this parent nor its sibling requests.
     */
    private val parentJob = SupervisorJob()
    /**
     * Receives exceptions thrown inside a launched request, such as a failure in the repository
     * call, and turns them into an error message; cancellations are not passed here.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getMeetingListByDates(authToken : String, accept: String, body: RequestBody) {
        // Each call replaces job; every request is a child of parentJob, so onCleared cancels all of them.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            // If this suspending call throws, the Main block below never runs, so onError is what
            // hides the loader.
            val response = mainRepository.getMeetingListByDates(authToken ,accept, body)
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName," code: " +response.code())
                Log.e(javaClass.simpleName," message: " +response.message())
                Log.e(javaClass.simpleName," raw: " +response.raw())
                Log.e(javaClass.simpleName," headers: " +response.headers())
                Log.e(javaClass.simpleName," isSuccessful: " +response.isSuccessful)
                Log.e(javaClass.simpleName," body: " +response.body().toString())

                if (response.isSuccessful) {   // this check the http response
                    val data = response.body() // this get response body json data

                    // First, check if data is null BEFORE accessing isSuccess
                    if (data?.isSuccess == true) {  // check api success response status
                        todoList.postValue(data)

                    } else {
                        // Handle cases where data is null or has api IsSuccess: false
                        val failMessage = data?.message ?: "Unknown error"
                        // Example: HTTP 200 with isSuccess false and a null message posts Unknown
                        // error.
                        errorMessage.postValue(failMessage)
                    }
                } else {
                    // Handle HTTP error (like 401, 500, etc.)
                    val getErrorBody = response.errorBody()?.string()
                    // string() consumes the error body, so it is read once here and its text is
                    // passed on; it is null when there is no error body.
                    val parsedMessage = Utill.parseErrorMessage(getErrorBody)
                    Log.e("Error", "HTTP ${response.code()}: $parsedMessage")
                    // Example: HTTP 500 with the status message Internal Server Error and a null
                    // parse result posts An error occurred: Internal Server Error.
                    errorMessage.postValue(parsedMessage ?: "An error occurred: ${response.message()}")
                }
                Loader.hideProgress()
            }
        }
    }
    private fun onError(message: String) {
        errorMessage.postValue(message)
        Loader.hideProgress()
    }
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        // Once parentJob is cancelled, a later call to getMeetingListByDates launches into a
        // cancelled parent, and its block does not run.
        parentJob.cancel()
    }

}
