/*
 * Lazily supplies the host activity's ViewModelStore for activity-scoped view models; calling it
 * before the fragment attaches throws.
 */
package com.brareren.audit2.auditProcess.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
