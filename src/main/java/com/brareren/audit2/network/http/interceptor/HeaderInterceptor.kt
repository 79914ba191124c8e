/*
 * Adds an Accept header to every outgoing OkHttp request, plus a Bearer Authorization header when
 * a token is available, then forwards the request and reacts to the outcome. A 401 logs the user
 * out through the injected SessionManager, a success logs a bounded peek at the body, and any
 * other status is only logged. An IOException during the call becomes a synthetic 500 response, so
 * callers always get a Response. The Dagger component in MyApp must exist before construction,
 * because injection runs in init.
 */
package com.brareren.audit2.network.http.interceptor

import android.util.Log
import com.brareren.audit2.R
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.getStringFromAppContext
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class HeaderInterceptor : Interceptor {
    init {
        // sessionManager is lateinit with no initializer, so its later declaration does not reset
        // the value injected here.
        MyApp.applicationComponent.inject(this)
    }

    @Inject
    lateinit var sessionManager: SessionManager

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest: Request = chain.request()
        val mainUrl: HttpUrl = originalRequest.url
        Log.i(TAG, "mainUrl mainUrl mainUrl: $mainUrl")
        Log.i(TAG, "mainUrl mainUrl encodedPath: ${mainUrl.encodedPath}")
        Log.i(TAG, "mainUrl mainUrl host: ${mainUrl.host}")

        // header() replaces any Accept value the caller set, while the original method and body
        // are carried over unchanged.
        val requestBuilder =
            originalRequest.newBuilder().header(KEY_ACCEPT, Constants.ACCEPT)
                .method(originalRequest.method, originalRequest.body)

        // With no token, no Authorization header is sent at all.
        UserUtils.getAuthToken()?.let { token ->
            requestBuilder.header(KEY_AUTHORIZATION, "Bearer $token")
        }

        val request = requestBuilder.build()
        val service = request.url.toString()
        var response: Response

        try {
            response = chain.proceed(request)
            when {
                // 401 is tested first and the response is still returned to the caller after
                // logout.
                response.code == 401 -> {
                    sessionManager.logoutUser()
                }
                response.isSuccessful -> {
                    handleSuccess(response)
                }
                else -> {
                    // A fresh IOException is passed only so the error path logs the same way. The
                    // non-success response itself is returned unchanged.
                    handleError(IOException(), service)
                }
            }
        } catch (exception: IOException) {
            // Only IOException is caught here; any other exception reaches the caller.
            handleError(exception, "server problem $service")
            // Synthetic 500 response so callers get a timeout message instead of an exception
            response = Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(HttpURLConnection.HTTP_INTERNAL_ERROR)
                .message(getStringFromAppContext(R.string.error_request_timeout))
                .body("".toResponseBody(null))
                .build()
        }
        return response
    }


    private fun handleError(exception: IOException, service: String) {
        Log.d(TAG, (exception.toString()))
        Log.d(TAG, "endService error $service : " + Date().time)
    }


    private fun handleSuccess(response: Response) {
        if (response.body != null) {
            // peekBody copies at most 16384 bytes without consuming the stream, so the caller can
            // still read the full body.
            val bodyString = response.peekBody(MAX_LOGGED_BODY_BYTES).string()
            val service: HttpUrl = response.request.url
            Log.d(
                "http",
                "endService " + service + " : " + Date().time + ":" + bodyString
            )
        }
    }

    companion object {
        private const val TAG = "HeaderInterceptorTag"
        private const val KEY_ACCEPT = "Accept"
        /**
         * The public keys are reused by BrareRenDownloadManager to authorize downloads.
         */
        const val KEY_AUTHORIZATION = "Authorization"
        const val KEY_BEARER = "Bearer %s"
        /** Only the start of a body is logged: the streamed APK download passes here too. */
        private const val MAX_LOGGED_BODY_BYTES = 16 * 1024L
    }
}
