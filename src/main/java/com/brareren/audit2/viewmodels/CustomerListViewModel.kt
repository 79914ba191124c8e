package com.brareren.audit2.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareren.audit2.R
import com.brareren.audit2.network.http.RetrofitCallback
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.customerByEmailId.CustomerByEmailIdResp
import com.brareren.audit2.utils.AuditTypes
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class CustomerListViewModel(
    private val context: Context,
    private val mainRepository: MainRepository,
) : ViewModel() {


    val TAG = javaClass.simpleName

    val errorMessage = MutableLiveData<String>()
    val todoList = MutableLiveData<CustomerByEmailIdResp>()
    var job: Job? = null


    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()


    fun getCustomerList(
        authToken: String, accept: String, email: String, category_id: String
    ) {

        Log.e(TAG, "getCustomerList called : " + job)
        // The coroutine ends as soon as enqueue returns, and the call and its callback proceed
        // asynchronously. Results are therefore sent with postValue, which may be called from any
        // thread.
        job = CoroutineScope(Dispatchers.IO).launch {
            Log.e(TAG, "getCustomerList called job : " + job)

            // category_id picks the audit type by exact string match: "1" maps to TM_CAPS_AUDIT,
            // and anything else, such as "2" or "01", maps to RM_CAPS_AUDIT.
            mainRepository.getCustomerDetailsByEmailId(
                authToken, accept, email, if (category_id == "1") AuditTypes.TM_CAPS_AUDIT else AuditTypes.RM_CAPS_AUDIT
            ).enqueue(object : RetrofitCallback<CustomerByEmailIdResp>() {
                override fun handleSuccess(
                    call: Call<CustomerByEmailIdResp>,
                    response: Response<CustomerByEmailIdResp>?,
                ) {
                    // response is declared nullable but asserted non-null here. A 2xx reply counts
                    // only when the body exists and reports isSuccess true; otherwise
                    // responseMessage, or Unknown error for a null body, is posted.
                    if (response!!.isSuccessful) {
                        val data = response.body()
                        if (data != null && data.isSuccess == true) todoList.postValue(data)
                        else {
                            errorMessage.postValue(data?.responseMessage ?: "Unknown error")
                        }

                    }else {
                            val errorBody = response.errorBody()?.string()
                            // Attempt error message extraction
                            val errorMessage = Utill.parseErrorMessage(errorBody)
                            Log.e("Error", "HTTP ${response.code()}: $errorMessage")
                            // Qualified because the local errorMessage string shadows the LiveData
                            // field; a null parse result falls back to the HTTP reason phrase.
                            this@CustomerListViewModel.errorMessage.postValue(
                                errorMessage ?: "An error occurred: ${response.message()}"

                            )

                    }
                    Loader.hideProgress()
                }

                override fun handleFailure(call: Call<CustomerByEmailIdResp>, t: Throwable) {
                    // Every failure, whatever the throwable, is shown as the request-timeout
                    // string resource, which is why context is kept.
                    errorMessage.postValue(context.resources.getString(R.string.error_request_timeout))
                    Loader.hideProgress()
                }
            })
        }
    }

    /**
     * Clears loading but, unlike the success and failure hooks, does not hide Loader.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
