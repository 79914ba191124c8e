package com.brareren.audit2.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.viewmodels.TodoViewModel

/**
 * Builds TodoViewModel with the given repository; requesting any other class throws
 * IllegalArgumentException.
 */
class TodoVMFactory(private val repository:MainRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(TodoViewModel::class.java)) {
            TodoViewModel(repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
