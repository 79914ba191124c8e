package com.brareren.audit2.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompat base under BaseActivity.
 */
open class NewBaseActivity : AppCompatActivity()
