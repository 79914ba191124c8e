package com.brareren.audit2.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brareren.audit2.R

/**
 * The AppCompat base under BaseActivity: the layout's toolbar (R.id.toolbar), when it has one,
 * becomes the activity's action bar once the activity is created.
 */
open class NewBaseActivity : AppCompatActivity() {
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null && supportActionBar == null) setSupportActionBar(toolbar)
    }
}
