package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateNotificationVM (
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Reassigned by every call, so onCleared cancels only the most recent request.
     */
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    val loading = MutableLiveData<Boolean>()

    // Reports uncaught coroutine failures through onError
    val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    fun updateNotification(
        authToken: String,
        accept: String,
        id : String,
        userId : String
    ) {

        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.updateNotification(authToken, accept, id, userId)
            withContext(Dispatchers.Main) {
                Log.e(this::class.java.simpleName, "updateNotification code: ${response.code()}")
                Log.e(this::class.java.simpleName, "updateNotification message: ${response.message()}")
                Log.e(this::class.java.simpleName, "updateNotification raw: ${response.raw()}")
                Log.e(this::class.java.simpleName, "updateNotification headers: ${response.headers()}")
                Log.e(this::class.java.simpleName, "updateNotification isSuccessful: ${response.isSuccessful}")
                Log.e(this::class.java.simpleName, "updateNotification body: ${response.body().toString()}")
                // A 2xx reply also needs isSuccess true in the body, so an HTTP 200 with isSuccess
                // false and no message posts "Unknown error".
                if (response.isSuccessful) {
                    val responseObject = response.body()

                    if (responseObject?.isSuccess == true) {
                        todoList.postValue(responseObject!!)
                    } else {
                        errorMessage.postValue(responseObject?.message ?: "Unknown error")
                    }

                } else {
                    val errorBody = response.errorBody()
                    // The error text is read here and parsed by Utill.parseErrorMessage; if that
                    // yields null, the HTTP reason phrase is posted instead.
                    val errorDetail = errorBody?.string()
                    // This local shadows the LiveData field, hence the this@UpdateNotificationVM
                    // qualifier below.
                    val errorMessage = Utill.parseErrorMessage(errorDetail)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@UpdateNotificationVM.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
                }
                // Reached after both branches, so the progress indicator closes on success and on
                // failure.
                Loader.hideProgress()
            }
        }
    }
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
        // The handler can run on the IO thread, so hiding the Loader is dispatched to Main.
        CoroutineScope(Dispatchers.Main).launch { Loader.hideProgress() }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
