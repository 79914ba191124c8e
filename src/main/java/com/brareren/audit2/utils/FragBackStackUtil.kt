package com.brareren.audit2.utils

import androidx.fragment.app.Fragment
import com.brareren.audit2.R
import com.brareren.audit2.ui.BaseActivity

/**
 * Fragment navigation inside HomeActivity's ll_container: each screen is pushed on the back stack
 * under its class's simple name.
 */
object FragBackStackUtil {

    @JvmStatic
    fun showFreg(frag: Fragment, activity: BaseActivity?) {
        val fragmentManager = (activity ?: return).supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.ll_container, frag, frag.javaClass.simpleName)
            .addToBackStack(frag.javaClass.simpleName)
            .commit()
    }

    /**
     * Puts the first screen into ll_container. It is the bottom back-stack entry, so Back on it
     * leaves HomeActivity (see HomeActivity.onbackScreen).
     */
    @JvmStatic
    fun addToBackStackCustom(frag: Fragment, activity: BaseActivity) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.ll_container, frag, frag.javaClass.simpleName)
            .addToBackStack(frag.javaClass.simpleName)
            .commit()
    }

    /**
     * Returns to the previous screen; on the first screen it closes the activity.
     */
    @JvmStatic
    fun backScreen(activity: BaseActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }
}
