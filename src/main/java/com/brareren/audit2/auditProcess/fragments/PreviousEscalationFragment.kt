/*
 * Shows a list of earlier escalations with a styled header row, or a no-data view when the list is
 * empty. Setup runs in a fixed order: style the header, ask the activity-scoped view model for
 * escalations and attach an adapter, show progress, then observe the view model's LiveData. When
 * the observer fires, it hides progress and either fills the adapter or swaps in the no-data view.
 * The two toolbar buttons go back or move on to the audit summary.
 */
package com.brareren.audit2.auditProcess.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.adapter.PreviousEscalationAdapter
import com.brareren.audit2.auditProcess.model.Escalation
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.base.BaseNavigationFragment
import com.brareren.audit2.common.OnTwoButtonClickListener
import com.brareren.audit2.databinding.FragmentPreviousEscalationBinding
import com.brareren.audit2.network.DataWrapper
import com.brareren.audit2.utils.showHide

class PreviousEscalationFragment : BaseNavigationFragment(), OnTwoButtonClickListener {

    /**
     * Scoped to the activity, so this fragment shares one AuditProcessViewModel, and its LiveData,
     * with the other fragments of the same activity.
     */
    private val navGraphViewModel: AuditProcessViewModel by activityViewModels()
    /**
     * Nullable, so every view access goes through safe calls and does nothing when the binding is
     * null.
     */
    private var binding: FragmentPreviousEscalationBinding? = null
    private var escalationAdapter: PreviousEscalationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreviousEscalationBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * The fetch starts inside initRecyclerView before the observer is registered; LiveData hands
     * its latest value to an observer when it starts observing, so a result that arrives in
     * between is still delivered.
     */
    override fun setChildFragmentView() {
        setChildFragmentToolbarTitle(getString(R.string.previous_escalation))
        setRecyclerViewHeader()
        initRecyclerView()
        showProgress()
        observePreviousEscalationLiveData()
    }

    private fun setRecyclerViewHeader() {
        binding?.previousEscalationRvHeader?.apply {
            this.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary1
                )
            )
            // The header reuses the row layout's views and fills them with column titles; the
            // remark column is titled as the subject.
            this.srNoTv.text = getString(R.string.id)
            this.dateTv.text = getString(R.string.date)
            this.statusTv.text = getString(R.string.status)

            val appColor = ContextCompat.getColor(requireContext(), R.color.white)
            this.srNoTv.setTextColor(appColor)
            this.dateTv.setTextColor(appColor)
            this.statusTv.setTextColor(appColor)

            this.remarkTv.apply {
                setTextColor(appColor)
                text = getString(R.string.subject)
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    private fun initRecyclerView() {
        navGraphViewModel.getPreviousEscalation()
        binding?.previousEscalationRv?.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // A new adapter is created on every setup, so rows appear only after the observer
            // calls setData on it.
            escalationAdapter = PreviousEscalationAdapter()
            this.adapter = escalationAdapter
        }
    }

    private fun observePreviousEscalationLiveData() {
        val previousEscalationLiveData = navGraphViewModel.previousEscalationLiveData
        val owner = viewLifecycleOwner
        val observer = Observer<DataWrapper<List<Escalation>>?> { escalationRes ->
            hideProgress()
            // Inside apply, this is the list itself, so a null wrapper, null data or an empty list
            // all show the no-data layout.
            escalationRes?.data.apply {
                if (this.isNullOrEmpty()) {
                    showNoDataLayout(true)
                } else {
                    showNoDataLayout(false)
                    escalationAdapter?.setData(escalationRes?.data)
                }
            }
        }
        // Avoid registering a second observer on the shared activity-scoped LiveData
        if (!previousEscalationLiveData.hasActiveObservers()) {
            previousEscalationLiveData.observe(owner, observer)
        }
    }

    /**
     * The list and its header are always shown or hidden together, and the empty-state view is
     * always the opposite.
     */
    private fun showNoDataLayout(noData: Boolean) {
        binding?.previousEscalationRv?.showHide(!noData)
        binding?.noEscalationsAvailable?.showHide(noData)
        binding?.previousEscalationRvHeader?.root?.showHide(!noData)
    }

    override fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * Moves on to the audit summary through the navigation action defined for this screen.
     */
    override fun onNextButtonClick() {
        navigateTo(R.id.action_previous_escalation_fragment_to_audit_summary_fragment)
    }
}
