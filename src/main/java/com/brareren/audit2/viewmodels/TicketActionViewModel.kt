package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.ticketaction.TicketActionResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class TicketActionViewModel(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {

    val todoList = MutableLiveData<TicketActionResponse>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Holds only the most recently launched request, because each call to doTicketAction replaces
     * it, so onCleared cancels only that one.
     */
    var job: Job? = null

    /**
     * Receives exceptions thrown inside the launched coroutine, such as a failing repository call,
     * and turns their message into an errorMessage value.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun doTicketAction(authToken: String, accept: String, requestBody: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.doTicketAction(authToken, accept, requestBody)
            withContext(Dispatchers.Main) {
                Log.e(this::class.java.simpleName, "getAllMovies code: ${response.code()}")
                Log.e(this::class.java.simpleName, "getAllMovies message: ${response.message()}")
                Log.e(this::class.java.simpleName, "getAllMovies raw: ${response.raw()}")
                Log.e(this::class.java.simpleName, "getAllMovies headers: ${response.headers()}")
                Log.e(this::class.java.simpleName, "getAllMovies isSuccessful: ${response.isSuccessful}")
                Log.e(this::class.java.simpleName, "getAllMovies body: ${response.body()}")

                if (response.isSuccessful) {
                    val responseData = response.body()
                    // A null body also fails this check, so it falls to the else branch and
                    // reports "Unknown error".
                    if (responseData?.isSuccess == true) {
                        todoList.postValue(responseData)
                    } else {
                        val message = responseData?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }
                } else {
                    val serverError = response.errorBody()?.string()
                    // This local name hides the LiveData field, which is why the next lines reach
                    // the field through this@TicketActionViewModel.
                    val errorMessage = Utill.parseErrorMessage(serverError)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@TicketActionViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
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
