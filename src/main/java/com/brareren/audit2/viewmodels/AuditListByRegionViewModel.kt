package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesResponse
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuditListByRegionViewModel constructor(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {
     var job: Job? = null
     val TAG = this.javaClass.simpleName

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<MeetingListByDatesResponse>()

    /**
     * Receives exceptions thrown inside the launched coroutine, such as a failed network call, and
     * turns them into an errorMessage value through onError.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getMeetingListByDatesRegion(
        authToken: String,
        accept: String,
        user_id: String,
        user_role: String,
        start_date: String,
        end_date: String,
        regionId: String,
        category_id: String,
    ) {
        Log.e(TAG, "getMeetingListByDates authToken: <redacted>")
        Log.e(TAG, "getMeetingListByDates accept: ${Constants.ACCEPT}")
        Log.e(TAG, "getMeetingListByDates user_role: $user_role")
        Log.e(TAG, "getMeetingListByDates startDT: $start_date")
        Log.e(TAG, "getMeetingListByDates endDT: $end_date")
        Log.e(TAG, "getMeetingListByDates category_id: $category_id")
        // Cancelling first means that when the screen asks again before the previous request
        // finished, only the latest request is meant to deliver a result.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getMeetingListByDatesRegion(authToken, accept, user_id,user_role,start_date, end_date,regionId,category_id)
            withContext(Dispatchers.Main) {
                Log.e(this.javaClass.simpleName, "API Response code: ${response.code()}")
                Log.e(this.javaClass.simpleName, "API Response message: ${response.message()}")
                Log.e(this.javaClass.simpleName, "API Response raw: ${response.raw()}")
                Log.e(this.javaClass.simpleName, "API Response headers: ${response.headers()}")
                Log.e(
                    this.javaClass.simpleName,
                    "API Response isSuccessful: ${response.isSuccessful}"
                )
                Log.e(
                    this.javaClass.simpleName,
                    "API Response body: ${response.body().toString()}"
                )

                if (response.isSuccessful) {
                    val result = response.body()
                    // A successful HTTP status is not enough: a null body, or a body whose
                    // isSuccess is not true, goes to the error branch.
                    if (result?.isSuccess == true) {
                        // Successful response
                        todoList.postValue(result)
                    }else{
                        // For example, a 200 response whose body has isSuccess false and a null
                        // message posts "Unknown error". The local name shadows the property,
                        // hence the qualified this@ reference below.
                        val errorMessage = result?.message ?: "Unknown error"
                        this@AuditListByRegionViewModel.errorMessage.postValue(errorMessage)
                    }

                } else {
                    // Handle HTTP error
                    val errorBody = response.errorBody()?.string()
                    // If parsing yields null, the fallback below uses the HTTP status text, for
                    // example "An error occurred: Not Found" for a 404 that reports that message.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")

                    this@AuditListByRegionViewModel.errorMessage.postValue(
                        errorMessage ?: "An error occurred: ${response.message()}"
                    )
                }
                Loader.hideProgress()
            }
        }
    }

    /**
     * Called only by exceptionHandler, so it hides the Loader on the exception path just as the
     * response handler does on the others.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        Loader.hideProgress()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
