package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.renew.RenewResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class RenewContractVM (
        private val context: Context,
        private val mainRepository: MainRepository
) : ViewModel() {
    val TAG = javaClass.simpleName

    private var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<RenewResponse>()
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getJob(): Job? {
        return job
    }

    fun setJob(job: Job?) {
        this.job = job
    }


    fun getRenewContract(authToken: String,body: RequestBody) {

        // Each call replaces job without cancelling the earlier one, so onCleared only cancels the
        // most recent request.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getRenewContract(authToken,body)

            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")

                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val body = response.body()

                    // Only 200 counts as data: another 2xx status such as 204 posts
                    // response.message() as an error. A null body on a 200 throws at the !!, and
                    // that exception reaches exceptionHandler and ends in onError.
                    if (response.code() == 200) {
                        todoList.postValue(body!!)
                    } else {
                        val errorMessageStr = response.message() ?: "Unknown error"
                        errorMessage.postValue(errorMessageStr)
                    }
                } else {
                    // The error body stream is read once here. When Utill.parseErrorMessage
                    // returns null, the posted message falls back to the HTTP status text.
                    val errorBody = response.errorBody()?.string()
                    val errorMessageStr = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessageStr")
                    errorMessage.postValue(errorMessageStr ?: "An error occurred: ${response.message()}")
                }

                Loader.hideProgress()
            }
        }
    }


    /**
     * postValue lets this run from whatever thread the handler is called on. It also resets
     * loading and the Loader so the screen does not stay busy.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
        Loader.hideProgress()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
