package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.customerdetails.CustomerDetailJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class CustomerDetailsVM(
    private val context: Context,
    private val mainRepository: MainRepository,
) : ViewModel() {


    val TAG = javaClass.simpleName

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CustomerDetailJResponse>()
    /**
     * Holds only the most recently launched request; each call to getCustomerDetails overwrites
     * it, so onCleared cancels just that one.
     */
    var job: Job? = null


    /**
     * Catches exceptions thrown by the repository call or the response handling, so observers
     * receive them as text instead of the app crashing.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }


    val loading = MutableLiveData<Boolean>()

    fun getCustomerDetails(
        authToken: String,
        accept: String,
        requestBody: RequestBody,
    ) {
        // Uses its own scope rather than the ViewModel's, so this work is stopped only through
        // job.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getCustomerDetails(authToken, accept, requestBody)
            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " raw: " + response.raw())
                Log.e(TAG, " headers: " + response.headers())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)
                Log.e(TAG, " body: " + response.body().toString())

                if (response.isSuccessful) {
                    val data = response.body()
                    // A 2xx status is not enough: the body must also exist and report isSuccess
                    // true. A null body yields Unknown error, and a body with isSuccess false or
                    // null yields its message.
                    if (data != null && data.isSuccess == true)
                        todoList.postValue(data)
                    else {
                        errorMessage.postValue(data?.message ?: "Unknown error")
                    }

                }else {
                        // The error body is read into a string once here, since an OkHttp response
                        // body can be consumed only once.
                        val errorBody = response.errorBody()?.string()
                        // Attempt error message extraction
                        val errorMessage = Utill.parseErrorMessage(errorBody)
                        Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                        // The local errorMessage string shadows the LiveData field, hence the
                        // qualified reference; a null parse result falls back to the HTTP reason
                        // phrase.
                        this@CustomerDetailsVM.errorMessage.postValue(
                            errorMessage ?: "An error occurred: ${response.message()}"

                        )

                }
                Loader.hideProgress()
            }
        }
    }

    /**
     * Reached through exceptionHandler; it hides the progress itself because the exception skipped
     * the normal hideProgress call.
     */
    private fun onError(message: String) {

        errorMessage.postValue(message)

        Loader.hideProgress()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }


}
