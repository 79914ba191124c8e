package com.brareren.audit2.utils

// Shared Preferences
const val PREF_NAME = "health_service_pre01"
