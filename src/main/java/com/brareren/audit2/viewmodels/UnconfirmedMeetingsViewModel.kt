package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class UnconfirmedMeetingsViewModel(
    private val context: Context,
    private val mainRepository: MainRepository,
) : ViewModel() {

    val todoList = MutableLiveData<MeetingListByDatesJResponse>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    var job: Job? = null

    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    fun getUnconfirmAudits(authToken: String, accept: String, body: RequestBody) {

        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getUnconfirmAudits(authToken, accept, body)
            withContext(Dispatchers.Main) {

                Log.e(javaClass.simpleName, " unconfirmedaudits code: ${response.code()}")
                Log.e(javaClass.simpleName, " unconfirmedaudits message: ${response.message()}")
                Log.e(javaClass.simpleName, " unconfirmedaudits headers: ${response.headers()}")
                Log.e(
                    javaClass.simpleName,
                    " unconfirmedaudits isSuccessful: ${response.isSuccessful}"
                )
                Log.e(
                    javaClass.simpleName,
                    " unconfirmedaudits body: ${response.body().toString()}"
                )
                if (response.isSuccessful) {
                    val meeting = response.body()
                    // Comparing to true makes a null flag count as failure; for example, a 200
                    // response whose isSuccess is false posts that body's message, or "Unknown
                    // error" when the message is null.
                    if (meeting != null && meeting.isSuccess == true) {
                        todoList.postValue(meeting)
                    } else {
                        errorMessage.postValue(meeting?.message ?: "Unknown error")
                    }
                } else {
                    // The OkHttp error body can be read only once, so its text is taken here and
                    // handed to Utill.parseErrorMessage; a null result falls back to the HTTP
                    // status message.
                    val errorBody = response.errorBody()?.string()
                    val parsedError = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $parsedError")
                    errorMessage.postValue(parsedError ?: "An error occurred: ${response.message()}")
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
