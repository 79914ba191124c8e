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

class AllUsersListViewModel constructor(
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<UserListJResponse>()
    var job: Job? = null

    /**
     * Catches anything the launched coroutine throws, such as a failed network call inside the
     * repository, so the failure becomes an errorMessage post instead of an uncaught crash.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()

    fun getAllUsersList(authToken: String,accept:String,userRegion:String,auditCategory:String) {

        // The scope is created here rather than tied to the ViewModel, so cancellation relies on
        // the stored job; a second call replaces the reference, leaving only the latest request
        // cancellable from onCleared.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getAllUsersList(authToken,accept,userRegion,auditCategory)
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName,"logout code: "+response.code())
                Log.e(javaClass.simpleName,"logout message: "+response.message())
                Log.e(javaClass.simpleName,"logout raw: "+response.raw())
                Log.e(javaClass.simpleName,"logout headers: "+response.headers())
                Log.e(javaClass.simpleName,"logout isSuccessful: "+response.isSuccessful)
                Log.e(javaClass.simpleName,"logout body: "+response.body())

                if (response.isSuccessful) {
                    // Parse and post the response body if successful
                    val userList = response.body()

                    // A null body and a false or null isSuccess flag both fall to the error
                    // branch; with no body at all the posted message is "Unknown error".
                    if (userList?.isSuccess == true) {
                        todoList.postValue(userList)
                    } else {
                        // Post error message if success is not true
                        val message = userList?.message ?: "Unknown error"
                        errorMessage.postValue(message)
                    }

                } else {
                    // Capture error body and message from the API failure
                    val errorBody = response.errorBody()?.string()
                    // This local name shadows the LiveData field, which is why the post below is
                    // qualified with this@AllUsersListViewModel.
                    val errorMessage = Utill.parseErrorMessage(errorBody)

                    // Log and display the error message
                    Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                    this@AllUsersListViewModel.errorMessage.postValue(errorMessage ?: "An error occurred: ${response.message()}")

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
