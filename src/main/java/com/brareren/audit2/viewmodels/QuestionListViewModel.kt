package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.questionlist.QuestionListJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class QuestionListViewModel(private val context: Context,
                            private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Replaced on each getQuestionList call, so onCleared can cancel only the most recent launch.
     */
    var job: Job? = null
    val TAG: String = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<QuestionListJResponse>()
    /**
     * Turns an exception thrown in the launched coroutine, such as one from the repository call,
     * into an errorMessage post instead of letting it propagate.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getQuestionList(authToken: String, body: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getQuestionList(authToken, body)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body())
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // isSuccess is compared to true, so a null flag counts as failure. For
                    // example, HTTP 200 with isSuccess false and no message posts Unknown error.
                    if (responseBody != null && responseBody.isSuccess == true) {
                        // API call was successful, post the data
                        todoList.postValue(responseBody!!)
                    } else {
                        // API call failed, post the error message
                        val errorMessage = responseBody?.message ?: "Unknown error"
                        this@QuestionListViewModel.errorMessage.postValue(errorMessage)
                    }
                } else {
                    val errorJson = response.errorBody()
                    // If the error body is missing or the parser returns null, the HTTP reason
                    // phrase is used instead. For example, a 500 with reason Internal Server Error
                    // posts An error occurred: Internal Server Error.
                    val errorMessage = Utill.parseErrorMessage(errorJson?.string())
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    // Show or handle error to the user
                    this@QuestionListViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")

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
