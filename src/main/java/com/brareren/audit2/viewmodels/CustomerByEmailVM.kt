package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.R
import com.brareren.audit2.network.http.RetrofitCallback
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.customerByEmailId.CustomerByEmailIdResp
import com.brareren.audit2.utils.Utill
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class CustomerByEmailVM (
    private val context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {

    var job: Job? = null
    val TAG = javaClass.simpleName
    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CustomerByEmailIdResp>()

    // Reports uncaught coroutine failures as an error message
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    val loading = MutableLiveData<Boolean>()

    fun getCustomerDetailsByEmailId(authToken: String, accept: String, email: String, userType: String) {
        // enqueue returns at once, so the coroutine ends right after scheduling the request, and
        // the enqueued call then runs on its own outside job.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            mainRepository.getCustomerDetailsByEmailId(authToken, accept, email, userType)
                .enqueue(object : RetrofitCallback<CustomerByEmailIdResp>() {
                    override fun handleSuccess(call: Call<CustomerByEmailIdResp>, response: Response<CustomerByEmailIdResp>?) {
                        if (response!!.isSuccessful) {
                            response.body()?.let { commonResponse ->
                                if (commonResponse.isSuccess == true) {
                                    todoList.postValue(commonResponse)
                                } else {
                                    // For example, isSuccess=false with responseMessage "Not
                                    // found" posts "Not found", while a null responseMessage posts
                                    // "Unknown error".
                                    val errorMessage = commonResponse.responseMessage ?: "Unknown error"
                                    errorMessage.let {
                                        this@CustomerByEmailVM.errorMessage.postValue(it)
                                    }
                                }
                            } ?: run {
                                this@CustomerByEmailVM.errorMessage.postValue("Unknown error")
                            }
                        } else {
                            val errorBody = response.errorBody()?.string()
                            // When parsing the raw error body gives null, the message falls back
                            // to the HTTP status text.
                            val extractedMessage = Utill.parseErrorMessage(errorBody)
                            Log.e("Error", "HTTP ${response.code()}: $extractedMessage")
                            this@CustomerByEmailVM.errorMessage.postValue(extractedMessage ?: "An error occurred: ${response.message()}")
                        }
                        // Runs after every handled response, success or error. handleFailure does
                        // not touch loading.
                        loading.postValue(false)
                    }

                    override fun handleFailure(call: Call<CustomerByEmailIdResp>, t: Throwable) {
                        // Every failure, whatever the throwable, is shown as the same timeout
                        // text, because t is not inspected.
                        errorMessage.postValue(context.resources.getString(R.string.error_request_timeout))
                    }
                })
        }
    }

    private fun onError(message: String) {
        // Only posts the message. No loader or loading flag is changed here.
        errorMessage.postValue(message)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
