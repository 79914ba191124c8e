/*
 * Base for fragments shown through a Navigation graph, where subclasses build their views in
 * setChildFragmentView once the base view setup has run.
 */
package com.brareren.audit2.base

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.BaseFragment

abstract class BaseNavigationFragment : BaseFragment() {

    abstract fun setChildFragmentView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setChildFragmentView()
    }

    fun setChildFragmentToolbarTitle(title: String?) {
        (requireActivity() as? BaseActivity)?.toolbar?.title = title
    }

    open fun onBackPressed() {
        // navigateUp returns false when there is nothing to pop, so the activity is finished
        // instead.
        if(!findNavController().navigateUp())
        requireActivity().finish()
    }

    fun navigateTo(navigateTo: Int, data: Bundle? = null){
        findNavController().navigate(navigateTo, data)
    }
}
