package com.brareren.audit2.utils

/**
 * HomeActivity's spelling of [LocationUtil].
 */
typealias LocationUtill = LocationUtil
