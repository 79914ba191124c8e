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

class SendOtpViewModel(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {
    val TAG = javaClass.simpleName

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Reassigned by every getOTP call, so onCleared cancels only the most recent request.
     */
    var job: Job? = null
    /**
     * Catches exceptions escaping the launched coroutine, such as a failed repository call, and
     * reports them via onError.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getOTP(authToken:String, body: @JvmSuppressWildcards RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getOTP(authToken, body)
            withContext(Dispatchers.Main) {
                Log.e(TAG," code: "+response.code())
                Log.e(TAG," message: "+response.message())
                Log.e(TAG," raw: "+response.raw())
                Log.e(TAG," headers: "+response.headers())
                Log.e(TAG," isSuccessful: "+response.isSuccessful)
                Log.e(TAG," body: "+response.body())
                // isSuccessful means an HTTP code from 200 to 299, so a 200 whose body has
                // isSuccess false still ends in errorMessage, as "Unknown error" when the body or
                // its message is null.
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
                    // A null parse result falls back to the HTTP status message below, for example
                    // for a 404 without a readable error body.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@SendOtpViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
                }
                // Runs after both branches so the progress indicator is dismissed on every
                // response.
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
    }
}
