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

class MeetingConfirmVM(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {
    val TAG: String = javaClass.simpleName
    /**
     * Holds only the latest launch, so a second call overwrites it and onCleared cancels just that
     * most recent request.
     */
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CommonResponse>()
    /**
     * Catches whatever the launched coroutine throws, including from the repository call, and
     * routes the message to errorMessage.
     */
    val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            onError("Exception handled: ${throwable.localizedMessage}")
        }
    val loading = MutableLiveData<Boolean>()

    fun getMeetingConfirm(authToken: String, body: RequestBody) {
        // This scope is not tied to the ViewModel lifecycle, so stopping the request depends on
        // job and onCleared.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getMeetingConfirm(authToken, body)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body().toString()}")

                if (response.isSuccessful) {
                    // let also runs on a null body; isSuccess is then not true and the message
                    // falls back to "Unknown error".
                    response.body().let {
                        if (it?.isSuccess == true) {
                            todoList.postValue(it!!)
                        } else {
                            errorMessage.postValue(
                                it?.message ?: "Unknown error"
                            )
                        }
                    }
                } else {
                    // The error body stream can be read only once, so it is captured here before
                    // parsing.
                    val errorBody = response.errorBody()?.string()
                    // This local shadows the LiveData field, hence the this@ qualifier below; a
                    // null parse result falls back to the HTTP reason phrase.
                    val errorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@MeetingConfirmVM.errorMessage.postValue(
                        errorMessage ?: "An error occurred: ${response.message()}"
                    )
                }
                Loader.hideProgress()
            }
        }
    }

    /**
     * postValue lets this run from the background thread where the handler may be invoked.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        Loader.hideProgress()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
