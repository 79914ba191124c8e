/*
 * Holds shared fragment helpers that assume the host activity owns the R.id.ll_container
 * container, with HomeActivity as the host for the toolbar helpers. It also sets view visibility
 * from job fields such as a status string, a confirmation flag of 1 and an "rtm" job type. It
 * handles the home menu item by popping the activity's back stack, and it routes loader display
 * through the Loader utility.
 */
package com.brareren.audit2.ui

import android.app.Dialog
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import android.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.Utill

open class BaseFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    private var dialogg: Dialog? = null

    fun isOnline(ctx: Context?): Boolean {
        // ctx must be non-null, because the !! throws otherwise.
        return Utill.isOnline(ctx!!)
    }

    //set toolbar title
    fun setToobarTitle(title: String) {
        (activity as HomeActivity).setToolbar(title)
    }

    /**
     * A null title leaves the toolbar title unchanged, but home-as-up is still turned off. The
     * cast expects the host to be a HomeActivity or absent.
     */
    fun setUpToolbar(title: String?) {
        if (title != null) {
            (activity as HomeActivity?)?.setToolbar(title)
        }
        (activity as HomeActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * There is no tag and no duplicate check, so repeated calls stack more copies on the back
     * stack.
     */
    fun showFreg(frag: Fragment) {

        val fragmentManager = requireActivity().supportFragmentManager
        val fragTran = fragmentManager.beginTransaction()
        fragTran.replace(R.id.ll_container, frag)
            .addToBackStack(frag.javaClass.simpleName)
            .commit()
    }

    fun addToBackStackCustom(frag: Fragment) {

        val fragmentManager = requireActivity().supportFragmentManager
        val fragTran = fragmentManager.beginTransaction()
        fragTran.replace(R.id.ll_container, frag)
            .addToBackStack(frag.javaClass.simpleName)
            .commit()
    }

    // For showing alert snack bar
    fun showSnakBar(view: View?, msg: String?) {
        // The snackbar attaches to this fragment's root view, not to the view argument, and msg
        // must be non-null.
        Snackbar.make(requireView(), msg!!, Snackbar.LENGTH_INDEFINITE).show()
    }

    //Rescheduling
    fun rescheduleView(view: View, status: String) {
        // Case is ignored, so "rescheduled" or "INCOMPLETE" also hide the view.
        if (status.equals("Rescheduled", true)) {
            view.visibility = View.GONE
        } else if (status.equals("Incomplete", true)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    //Confirmation
    fun confirmView(view: View, confirmation: Long) {
        // Only a confirmation of exactly 1 hides the view, and every other value shows it.
        if (confirmation == 1.toLong()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    //Payment button visibility
    fun paymentButton(view: View, confirmation: Long, jobType: String) {
        // Examples: ("RTM", 1) is hidden, ("visit", 1) is visible and ("visit", 0) is hidden.
        if (!jobType.equals("rtm", true)) {
            if (confirmation == 1.toLong()) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
        }
    }


    fun getRecycleLinearLayout(context: Context?): RecyclerView.LayoutManager {

        return LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
    }

    fun setViewVisible(view: View) {

        // This toggles the view: INVISIBLE also counts as not visible and becomes VISIBLE.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    fun LoadPrefString(context: Context?, key: String): String {

        // The context argument is ignored in favour of requireContext, and a missing value becomes
        // "".
        return Utill.LoadPrefString(requireContext(), key) ?: ""
    }

    public fun showToast(msg: String?) {
        if (!(msg == null || msg.equals("", ignoreCase = true))) {
            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun showLog(tag: String?, msg: String?) {
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // item must be non-null.
        when (item!!.itemId) {
            android.R.id.home -> {
                val fm = requireActivity().supportFragmentManager
                val index = fm.backStackEntryCount
                // Pop only when more than one fragment is on the back stack.
                if (index != 0 && index != 1) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
        // Returning true marks every item as handled, including ones not matched above.
        return true
    }

    fun showHideLoader(show: Boolean) {

        // true shows the Loader, and false hides it.
        when {
            show -> showProgress()
            else -> Loader.hideProgress()
        }
    }

    fun showProgress() {
        Loader.showProgress(requireActivity(), null)
    }

    public fun hideProgress() {
        Loader.hideProgress()
    }
}
