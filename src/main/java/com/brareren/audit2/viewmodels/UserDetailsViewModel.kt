package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.userdetails.UserDetailJResponse
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class UserDetailsViewModel(private val context: Context, private val mainRepository: MainRepository) : ViewModel() {

    val TAG = this.javaClass.simpleName
    /**
     * Replaced by each getUserDetails call, so onCleared cancels the most recently launched
     * request.
     */
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<UserDetailJResponse>()
    /**
     * Receives exceptions thrown inside the launched coroutine, such as a failed repository call,
     * and turns them into an errorMessage prefixed with "Exception handled: " via onError.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    val loading = MutableLiveData<Boolean>()


    fun getUserDetails(authToken: String, accept: String, requestBody: RequestBody) {
        Log.e(TAG, "getAuditDetails authToken present: ${authToken.isNotEmpty()}")
        Log.e(TAG, "getAuditDetails accept: ${Constants.ACCEPT}")
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getUserDetails(authToken, accept, requestBody)
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName,"API Response code: " + response.code())
                Log.e(javaClass.simpleName,"API Response message: " + response.message())
                Log.e(javaClass.simpleName,"API Response raw: " + response.raw())
                Log.e(javaClass.simpleName,"API Response headers: " + response.headers())
                Log.e(javaClass.simpleName,"API Response isSuccessful: " + response.isSuccessful)
                Log.e(javaClass.simpleName,"API Response body: " + response.body())

                if (response.isSuccessful) {
                    val responseData = response.body()
                    // The == true check also sends a null body to the else branch, where errorMsg
                    // becomes "Unknown error".
                    if (responseData?.isSuccess == true) {
                        todoList.postValue(responseData!!)
                    } else {
                        // Server returned success but indicated a logical error
                        val errorMsg = responseData?.message ?:"Unknown error"
                        errorMessage.postValue(errorMsg)
                    }
                } else {
                    // HTTP error
                    val errorJson = response.errorBody()?.string()
                    val parsedMessage = Utill.parseErrorMessage(errorJson)

                    Log.e("Error", "HTTP ${response.code()}: $parsedMessage")
                    // When parseErrorMessage yields null, the text falls back to the HTTP reason
                    // phrase, e.g. "An error occurred: Not Found" for a 404.
                    errorMessage.postValue(parsedMessage ?: "An error occurred: ${response.message()}")
                }

                // Runs after both branches, so the progress indicator is hidden whether the
                // request succeeded or not.
                Loader.hideProgress()
            }
        }
    }

    /**
     * Called only from exceptionHandler; it posts the message and hides progress in the same way
     * the end of the normal path does.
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
