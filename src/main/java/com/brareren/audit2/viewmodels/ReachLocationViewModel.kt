package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.auditdetails.ReachedResponseModel
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class ReachLocationViewModel(private val context: Context, private val mainRepository: MainRepository) :
        ViewModel() {

    var job: Job? = null

    val todoList = MutableLiveData<ReachedResponseModel>()
    val errorMessage = MutableLiveData<String>()


    /**
     * Installed in the launched scope's context, it receives exceptions the coroutine does not
     * catch, such as a failing repository call; cancellation from onCleared is not reported here.
     */
    val exceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            onError("Exception handled: ${throwable.localizedMessage}")
        }

    val loading = MutableLiveData<Boolean>()

    fun getUserReached(authToken: String, body: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getUserReached(authToken, body)
            withContext(Dispatchers.Main) {

                Log.e(this.javaClass.simpleName, "logout code: " + response.code())
                Log.e(this.javaClass.simpleName, "logout message: " + response.message())
                Log.e(this.javaClass.simpleName, "logout raw: " + response.raw())
                Log.e(this.javaClass.simpleName, "logout headers: " + response.headers())
                Log.e(this.javaClass.simpleName, "logout isSuccessful: " + response.isSuccessful)
                Log.e(this.javaClass.simpleName, "logout body: " + response.body())

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // isSuccess is compared with true so that a null flag counts as failure; for
                    // example, HTTP 200 with isSuccess false and no message posts Unknown error.
                    if (responseBody != null && responseBody.isSuccess == true) {
                        todoList.postValue(responseBody)
                    } else {
                        val message = responseBody?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }
                } else {
                    // The raw error body is parsed by Utill; if that yields null, the HTTP status
                    // message is used instead, so a 404 with an unreadable body posts An error
                    // occurred: followed by the status text.
                    val errorBody = response.errorBody()?.string()
                    val parsedError = Utill.parseErrorMessage(errorBody)

                    Log.e("Error", "HTTP ${response.code()}: $parsedError")
                    errorMessage.postValue(parsedError ?: "An error occurred: ${response.message()}")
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
