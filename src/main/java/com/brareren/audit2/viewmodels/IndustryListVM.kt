package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.industrylist.IndustryListResponse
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

class IndustryListVM(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {

    var job: Job? = null
    val TAG = this::class.java.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<IndustryListResponse>()
    /**
     * Receives uncaught exceptions from the coroutine in getIndustryList, for example a network
     * failure, and reports them through onError.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }
    val loading = MutableLiveData<Boolean>()

    fun getIndustryList(authToken: String, accept: String, auditCategoryID: String){
        // The repository call runs off the main thread. Only the LiveData updates and loader
        // handling are moved to Dispatchers.Main by withContext.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getIndustryList(authToken, accept, auditCategoryID)
            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A null isSuccess counts as failure here. With HTTP 200 and isSuccess null,
                    // the body's message, or "Unknown error", is posted.
                    if (responseBody != null && responseBody.isSuccess == true) {
                        todoList.postValue(responseBody)
                    } else {
                        errorMessage.postValue(responseBody?.message ?: "Unknown error")
                    }
                } else {
                    val errorResp = response.errorBody()?.string()
                    val errorMsg = Utill.parseErrorMessage(errorResp)
                    Log.e("Error", "HTTP ${response.code()}: $errorMsg")
                    // The parsed error-body message wins. Otherwise the fallback reads, for
                    // example, "An error occurred: Not Found".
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

    /**
     * Cancels the request still in flight when the ViewModel is destroyed, so its result is not
     * delivered afterward.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
