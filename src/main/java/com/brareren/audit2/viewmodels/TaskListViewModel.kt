package com.brareren.audit2.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.tasklist.TaskListResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskListViewModel(private val mainRepository: MainRepository) : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<TaskListResponse>()
    var job: Job? = null
    /**
     * Installed in the launched scope so that a thrown exception is posted as a message instead of
     * escaping the coroutine.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()


    fun getTaskList(authToken: String, accept: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getTaskList(authToken, accept)
            withContext(Dispatchers.Main) {
                Log.e(this.javaClass.simpleName, " code: ${response.code()}")
                Log.e(this.javaClass.simpleName, " message: ${response.message()}")
                Log.e(this.javaClass.simpleName, " headers: ${response.headers()}")
                Log.e(this.javaClass.simpleName, " isSuccessful: ${response.isSuccessful}")
                Log.e(this.javaClass.simpleName, " body: ${response.body()}")

                if (response.isSuccessful) {
                    val userResponse = response.body()
                    // Comparing with true sends a null body as well as a false isSuccess to the
                    // else branch, where a missing message becomes "Unknown error".
                    if (userResponse?.isSuccess == true) {
                        todoList.postValue(userResponse)
                    } else {
                        errorMessage.postValue(userResponse?.message ?: "Unknown error")
                    }
                } else {
                    val errorString = response.errorBody()?.string()
                    val errorMessage = Utill.parseErrorMessage(errorString)
                    val errorMsg = "HTTP ${response.code()}: $errorMessage"
                    Log.e("Error", errorMsg)
                    // The local errorMessage shadows the field, so the qualified reference is
                    // needed to reach the LiveData. When parsing gives null, the posted text falls
                    // back to the HTTP status message.
                    this@TaskListViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")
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
