package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.notrenew_customers.NotRenewedCustomersResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NonContractCustomerListVM (
    private val context: Context,
    private val mainRepository: MainRepository,

    ) : ViewModel() {
    val TAG = javaClass.simpleName
    val errorMessage :MutableLiveData<String?> =  MutableLiveData()
    val todoList = MutableLiveData<NotRenewedCustomersResponse?>()
    /**
     * Holds only the most recently launched request, so onCleared cancels that one.
     */
    var job: Job?=null

    /**
     * Installed in the launch context, so an exception thrown by the repository call or the
     * response handling goes to onError instead of propagating.
     */
    val exceptionHandler = CoroutineExceptionHandler{ _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getNotRenewedCustomers(authToken: String, accept: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getNotRenewedCustomers(authToken,accept)
            withContext(Dispatchers.Main) {

                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body and a false isSuccess flag both fall to the else branch; a null
                    // body posts "Unknown error".
                    if (body?.isSuccess == true) {
                        todoList.postValue(body)
                    } else {
                        errorMessage.postValue(body?.message ?: "Unknown error")
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    // This local shadows the errorMessage property, so the LiveData must be
                    // reached through this@NonContractCustomerListVM below; when parsing yields
                    // null, the HTTP status message is posted instead.
                    val errorMessage = Utill.parseErrorMessage(errorBody)

                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    errorMessage?.let {

                        this@NonContractCustomerListVM.errorMessage.postValue(it)
                    } ?: run {

                        this@NonContractCustomerListVM.errorMessage.postValue("An error occurred: ${response.message()}")
                    }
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
