/*
 * Supplies UploadAuditImageVM to ViewModelProvider, giving it the Context and MainRepository held
 * by this factory.
 */
package com.brareren.audit2.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.viewmodels.UploadAuditImageVM

class UploadAuditImageVMFactory(private val context: Context,private val repository:MainRepository) : ViewModelProvider.Factory {

    /**
     * Passes when UploadAuditImageVM is the requested class or a subtype of it. The cast is
     * unchecked, and each call builds a new instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(UploadAuditImageVM::class.java)) {
            UploadAuditImageVM(context,repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
