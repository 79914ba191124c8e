package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.taskusers.TaskUsersResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskUserListViewModel (
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Taken from the runtime class name, it labels each line of the response dump below.
     */
    val TAG: String = this.javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<TaskUsersResponse>()
    var job: Job? = null
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()

    fun getTaskUserList(authToken: String, accept: String, user_id: String, user_role: String) {
        // Each call replaces job with a new coroutine, so onCleared cancels only the latest
        // request.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getTaskUserList(authToken, accept, user_id, user_role)
            withContext(Dispatchers.Main) {
                Log.e(TAG, " code: ${response.code()}")
                Log.e(TAG, " message: ${response.message()}")
                Log.e(TAG, " raw: ${response.raw()}")
                Log.e(TAG, " headers: ${response.headers()}")
                Log.e(TAG, " isSuccessful: ${response.isSuccessful}")
                Log.e(TAG, " body: ${response.body()}")
                if (response.isSuccessful) {
                    val userResponse = response.body()
                    if (userResponse?.isSuccess == true) {
                        todoList.postValue(userResponse)
                    } else {
                        errorMessage.postValue(userResponse?.message ?: "Unknown error")
                    }
                } else {
                    // For a non-2xx status the error body is read as a string and handed to
                    // Utill.parseErrorMessage. If that yields null, the posted message becomes "An
                    // error occurred: " followed by the HTTP status message.
                    val errorString = response.errorBody()?.string()
                    val errorMessage = Utill.parseErrorMessage(errorString)
                    val errorMsg = "HTTP ${response.code()}: $errorMessage"
                    Log.e("Error", errorMsg)
                    // A qualified reference is required because the local errorMessage above
                    // shadows the LiveData field.
                    this@TaskUserListViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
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
