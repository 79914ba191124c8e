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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class AuditProcessVM constructor(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {
     var job: Job? = null
    /**
     * Because this is a supervisor, a child that fails with an exception does not cancel this
     * parent, so later auditProcess calls can still launch under it.
     */
    private val parentJob = SupervisorJob()
     val TAG = this.javaClass.simpleName

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun auditProcess(authToken: String, accept: String, requestbody: RequestBody) {
        // An earlier job is not cancelled here, so overlapping calls each run to completion and
        // each posts its own result; job refers only to the newest.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            val response = mainRepository.auditProcess(authToken, accept, requestbody)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(
                    TAG,
                    " isSuccessful: ${response.isSuccessful}"
                )
                Log.e(
                    TAG,
                    " body: ${response.body().toString()}"
                )
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result?.isSuccess == true) {
                        // Successful response
                        todoList.postValue(result)
                    }else{
                        // Reached when the body is null or its isSuccess is not true; the local
                        // name shadows the property, hence the qualified reference.
                        val errorMessage = result?.message ?: "Unknown error"
                        this@AuditProcessVM.errorMessage.postValue(errorMessage)
                    }

                } else {
                    // Handle HTTP error
                    val errorBody = response.errorBody()?.string()
                    // The error body is read once as a string; if parsing gives null, the message
                    // below falls back to the HTTP status text.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: ${errorMessage}")

                    this@AuditProcessVM.errorMessage.postValue(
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
        job?.cancel()
        parentJob.cancel()
    }
}
