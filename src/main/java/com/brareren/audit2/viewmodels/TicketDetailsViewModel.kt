package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.ticketdetails.TicketDetailJResponse
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketDetailsViewModel(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {

    val todoList = MutableLiveData<TicketDetailJResponse>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Only the latest request is kept here, and calling getTicketDetails again overwrites it.
     */
    var job: Job? = null
    val TAG: String = this::class.java.simpleName

    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getTicketDetails(authToken: String, accept: String, ticket_id: String) {
        Log.e(TAG, "getAuditDetails accept: ${Constants.ACCEPT}")
        Log.e(TAG, "getAuditDetails user_id: $ticket_id")
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getTicketDetails(authToken, accept, ticket_id)
            withContext(Dispatchers.Main) {
                Log.e(this::class.java.simpleName, "API Response code: ${response.code()}")
                Log.e(this::class.java.simpleName, "API Response message: ${response.message()}")
                Log.e(this::class.java.simpleName, "API Response raw: ${response.raw()}")
                Log.e(this::class.java.simpleName, "API Response headers: ${response.headers()}")
                Log.e(this::class.java.simpleName, "API Response isSuccessful: ${response.isSuccessful}")
                Log.e(this::class.java.simpleName, "API Response body: ${response.body()}")

                if (response.isSuccessful) {
                    val responseData = response.body()
                    // Comparing with true treats a missing body the same as an isSuccess of false.
                    if (responseData?.isSuccess == true) {
                        todoList.postValue(responseData)
                    } else {
                        // Handle API-level error
                        val message = responseData?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }
                } else {
                    // Process the server error and display the exact message
                    val serverError = response.errorBody()?.string()
                    val errorMessage = Utill.parseErrorMessage(serverError)

                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    // The qualified name is needed because the local errorMessage above hides the
                    // LiveData field.
                    this@TicketDetailsViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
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
        // Stops the latest request if it is still running when the ViewModel is cleared, so its
        // main-thread block does not run afterwards.
        job?.cancel()
    }
}
