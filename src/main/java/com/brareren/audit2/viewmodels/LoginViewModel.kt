package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.login.LoginJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class LoginViewModel(
    private val context: Context,
    private val mainRepository: MainRepository,
) : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    /**
     * Set only when the HTTP status is successful and the body's isSuccess flag is true.
     */
    val todoList = MutableLiveData<LoginJResponse>()
    /**
     * Holds only the latest launch, so a second login call replaces the reference and onCleared
     * cancels just that one.
     */
    var job: Job? = null
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>(true)

    fun login(accept: String, requestBody: RequestBody) {
        // A new scope, not tied to the ViewModel, which is why the job is kept and cancelled in
        // onCleared.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response =
                mainRepository.login(accept = accept, requestBody = requestBody)
            withContext(Dispatchers.Main) {
                Log.e(this.javaClass.simpleName, " code: " + response.code())
                Log.e(this.javaClass.simpleName, " message: " + response.message())
                Log.e(this.javaClass.simpleName, " raw: " + response.raw())
                Log.e(this.javaClass.simpleName, " headers: " + response.headers().names())
                Log.e(this.javaClass.simpleName, " isSuccessful: " + response.isSuccessful)
                Log.e(this.javaClass.simpleName, " body present: " + (response.body() != null))

                if (response.isSuccessful) {
                    val loginResponse = response.body()
                    // A 2xx reply can still fail here: a null body or isSuccess false posts the
                    // body's message, or "Unknown error" when that is null.
                    if (loginResponse?.isSuccess == true) {
                        todoList.postValue(loginResponse)
                    } else {
                        val errorMsg = loginResponse?.message ?: "Unknown error"
                        errorMessage.postValue(errorMsg)
                    }
                } else {
                    // Handle non-successful responses (e.g., 401 Unauthorized)
                    val errorBody = response.errorBody()?.string()
                    // When no message can be extracted (null result), the fallback uses the HTTP
                    // status message instead.
                    val extractedErrorMessage = Utill.parseErrorMessage(errorBody)
                    Log.e("Error", "HTTP ${response.code()}: $extractedErrorMessage")
                    errorMessage.postValue(
                        extractedErrorMessage ?: "An error occurred: ${response.message()}"
                    )
                }
                // Runs after either branch so the progress indicator closes on both business and
                // HTTP failures.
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
