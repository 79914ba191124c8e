package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class AuditDetailsViewModel constructor(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<AuditDetailsJResponse>()
    var job: Job? = null
    val TAG = javaClass.simpleName

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getAuditDetails(authToken: String,accept:String,requestBody:RequestBody) {


        Log.e(TAG,"getAuditDetails accept: "+Constants.ACCEPT)

        // The Job is stored so onCleared can cancel it; the scope itself has no link to the
        // ViewModel lifecycle.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getAuditDetails(authToken,accept,requestBody)
            withContext(Dispatchers.Main) {
                Log.e(TAG,"API Response code: "+response.code())
                Log.e(TAG,"API Response message: "+response.message())
                Log.e(TAG,"API Response raw: "+response.raw())
                Log.e(TAG,"API Response headers: "+response.headers())
                Log.e(TAG,"API Response isSuccessful: "+response.isSuccessful)
                Log.e(TAG,"API Response body: "+response.body())

                if (response.isSuccessful) {
                    // Parse and post the response body if successful
                    val auditDetails = response.body()

                    // Only an explicit true flag counts as success; a null body or a null or false
                    // flag posts the body's message, or "Unknown error" when there is none.
                    if (auditDetails?.isSuccess == true) {
                        todoList.postValue(auditDetails)
                    } else {
                        // Post error message if success is not true
                        val message = auditDetails?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }

                } else {
                    // Capture error body and message from the API failure
                    val errorBody = response.errorBody()?.string()
                    val errorMessage = Utill.parseErrorMessage(errorBody)

                    // Log and display the error message
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    // If parseErrorMessage returns null, the fallback uses the HTTP reason text,
                    // e.g. a 404 with reason "Not Found" posts "An error occurred: Not Found".
                    this@AuditDetailsViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")

                }

                Loader.hideProgress()
            }
        }
    }

    /**
     * postValue is used because the exception handler can run on an IO worker thread rather than
     * Main.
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
