/*
 * Turns Retrofit outcomes into the two abstract callbacks that subclasses implement. Failures
 * reach handleFailure as a Throwable whose message is display text and whose cause's message is a
 * code: the HTTP status, "0" for I/O errors or "-1" for other exceptions. Only unsuccessful HTTP
 * responses are retried, after a two-second delay, and only when itShouldRetry is set. The
 * companion extension reads an error body separately from this flow.
 */
package com.brareren.audit2.network.http

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.brareren.audit2.R
import com.brareren.audit2.utils.getStringFromAppContext
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RetrofitCallback<T>(private var itShouldRetry: Boolean = false, private var maxRetryCount: Int = 0) : Callback<T> {
    private val TAG = RetrofitCallback::class.java.toString()
    /**
     * Shared by every clone of the call, because the same callback instance is re-enqueued. It is
     * never reset, so reusing an instance for another request starts from the earlier count.
     */
    private val retryCount: AtomicInteger = AtomicInteger(0)

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e(TAG, "RetrofitCallback onFailure Throwable $t")
        val message: Throwable
        // IOException, which includes timeouts, maps to the no-connection text with code "0". Any
        // other throwable maps to the generic text with code "-1".
        if (t is IOException) {
            message = Throwable(
                getStringFromAppContext(R.string.no_internet_connection),
                Throwable("0")
            )
            handleFailure(call, message)
        } else {
            message = Throwable(
                getStringFromAppContext(R.string.something_went_wrong),
                Throwable("-1")
            )
            handleFailure(call, message)
        }

    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val resource = response.raw().request.url
        val endOfServiceTime = Date()
        Log.i("http", "endService $resource : " + endOfServiceTime.time)
        if (response.isSuccessful) {
            handleSuccess(call, response)
        } else {
            // Because && short-circuits, the counter only moves when retrying is enabled. With
            // maxRetryCount 2, failures one and two retry (count 1, 2), and the third (count 3)
            // reports failure, so the request is sent at most three times.
            if(itShouldRetry && retryCount.incrementAndGet() <= maxRetryCount) {
                retryCall(call)
            } else {
                // Stays empty when the body is missing (the !! throws), is not JSON, or has
                // neither "errors" nor a "message" field, since each case throws and is caught
                // below. An "errors" array takes priority over "message".
                var message = ""
                try {
                    val errorBodyString = response.errorBody()!!.string()
                    val jObjError: JSONObject = JSONObject(errorBodyString)
                    Log.i("errorBody", "errorBody $jObjError")
                    if (jObjError.has("errors")) {
                        message = parseErrors(jObjError)
                    } else {
                        message = jObjError.getString("message")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                // For example, a 422 response with body {"errors":["a","b"]} yields a Throwable
                // with message "a,b" whose cause has message "422".
                val code = response.code().toString()
                val errorCodeWrapper = Throwable(code)
                val retrofitException = Throwable(message, errorCodeWrapper)
                handleFailure(call, retrofitException)
            }
        }
    }

    /**
     * A Retrofit Call can run only once, so a clone is enqueued instead. It uses this same
     * callback, so its outcome returns through onResponse and shares retryCount.
     */
    private fun retryCall(call: Call<T>) {
        try {
            // Waits 2 seconds on the main looper, without blocking the calling thread, before re-enqueuing.
            Handler(Looper.getMainLooper()).postDelayed({
                Log.i("http", "retryingService${retryCount.get()}/${maxRetryCount}  Retrying...")
                call.clone().enqueue(this)
            }, TimeUnit.SECONDS.toMillis(2))
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the toString of each element with commas, so object elements appear as their JSON
     * text. An empty array gives an empty string.
     */
    private fun parseErrors(errorBody: JSONObject): String {
        val jsonArray = errorBody.getJSONArray("errors")
        val errorsList: MutableList<String> = ArrayList()
        for (index in 0 until jsonArray.length()) {
            errorsList.add(jsonArray[index].toString())
        }
        val message = TextUtils.join(",", errorsList)
        Log.i("error", "error message $message")
        return message
    }

    /**
     * Called only from onResponse for successful responses, so the response passed here is never
     * null despite its type.
     */
    abstract fun handleSuccess(call: Call<T>, response: Response<T>?)

    /**
     * Called once per request, either when retries run out or when the transport fails. e.message
     * is display text and e.cause?.message is the code string.
     */
    abstract fun handleFailure(call: Call<T>, e: Throwable)

    companion object {
        // Consumes the body and returns a non-empty "message" first, then a non-empty "error". It
        // falls back to the something_went_wrong string for an empty body, invalid JSON or neither
        // field. For example, {"message":"","error":"Expired"} returns "Expired".
        fun ResponseBody.getMessageFromErrorBody(): String {
            val response=string()
            var message: String
            if (response.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("message")) {
                        if (jsonObject.getString("message").isNullOrEmpty()) {
                            if (jsonObject.has("error")) {
                                message = if (jsonObject.getString("error").isNullOrEmpty()) {
                                    response
                                        .getStringFromAppContext(R.string.something_went_wrong)
                                } else {
                                    jsonObject.getString("error")
                                }
                            } else {
                                message =
                                    response.getStringFromAppContext(R.string.something_went_wrong)
                            }
                        } else {
                            message = jsonObject.getString("message")
                        }
                    } else if (jsonObject.has("error")) {
                        message = if (jsonObject.getString("error").isNullOrEmpty()) {
                            response
                                .getStringFromAppContext(R.string.something_went_wrong)
                        } else {
                            jsonObject.getString("error")
                        }
                    } else {
                        message =
                            response.getStringFromAppContext(R.string.something_went_wrong)
                    }
                } catch (e: Exception) {
                    message =
                        response.getStringFromAppContext(R.string.something_went_wrong)
                }
            } else {
                message =
                    response.getStringFromAppContext(R.string.something_went_wrong)
            }
            return message
        }
    }
}
