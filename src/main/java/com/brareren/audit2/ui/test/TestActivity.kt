package com.brareren.audit2.ui.test

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.databinding.ActivityTestBinding
import com.brareren.audit2.factories.TodoVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.test.adapter.MovieAdapter
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.viewmodels.TodoViewModel

class TestActivity : AppCompatActivity() {
    lateinit var binding: ActivityTestBinding
    lateinit var viewModel: TodoViewModel
    /**
     * The adapter is created with the activity and starts out empty. The observer below refills
     * it.
     */
    private val adapter = MovieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        binding.recyclerview.adapter = adapter
        viewModel = ViewModelProvider(
            this,
            TodoVMFactory(mainRepository)
        ).get(TodoViewModel::class.java)
        viewModel.todoList.observe(this, {
            adapter.setTodos(it)
        })
        viewModel.errorMessage.observe(this, {
            CustomToast1.showToast(this, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })
        // A true value shows the progress view, and false removes it from the layout entirely with
        // GONE rather than hiding it.
        viewModel.loading.observe(this, { isLoading ->
            if (isLoading) {
                binding.progressDialog.visibility = View.VISIBLE
            } else {
                binding.progressDialog.visibility = View.GONE
            }
        })
        viewModel.getAllTodos()
    }
}
