package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.tickets.TicketListJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketListViewModel(val context: Context, private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Holds only the most recently launched request, because each call to getUserTickets replaces
     * it, so onCleared cancels just that one.
     */
    var job : Job?= null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<TicketListJResponse>()
    /**
     * Receives exceptions thrown inside the launched coroutine, such as a failing repository call,
     * and posts them to errorMessage with an "Exception handled:" prefix.
     */
    val exceptionHandler = CoroutineExceptionHandler{_, throwable -> onError("Exception handled: ${throwable.localizedMessage}") }
    val loading = MutableLiveData<Boolean>()

    fun getUserTickets( authToken:String) {
        job = CoroutineScope(Dispatchers.IO +exceptionHandler).launch {
            val response = mainRepository.getUserTickets(authToken)
            withContext(Dispatchers.Main) {
                Log.e(this.javaClass.simpleName, "tickets code: ${response.code()}")
                Log.e(this.javaClass.simpleName, "tickets message: ${response.message()}")
                Log.e(this.javaClass.simpleName, "tickets raw: ${response.raw()}")
                Log.e(this.javaClass.simpleName, "tickets headers: ${response.headers()}")
                Log.e(this.javaClass.simpleName, "tickets isSuccessful: ${response.isSuccessful}")
                Log.e(this.javaClass.simpleName, "tickets body: ${response.body()}")
                if (response.isSuccessful) {
                    val ticket = response.body()
                    // A missing body, or one whose isSuccess is not true, counts as a failure even
                    // when the HTTP status is successful.
                    if (ticket != null && ticket.isSuccess == true) {
                        todoList.postValue(ticket)
                    } else {
                        val message = ticket?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }
                } else {

                    val errorBody = response.errorBody()?.string()
                    // This local shadows the errorMessage property, hence the
                    // this@TicketListViewModel qualifier below; when parsing yields null, the HTTP
                    // status message is used instead.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")

                    // Handle the error
                    this@TicketListViewModel.errorMessage.postValue(
                        errorMessage
                            ?: "An error occurred: ${response.message()}"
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
    }

}
