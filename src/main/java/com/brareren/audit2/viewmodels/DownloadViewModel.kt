package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class DownloadViewModel(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val TAG = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    /**
     * Holds the undecoded response stream, not parsed data; the observer must read and close it.
     */
    val todoList = MutableLiveData<ResponseBody>()
    var job: Job? = null

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun dowloadLatestApk(url: String) {
        // The request runs off the main thread on IO. Only the posting of results moves to
        // Dispatchers.Main.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.dowloadLatestApk(url)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: " + response.code())
                Log.e(TAG, " message: " + response.message())
                Log.e(TAG, " isSuccessful: " + response.isSuccessful)

                // A 2xx reply with a null body also takes the else branch. Its message then comes
                // from whatever parseErrorMessage makes of the error body, or else from the HTTP
                // status message.
                if (response.isSuccessful && response.body() != null) {
                    todoList.postValue(response.body())
                } else {
                    // The error body can be read as a string only once, so it is read here a
                    // single time and parsed.
                    val errorBody = response.errorBody()?.string()
                    val parsedMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $parsedMessage")
                    errorMessage.postValue(parsedMessage ?: "An error occurred: ${response.message()}")
                }
            }
        }
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
