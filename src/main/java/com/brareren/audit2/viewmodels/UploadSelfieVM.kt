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

class UploadSelfieVM(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {
    /**
     * Holds only the latest launch, so after a second call an earlier upload that is still running
     * is no longer referenced.
     */
    var job : Job? = null
    val TAG: String = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Catches exceptions thrown inside the launched coroutine, such as a failed network call, and
     * passes them to onError so the loader is still hidden.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()


    fun uploadAuditSelfie(
        authToken: String,
        body: RequestBody
    ){
        // This scope is standalone and not tied to the ViewModel, so cancelling the work on clear
        // relies on job.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

            val response = mainRepository.uploadAuditSelfie(authToken, body)

            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: ${response.code()}");
                Log.e(TAG, " message: ${response.message()}");
                Log.e(TAG, " raw: ${response.raw()}");
                Log.e(TAG, " headers: ${response.headers()}");
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}");
                Log.e(TAG, " body: ${response.body().toString()}");

                if (response.isSuccessful) {
                    val responseData = response.body()
                    if (responseData != null && responseData.isSuccess == true) {
                        todoList.postValue(response.body())
                    } else {
                        errorMessage.postValue(responseData?.message ?: "Unknown error")
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    // This local name hides the LiveData property, so the qualified reference
                    // below posts to the property and falls back to the HTTP status message when
                    // parsing gives null.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    // Show user-friendly message
                    this@UploadSelfieVM.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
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
