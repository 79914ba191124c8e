package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.userslist.UserListJResponse
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class UsersListViewModel(
    private val context: Context,
    private val mainRepository: MainRepository)
        : ViewModel() {

    /**
     * Overwritten on every getUsersList call; onCleared cancels whichever job is stored last.
     */
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<UserListJResponse>()
    /**
     * Catches failures thrown inside the launched coroutine, including ones from the repository
     * call, and reports them through onError.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getUsersList(authToken: String, accept: String, requestBody: RequestBody) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getUsersList(authToken, accept, requestBody)
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName,"logout code: " + response.code())
                Log.e(javaClass.simpleName,"logout message: " + response.message())
                Log.e(javaClass.simpleName,"logout raw: " + response.raw())
                Log.e(javaClass.simpleName,"logout headers: " + response.headers())
                Log.e(javaClass.simpleName,"logout isSuccessful: " + response.isSuccessful)
                Log.e(javaClass.simpleName,"logout body: " + response.body())

                if (response.isSuccessful) {
                    val responseData = response.body()
                    // A null body fails this comparison too, so it is reported as "Unknown error"
                    // and never reaches the !! below.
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
                    // Prefers the parsed server message. If that is null, a 500 reply gives "An
                    // error occurred: Internal Server Error" from the reason phrase.
                    errorMessage.postValue(parsedMessage ?: "An error occurred: ${response.message()}")
                }
                // Placed after the if/else, so the loader is dismissed on both the success and
                // error paths.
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
