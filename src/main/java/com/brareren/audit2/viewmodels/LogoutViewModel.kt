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

class LogoutViewModel(
    private val context: Context,
    private val mainRepository: MainRepository,
) : ViewModel() {
    val TAG = this.javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    /**
     * Receives the CommonResponse only when both the HTTP status and its isSuccess flag indicate
     * success.
     */
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Only the most recent logout job is tracked for cancellation.
     */
    var job: Job? = null
    val loading = MutableLiveData<Boolean>()

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    fun logout(authToken: String, accept: String) {
        // The scope is created per call rather than bound to the ViewModel, so the stored job is
        // the only handle for cancelling it.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.logout(accept = accept, authToken = authToken)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body())

                if (response.isSuccessful) {
                    val commonResponse = response.body()
                    // A null body or isSuccess false posts the server message, falling back to
                    // "Unknown error".
                    if (commonResponse?.isSuccess == true) {
                        todoList.postValue(commonResponse)
                    } else {
                        val errorMsg = commonResponse?.message ?: "Unknown error"
                        errorMessage.postValue(errorMsg)
                    }
                } else {
                    // Handle non-successful responses (e.g., 401 Unauthorized)
                    val errorBody = response.errorBody()?.string()
                    // The error body is read once here, and a null parse result falls back to the
                    // HTTP status message.
                    val extractedErrorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $extractedErrorMessage")
                    errorMessage.postValue(
                        extractedErrorMessage ?: "An error occurred: ${response.message()}"
                    )
                }
                Loader.hideProgress()
            }
        }
    }

    /**
     * Shared by the exception handler, so a thrown request still posts an error and closes the
     * progress indicator.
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
