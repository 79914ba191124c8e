package com.brareren.audit2.utils

import okhttp3.OkHttpClient

/**
 * Holds the OkHttp client HomeActivity sets aside for file downloads.
 */
class FileDownloader(val okHttpClient: OkHttpClient)
