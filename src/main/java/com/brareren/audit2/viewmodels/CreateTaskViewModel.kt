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
import okhttp3.RequestBody

class CreateTaskViewModel(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Holds only the latest launch, so a second createTask call replaces it and onCleared cancels
     * just that one.
     */
    var job: Job? = null
    val TAG = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()

    // Reports uncaught coroutine failures as an error message
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    val loading = MutableLiveData<Boolean>()

    fun createTask(aauthToken: String, accept: String, requestBody: RequestBody) {
        // A new scope is built on each call and is tied to the ViewModel only through job.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.createTask(aauthToken,accept,requestBody)
            withContext(Dispatchers.Main) {
                Log.e(TAG," code: "+response.code())
                Log.e(TAG," message: "+response.message())
                Log.e(TAG," raw: "+response.raw())
                Log.e(TAG," headers: "+response.headers())
                Log.e(TAG," isSuccessful: "+response.isSuccessful)
                Log.e(TAG," body: "+response.body())
                if (response.isSuccessful) {
                    response.body()?.let { commonResponse ->
                        if (commonResponse.isSuccess == true) {
                            todoList.postValue(commonResponse)
                        } else {
                            // For example, a body with isSuccess=false and message=null posts
                            // "Unknown error".
                            val errorMessage = commonResponse.message ?: "Unknown error"
                            errorMessage.let {
                                this@CreateTaskViewModel.errorMessage.postValue(it)
                            }
                        }
                    } ?: run {
                        this@CreateTaskViewModel.errorMessage.postValue("Unknown error")
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    // When the error body text cannot be parsed into a message and this yields
                    // null, the fallback built from response.message() is posted instead.
                    val extractedMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $extractedMessage")
                    this@CreateTaskViewModel.errorMessage.postValue(extractedMessage ?: "An error occurred: ${response.message()}")
                }
                // Hides the loader on every branch that finishes normally; if the coroutine
                // throws, onError hides it instead.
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
