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

class RaiseComplaintVM(private val context: Context,
                       private val mainRepository: MainRepository) : ViewModel(){
    /**
     * Holds only the job from the latest getRaiseComplaint call, because each call overwrites it.
     */
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Catches exceptions the launched coroutine throws and hands their message to onError.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getRaiseComplaint(authToken: String, body: RequestBody) {
        // The scope is created here rather than taken from the ViewModel, so cancellation depends
        // on job being cancelled in onCleared.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getRaiseComplaint(authToken, body)
            withContext(Dispatchers.Main) {
                // Inside withContext the receiver is the coroutine scope, so the tag is that
                // scope's class name rather than RaiseComplaintVM.
                Log.e(this.javaClass.simpleName, "logout code: " + response.code())
                Log.e(this.javaClass.simpleName, "logout message: " + response.message())
                Log.e(this.javaClass.simpleName, "logout raw: " + response.raw())
                Log.e(this.javaClass.simpleName, "logout headers: " + response.headers())
                Log.e(this.javaClass.simpleName, "logout isSuccessful: " + response.isSuccessful)
                Log.e(this.javaClass.simpleName, "logout body: " + response.body())
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A null body, or an isSuccess that is false or null, falls to the else
                    // branch, which posts the body's message or Unknown error.
                    if (responseBody != null && responseBody.isSuccess == true) {
                        // API call was successful, post the data
                        todoList.postValue(responseBody!!)
                    } else {
                        // API call failed, post the error message
                        val errorMessage = responseBody?.message ?: "Unknown error"
                        this@RaiseComplaintVM.errorMessage.postValue(errorMessage)
                    }
                } else {
                    val errorJson = response.errorBody()
                    // The parsed error text is posted when present. Otherwise the fallback message
                    // is built from response.message().
                    val errorMessage = Utill.parseErrorMessage(errorJson?.string())
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    // Show or handle error to the user
                    this@RaiseComplaintVM.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")

                }
                // Reached after both HTTP branches, so the progress is hidden whether the call
                // succeeded or failed.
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
