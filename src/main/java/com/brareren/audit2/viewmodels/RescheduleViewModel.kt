package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class RescheduleViewModel(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    private var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getJob(): Job? {
        return job
    }

    fun setJob(job: Job?) {
        this.job = job
    }


    fun getRescheduleMeeting(authToken: String, body: RequestBody) {

        // The scope is built fresh per call, and job is overwritten each time. Only the Job from
        // the latest call is stored for cancellation.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getRescheduleMeeting(authToken, body)

            // Log tags here come from the coroutine scope receiver of withContext
            withContext(Dispatchers.Main) {
                Log.e(
                    javaClass.simpleName,
                    "logout code: ${response.code()}"
                )
                Log.e(
                    javaClass.simpleName,
                    "logout message: ${response.message()}"
                )
                Log.e(
                    javaClass.simpleName,
                    "logout raw: ${response.raw()}"
                )
                Log.e(
                    javaClass.simpleName,
                    "logout headers: ${response.headers()}"
                )
                Log.e(
                    javaClass.simpleName,
                    "logout isSuccessful: ${response.isSuccessful}"
                )
                Log.e(
                    javaClass.simpleName,
                    "logout body: ${response.body()}"
                )

                if (response.isSuccessful) {
                    val body = response.body()

                    // Success depends on the body's isSuccess flag, not only the HTTP code. A 200
                    // whose body is null, or has isSuccess false or null, posts body?.message, or
                    // "Unknown error" when that is also null.
                    if (body != null && body.isSuccess == true) {
                        todoList.postValue(body!!)
                    } else {
                        val errorMessageStr = body?.message ?: "Unknown error"
                        errorMessage.postValue(errorMessageStr)
                    }
                } else {
                    // The error body is consumed once here. A null result from
                    // Utill.parseErrorMessage falls back to "An error occurred:" plus the HTTP
                    // status text.
                    val errorBody = response.errorBody()?.string()
                    val errorMessageStr = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessageStr")
                    errorMessage.postValue(
                        errorMessageStr ?: "An error occurred: ${response.message()}"
                    )
                }

                Loader.hideProgress()
            }
        }
    }


    /**
     * Only the message and the Loader are handled here. The loading LiveData is never changed
     * anywhere in this class.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        Loader.hideProgress()
    }

    /**
     * Cancelling the stored Job keeps that coroutine from going on to post results after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
