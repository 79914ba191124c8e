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

class CreateCustomerVM(private val context: Context, private val mainRepository: MainRepository) :
    ViewModel() {
    var job: Job? = null
    val TAG = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Exceptions from the repository call never reach the main-thread block, so this handler is
     * the path that hides the loader in that case.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()
    /**
     * Overwrites job on every call, leaving any earlier request running but no longer tracked.
     */
    fun createCustomer(authToken: String, obj: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

            val response = mainRepository.createCustomer(authToken, obj)

            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // The safe call makes a null body count as a failure, the same as a body with
                    // isSuccess false.
                    if (responseBody?.isSuccess == true) {
                        todoList.postValue(response.body())
                    } else {
                        val errorMsg = responseBody?.message ?: "Unknown error"
                        errorMessage.postValue(errorMsg)
                    }
                } else {
                    // The error body is read once here as a string. A null parse result falls back
                    // to the reason phrase, e.g. "An error occurred: Not Found" for a 404 with an
                    // unparsable body.
                    val errorBodyString = response.errorBody()?.string()
                    val errorMessage = Utill.parseErrorMessage(errorBodyString)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@CreateCustomerVM.errorMessage.postValue(
                        errorMessage ?: "An error occurred: ${response.message()}"
                    )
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
        // Stops the pending request when the ViewModel is cleared.
        job?.cancel()
    }
}
