package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.getallsaveddata.GetAllSavedDataResponse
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

class GetAllSavedDataVM(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {

    var job: Job? = null
    val TAG = this::class.java.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<GetAllSavedDataResponse>()
    /**
     * Catches exceptions thrown inside coroutines launched with it, such as a failed network call
     * in the repository, and turns them into an errorMessage post instead of letting them
     * propagate.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }
    val loading = MutableLiveData<Boolean>()

    fun getAllSavedData(authToken: String, accept: String, requestBody: RequestBody){
        // A new scope is built on each call with exceptionHandler attached, so failures here go to
        // onError. The Job is stored so onCleared can cancel it.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getAllSavedData(authToken, accept, requestBody)
            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // Comparing isSuccess with true sends both false and null to the error branch.
                    // For example, HTTP 200 with isSuccess false and no message posts "Unknown
                    // error".
                    if (responseBody != null && responseBody.isSuccess == true) {
                        todoList.postValue(responseBody)
                    } else {
                        errorMessage.postValue(responseBody?.message ?: "Unknown error")
                    }
                } else {
                    val errorResp = response.errorBody()?.string()
                    val errorMsg = Utill.parseErrorMessage(errorResp)
                    Log.e("Error", "HTTP ${response.code()}: $errorMsg")
                    // If parseErrorMessage yields null, the HTTP status text is used instead.
                    errorMessage.postValue(errorMsg ?: "An error occurred: ${response.message()}")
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
