/*
 * Lets a ViewModelProvider build AuditListByDayViewModel, passing the context and MainRepository
 * captured at construction into each new instance.
 */
package com.brareren.audit2.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.viewmodels.AuditListByDayViewModel

/**
 * Builds AuditListByDayViewModel with the given context and repository; requesting any other class
 * throws IllegalArgumentException.
 */
class AuditListByDayVMFactory(private val context: Context,private val repository:MainRepository) : ViewModelProvider.Factory {

    /**
     * Matches AuditListByDayViewModel or any supertype of it, so the cast to T holds; a request
     * for a subclass of AuditListByDayViewModel, or an unrelated class, throws instead.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AuditListByDayViewModel::class.java)) {
            AuditListByDayViewModel(context,repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
