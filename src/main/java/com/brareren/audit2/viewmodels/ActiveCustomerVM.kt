package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.notrenew_customers.NotRenewedCustomersJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveCustomerVM(
    private val context: Context,
    private val mainRepository: MainRepository
): ViewModel() {
    val TAG = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<NotRenewedCustomersJResponse>()
    /**
     * Holds only the most recent launch; a second call replaces it, and onCleared cancels just
     * that one.
     */
    var job: Job? = null
    /**
     * Catches exceptions thrown by the repository call; the withContext block is then skipped, so
     * onError has to hide the progress itself.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getActiveCustomerList(
        authToken: String,
        accept: String,
        user_id: String,
        user_role: String,
        regionId: String,
        category_id: String
    ) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getActiveCustomerList(authToken, accept,
                user_id, user_role, regionId, category_id)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val data = response.body()
                    // A null body and an isSuccess of false both fall to the else branch, which
                    // posts "Unknown error" when the body or its message is null.
                    if (data?.isSuccess == true) {
                        todoList.postValue(data)
                    } else {
                        val errorMsg = data?.message ?: "Unknown error"
                        errorMessage.postValue(errorMsg)
                    }
                } else {
                    val errorString = response.errorBody()?.string()
                    // If parseErrorMessage yields null, the posted text uses the HTTP reason
                    // phrase, e.g. a 404 with message Not Found gives "An error occurred: Not
                    // Found".
                    val parsedMessage = Utill.parseErrorMessage(errorString)
                    Log.e("Error", "HTTP ${response.code()}: $parsedMessage")

                    // Post the parsed error message (or fallback)
                    errorMessage.postValue(parsedMessage ?: "An error occurred: ${response.message()}")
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
