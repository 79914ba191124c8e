package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.regionlist.RegionListResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegionListViewModel(private val context: Context, private val mainRepository: MainRepository) :
        ViewModel() {

    var job: Job? = null

    val todoList = MutableLiveData<RegionListResponse>()
    val errorMessage = MutableLiveData<String>()


    val exceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            onError("Exception handled: ${throwable.localizedMessage}")
        }

    val loading = MutableLiveData<Boolean>()

    /**
     * authToken and accept are passed unchanged to the repository, and the job field is replaced
     * on each call.
     */
    fun getRegionList(authToken: String,accept: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getRegionList(authToken,accept)
            withContext(Dispatchers.Main) {

                Log.e(this.javaClass.simpleName, "logout code: " + response.code())
                Log.e(this.javaClass.simpleName, "logout message: " + response.message())
                Log.e(this.javaClass.simpleName, "logout raw: " + response.raw())
                Log.e(this.javaClass.simpleName, "logout headers: " + response.headers())
                Log.e(this.javaClass.simpleName, "logout isSuccessful: " + response.isSuccessful)
                Log.e(this.javaClass.simpleName, "logout body: " + response.body())


                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.isSuccess == true) {
                        todoList.postValue(responseBody)
                    } else {
                        // A successful HTTP response with a null body, or with isSuccess false or
                        // null, lands here and falls back to Unknown error when no message is
                        // present.
                        val message = responseBody?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    val parsedError = Utill.parseErrorMessage(errorBody)

                    Log.e("Error", "HTTP ${response.code()}: $parsedError")
                    errorMessage.postValue(parsedError ?: "An error occurred: ${response.message()}")
                }
                // Runs after both branches, so the loader is hidden for success, server-reported
                // failure and HTTP error alike; onError does the same for exceptions.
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
