/*
 * Sends an edited question as a RequestBody for the given id through MainRepository and reports
 * the result as LiveData. updateQuestion runs the call on IO, then on Main logs the reply. It
 * posts either the body to updatedQuestionResponse or a message to errorMessage before hiding the
 * Loader. An exception inside the launch goes to exceptionHandler and onError instead, and
 * onCleared cancels the last launched job.
 */
package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.addquestion.AddQuestionResponse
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

class UpdateQuestionViewModel (
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    /**
     * Set at construction, so every log line in updateQuestion carries the runtime class's simple
     * name.
     */
    val TAG =this.javaClass.simpleName

    val updatedQuestionResponse = MutableLiveData<AddQuestionResponse>()
    val loading = MutableLiveData<Boolean>()

    // Reports uncaught coroutine failures through onError
    val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    fun updateQuestion(
        authToken: String,
        accept: String,
        id : Int,
        custQuestionRequest: RequestBody
    ) {
        // Each call builds its own scope carrying the handler and replaces job, so only the newest
        // request is cancelled when the ViewModel is cleared.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.updateQuestion(authToken, accept,id, custQuestionRequest)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body().toString()}")
                if (response.isSuccessful) {
                    val responseObject = response.body()

                    // A null body counts as failure, so an HTTP 200 with no body posts "Unknown
                    // error".
                    if (responseObject?.isSuccess == true) {
                        updatedQuestionResponse.postValue(responseObject!!)
                    } else {
                        errorMessage.postValue(responseObject?.message ?: "Unknown error")
                    }

                } else {
                    val errorBody = response.errorBody()
                    val errorDetail = errorBody?.string()
                    // Shadows the errorMessage field; if parsing yields null, the post below falls
                    // back to the HTTP reason phrase.
                    val errorMessage = Utill.parseErrorMessage(errorDetail)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@UpdateQuestionViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
                }
                // Runs after both branches so the progress indicator closes either way.
                Loader.hideProgress()
            }
        }
    }
    private fun onError(message: String) {
        errorMessage.postValue(message)
        // Clears the progress indicator when the request threw, since the Main block that normally
        // hides it was skipped.
        Loader.hideProgress()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
