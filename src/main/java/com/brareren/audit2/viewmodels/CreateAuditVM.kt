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

class CreateAuditVM(private val context: Context, private val mainRepository: MainRepository) :
    ViewModel() {
    var job: Job? = null
    val TAG = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Catches anything the launched coroutine throws, such as a failed network call, and sends it
     * through onError so the loader is still hidden.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()
    /**
     * Each call replaces job, so only the latest request can be cancelled.
     */
    fun getCreateAudit(authToken: String, accept: String, requestBody: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

            val response = mainRepository.getCreateAudit(authToken, accept, requestBody)

            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // An HTTP success is not enough on its own: the body's isSuccess flag must
                    // also be true, and a null body falls to the else branch. For example, a 200
                    // whose body has a null message posts "Unknown error".
                    if (responseBody?.isSuccess == true) {
                        todoList.postValue(response.body())
                    } else {
                        val errorMsg = responseBody?.message ?: "Unknown error"
                        errorMessage.postValue(errorMsg)
                    }
                } else {
                    val errorBodyString = response.errorBody()?.string()
                    // This local name shadows the LiveData property, which is why the post below
                    // needs the this@ qualifier.
                    val errorMessage = Utill.parseErrorMessage(errorBodyString)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@CreateAuditVM.errorMessage.postValue(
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
        // Cancels the most recent request so its result is not posted after the ViewModel is
        // cleared.
        job?.cancel()
    }
}
