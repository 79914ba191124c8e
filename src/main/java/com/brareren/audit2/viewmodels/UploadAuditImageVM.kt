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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class UploadAuditImageVM(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {
    var job : Job? = null
    val TAG: String = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    var todo_List : CommonResponse = CommonResponse()
    /**
     * Sends uncaught coroutine failures to onError, but uploadImageAudit does not install it, so
     * it only applies to a coroutine the caller builds with it.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    suspend fun uploadImageAudit(
        authToken: String?,
        accept: String,
        requestBody: RequestBody,
        id: String? = null
    ) {
            // Exceptions from this call are not caught here, so they reach the caller and skip the
            // hideProgress step below.
            val response = mainRepository.uploadImageAudit(authToken, accept, requestBody)

            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: ${response.code()}");
                Log.e(TAG, " message: ${response.message()}");
                Log.e(TAG, " raw: ${response.raw()}");
                Log.e(TAG, " headers: ${response.headers()}");
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}");
                Log.e(TAG, " body: ${response.body().toString()}");

                if (response.isSuccessful) {
                    val responseData = response.body()
                    // Comparing isSuccess with true makes a null flag count as a failure, the same
                    // as a null body.
                    if (responseData != null && responseData.isSuccess == true) {
                        todoList.postValue(response.body())
                        todo_List = response.body()!!
                    } else {
                        errorMessage.postValue(responseData?.message ?: "Unknown error")
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    // This local name hides the errorMessage LiveData, so the post below needs
                    // this@UploadAuditImageVM. When parsing gives null, the text falls back to the
                    // HTTP status message, e.g. "An error occurred: Not Found".
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    // Show user-friendly message
                    this@UploadAuditImageVM.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
                }
                Loader.hideProgress()
            }
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
