package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.notification.NotificationResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationListViewModel( val context: Context,
                                 private val mainRepository: MainRepository,

                                 ) : ViewModel() {
    val errorMessage :MutableLiveData<String?> =  MutableLiveData()
    val todoList = MutableLiveData<NotificationResponse?>()
    /**
     * Overwritten by each getNotification call; onCleared cancels only the job stored here.
     */
    var job: Job?=null

    /**
     * Catches exceptions the launched coroutine does not handle, such as a failing repository
     * request, and reports their localized message via onError.
     */
    val exceptionHandler = CoroutineExceptionHandler{ _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getNotification(authToken: String, accept: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getNotification(authToken,accept)
            withContext(Dispatchers.Main) {

                Log.e(javaClass.simpleName, " code: ${response.code()}")
                Log.e(javaClass.simpleName, " message: ${response.message()}")
                Log.e(javaClass.simpleName, " raw: ${response.raw()}")
                Log.e(javaClass.simpleName, " headers: ${response.headers()}")
                Log.e(javaClass.simpleName, " isSuccessful: ${response.isSuccessful}")
                Log.e(javaClass.simpleName, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val body = response.body()
                    // Requires both a successful HTTP response and the body's own isSuccess flag;
                    // for example, a successful response whose body has isSuccess false posts
                    // body.message, or "Unknown error" if that message is null.
                    if (body?.isSuccess == true) {
                        todoList.postValue(body)
                    } else {
                        errorMessage.postValue(body?.message ?: "Unknown error")
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    val errorMessage = Utill.parseErrorMessage(errorBody)

                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    // The local errorMessage holds the parsed text and hides the property, hence
                    // the qualified this@ reference; a null parse result falls back to "An error
                    // occurred: " plus the HTTP message.
                    errorMessage?.let {

                        this@NotificationListViewModel.errorMessage.postValue(it)
                    } ?: run {

                        this@NotificationListViewModel.errorMessage.postValue("An error occurred: ${response.message()}")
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
