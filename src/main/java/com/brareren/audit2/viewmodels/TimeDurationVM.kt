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

class TimeDurationVM (private val context: Context,private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Resolves at runtime to this class's simple name and tags the diagnostic logs below.
     */
    val TAG = this::class.java.simpleName

    var job : Job?= null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Turns any exception thrown in the request coroutine into an errorMessage entry via onError,
     * which also hides the Loader.
     */
    val exceptionHandler = CoroutineExceptionHandler{_, throwable -> onError("Exception handled: ${throwable.localizedMessage}") }
    val loading = MutableLiveData<Boolean>()

    fun getTimeDuration( authToken: String,body: RequestBody) {
        job = CoroutineScope(Dispatchers.IO +exceptionHandler).launch {
            val response = mainRepository.getTimeDuration(authToken,body)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val ticket = response.body()
                    // The == true check treats a missing body or a false isSuccess flag as a
                    // failure despite a successful status.
                    if (ticket != null && ticket.isSuccess == true) {
                        todoList.postValue(ticket)
                    } else {
                        val message = ticket?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }
                } else {

                    val errorBody = response.errorBody()?.string()
                    // Parses the error body text, which may be null when the reply has none; a
                    // null result falls back to the HTTP status message.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")

                    // Handle the error
                    this@TimeDurationVM.errorMessage.postValue(
                        errorMessage
                            ?: "An error occurred: ${response.message()}"
                    )
                }
                // Runs after either routing branch; exceptions skip it and hide the Loader in
                // onError instead.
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
        // Cancels the last launched request, because the CoroutineScope created in getTimeDuration
        // is independent of the ViewModel's lifecycle.
        job?.cancel()
    }

}
