package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.auditQuesAns.AuditQuesAnsJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class QuestionAnsListVM(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val TAG=this.javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<AuditQuesAnsJResponse>()
    /**
     * Only the latest auditQuesProcessAns launch is kept here, since each call replaces it.
     */
    var job: Job? = null

    /**
     * Cancellation exceptions bypass this handler, so only real failures are posted as "Exception
     * handled: …" messages.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun auditQuesProcessAns(authToken: String, body: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.auditQuesProcessAns(authToken, body)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body())

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // Both an HTTP-successful response with a null body and a body reporting
                    // failure are treated as errors.
                    if (responseBody?.isSuccess == true) {
                        todoList.postValue(responseBody)
                    } else {
                        errorMessage.postValue(responseBody?.message ?: "Unknown error")
                    }
                } else {
                    // string() consumes the error body, so it is read once here and passed on; a
                    // missing error body passes null.
                    val rawError = response.errorBody()?.string()
                    val cleanMsg = Utill.parseErrorMessage(rawError)
                    Log.e("Error", "HTTP ${response.code()}: $cleanMsg")
                    // Falls back to the HTTP reason phrase when parseErrorMessage returns null,
                    // for example "An error occurred: Internal Server Error".
                    errorMessage.postValue(cleanMsg ?: "An error occurred: ${response.message()}")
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
    }
}
