package com.brareren.audit2.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.Todos

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodoViewModel(private val mainRepository: MainRepository) : ViewModel() {

    val todoList = MutableLiveData<List<Todos>>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Holds only the most recent launch; calling getAllTodos again replaces it, so onCleared
     * cancels just that one.
     */
    var job: Job? = null

    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    fun getAllTodos() {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getAllTodos()
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName, "getAllMovies code: ${response.code()}")
                Log.e(javaClass.simpleName, "getAllMovies message: ${response.message()}")
                Log.e(javaClass.simpleName, "getAllMovies headers: ${response.headers()}")
                Log.e(javaClass.simpleName, "getAllMovies isSuccessful: ${response.isSuccessful}")
                Log.e(javaClass.simpleName, "getAllMovies body: ${response.body().toString()}")
                if (response.isSuccessful) {
                    todoList.postValue(response.body())
                    loading.value = false
                } else {
                    onError("Error : ${response.message()} ")
                }
            }
        }

    }

    /**
     * Uses postValue because it is reached both from the main dispatcher and from
     * exceptionHandler, which may run off the main thread.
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
