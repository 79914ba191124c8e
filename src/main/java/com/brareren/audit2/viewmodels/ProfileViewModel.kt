package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.profile.ProfileJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ProfileViewModel(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<ProfileJResponse>()
    /**
     * Each getProfile call overwrites this, so onCleared cancels only the most recent request.
     */
    var job: Job? = null

    /**
     * Receives exceptions the launched coroutine throws, such as a failing repository call;
     * cancellation never reaches it, so a cancelled request does not hide the loader.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getProfile(authToken: String, accept: String, requestBody: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getProfile(authToken, accept, requestBody)
            withContext(Dispatchers.Main) {
                Log.e(this.javaClass.simpleName, "getMyProfile code: " + response.code())
                Log.e(this.javaClass.simpleName, "getMyProfile message: " + response.message())
                Log.e(this.javaClass.simpleName, "getMyProfile raw: " + response.raw())
                Log.e(this.javaClass.simpleName, "getMyProfile headers: " + response.headers())
                Log.e(this.javaClass.simpleName, "getMyProfile isSuccessful: " + response.isSuccessful)
                Log.e(this.javaClass.simpleName, "getMyProfile body: " + response.body())

                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body or an isSuccess that is false or null both take the error
                    // branch; a null body posts "Unknown error".
                    if (body?.isSuccess == true) {
                        todoList.postValue(body)
                    } else {
                        errorMessage.postValue(body?.message ?: "Unknown error")
                    }
                } else {
                    val rawError = response.errorBody()?.string()
                    val cleanMsg = Utill.parseErrorMessage(rawError)
                    Log.e("Error", "HTTP ${response.code()}: $cleanMsg")
                    // When parsing yields null, the reason phrase is used: a 404 with message Not
                    // Found posts "An error occurred: Not Found".
                    errorMessage.postValue(cleanMsg ?: "An error occurred: ${response.message()}")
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
