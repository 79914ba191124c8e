/*
 * When no custom producer is passed, this falls back to the host activity's default creation
 * extras. These are read at invocation time, so the fragment must be attached by then.
 */
package com.brareren.audit2.auditProcess.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] producer for [fragment]'s [Fragment.getActivity].
 */
class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
