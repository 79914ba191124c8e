/*
 * Builds a Retrofit instance for one of two base URLs. Each call creates a fresh OkHttpClient that
 * adds headers and Stetho network inspection, and that waits up to two minutes to connect or read
 * and sixty seconds to write.
 */
package com.brareren.audit2.network.http

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.brareren.audit2.network.http.interceptor.HeaderInterceptor
import com.brareren.audit2.utils.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {
    /**
     * Holds whichever instance clientClient built most recently. Reading it before any call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit

    fun clientClient(clientType: ClientTypes): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addNetworkInterceptor(StethoInterceptor())
            .connectTimeout(2L, TimeUnit.MINUTES)
            .readTimeout(2L, TimeUnit.MINUTES)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(getBaseUrl(clientType))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit
    }

    private fun getBaseUrl(clientType: ClientTypes): String {
        // HI_CARE_CONNECT selects HI_CARE_CONNECT_URL, and HI_CARE, the only other value, gets
        // BASE_URL.
        return if (clientType == ClientTypes.HI_CARE_CONNECT) Constants.HI_CARE_CONNECT_URL else Constants.BASE_URL
    }
}
