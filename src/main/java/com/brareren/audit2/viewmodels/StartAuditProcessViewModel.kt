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

class StartAuditProcessViewModel(private val context: Context, private val mainRepository: MainRepository) :
    ViewModel() {
    val TAG = javaClass.simpleName

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Holds only the latest launch, since each startAuditProcess call replaces it; onCleared
     * cancels that one.
     */
    var job: Job? = null
    /**
     * Turns any exception thrown inside the launched coroutine into an errorMessage post instead
     * of letting it propagate.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun startAuditProcess(authToken: String, body: @JvmSuppressWildcards RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.startAuditProcess(authToken, body)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body())
                // Two layers of success are checked: the HTTP code must be 200 to 299, and the
                // parsed body must report isSuccess true; a 2xx with isSuccess false or null goes
                // to errorMessage.
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.isSuccess == true) {
                        todoList.postValue(responseBody)
                    } else {
                        errorMessage.postValue(responseBody?.message ?: "Unknown error")
                    }
                } else {
                    // Handle error response
                    val errorBody = response.errorBody()?.string() // Get error body as string
                    // The error body is read as a string first; if parsing gives null, the posted
                    // text falls back to "An error occurred: " plus the HTTP status message.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@StartAuditProcessViewModel.errorMessage.postValue(errorMessage
                            ?: "An error occurred: ${response.message()}")
                }
                // Placed after both branches so the loader is hidden for both accepted and
                // rejected responses.
                Loader.hideProgress()
            }
        }
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        Loader.hideProgress()
    }

    /**
     * Cancels the stored job when the ViewModel is destroyed, so its result is no longer posted.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
