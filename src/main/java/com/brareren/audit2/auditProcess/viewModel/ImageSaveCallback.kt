package com.brareren.audit2.auditProcess.viewModel

/**
 * Signals that an image save finished or failed, passing no details.
 */
interface ImageSaveCallback {
    fun onComplete()
    fun onError()
}
