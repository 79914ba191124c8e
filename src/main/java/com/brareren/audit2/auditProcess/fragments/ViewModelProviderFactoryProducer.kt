/*
 * Resolves the host activity's default factory at invocation time, so calling it before the
 * fragment attaches throws.
 */
package com.brareren.audit2.auditProcess.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] producer for [fragment]'s [Fragment.getActivity].
 */
class ViewModelProviderFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
