package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.addquestion.AddQuestionResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class AddQuestionViewModel(
    private val context: Context,
    private val mainRepository: MainRepository
): ViewModel() {
    val TAG = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<AddQuestionResponse>()
    /**
     * Replaced on each addQuestion call, so onCleared cancels only the latest submission.
     */
    var job: Job? = null
    /**
     * If the repository throws, the code after the call never runs, making this the only place the
     * loader is hidden in that case.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun addQuestion(
        authToken: String,
        accept: String,
        custQuestionRequest: RequestBody
    ) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.addQuestion(authToken, accept,
                custQuestionRequest)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val data = response.body()
                    // Comparing with true treats a missing body the same as an explicit failure
                    // flag.
                    if (data?.isSuccess == true) {
                        todoList.postValue(data)
                    } else {
                        val errorMsg = data?.message ?: "Unknown error"
                        errorMessage.postValue(errorMsg)
                    }
                } else {
                    // The raw error body is read once here and handed to Utill.parseErrorMessage;
                    // a null result falls back to the HTTP status message.
                    val errorString = response.errorBody()?.string()
                    val parsedMessage = Utill.parseErrorMessage(errorString)
                    Log.e("Error", "HTTP ${response.code()}: $parsedMessage")

                    // Post the parsed error message (or fallback)
                    errorMessage.postValue(parsedMessage ?: "An error occurred: ${response.message()}")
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
        // The scope is created by hand rather than tied to the ViewModel, so this explicit cancel
        // is what stops a pending request.
        job?.cancel()
    }
}
