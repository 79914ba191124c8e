/*
 * Hosts a view pager with three tabs, holding the day, week and month calendar fragments. The
 * pager adapter builds each page fragment through the child fragment manager, and
 * TabLayoutMediator labels the tabs by position. On each resume it turns on the up arrow, sets the
 * title and asks the hosting HomeActivity for notifications. The up arrow pops the fragment back
 * stack through FragBackStackUtil.
 */
package com.brareren.audit2.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brareren.audit2.databinding.FragmentCalendarDwmBinding
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager

class CalendarDWMFrag : Fragment() {
    lateinit var baseActivity: BaseActivity
    lateinit var mbinding: FragmentCalendarDwmBinding
    lateinit var sessionManager: SessionManager
    var TAG = javaClass.simpleName
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, since the cast throws otherwise; onResume relies on its
        // support action bar.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is what lets the fragment receive onOptionsItemSelected for the up
        // arrow.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentCalendarDwmBinding.inflate(layoutInflater, container, false)
        return mbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pages are owned by the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle)

        mbinding.viewpager?.let {
            it.adapter = viewPagerAdapter
        }
        TabLayoutMediator(
            mbinding.tabLayout, mbinding.viewpager
        ) { tab, position ->
            tab.text = listOf("Day", "Weekly", "Monthly")[position]
        }.attach()
    }

    class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {

            when (position) {
                0 ->
                    return DayFragment()

                1 ->
                    return WeekFragment()

                2 ->
                    return MonthFragment()
                else -> {
                    // Positions past 2 are not requested while getItemCount returns 3; this branch
                    // only gives the when a result for every Int.
                    return MonthFragment()

                }

            }
        }

        override fun getItemCount(): Int {
            return 3
        }

    }

    override fun onResume() {
        super.onResume()
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setTitle("Calendar")
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            FragBackStackUtil.backScreen(requireActivity() as BaseActivity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
