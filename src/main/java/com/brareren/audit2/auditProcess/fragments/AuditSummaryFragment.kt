/*
 * Shows an audit's action points as a filterable table, with a summary row of counts above it, and
 * keeps all data in the activity-scoped AuditProcessViewModel. The summary LiveData fills the
 * counts table and merges fetched action points into the request model's actionPoints list. That
 * list is the base for every filter and is what the adapter shows when nothing is filtered. Header
 * cells open a status or pest chooser, a date-range picker, or an SU-area search bar; each filter
 * narrows currentFilterResult and keeps the list it was applied to in previoursFilterResult, so
 * the same filter can be chosen again. Only the latest filter type stays clickable, and
 * clearFilter restores the full list; it is reached through the activity's cancel button or by
 * opening an observation.
 */
package com.brareren.audit2.auditProcess.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.activity.AuditProcessActivity
import com.brareren.audit2.auditProcess.adapter.AuditSummaryAdapter
import com.brareren.audit2.auditProcess.model.AuditActionPointDetailDataModel
import com.brareren.audit2.auditProcess.model.ObservationCounts
import com.brareren.audit2.auditProcess.model.ObservationDetail
import com.brareren.audit2.auditProcess.model.OptionListData
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.base.BaseNavigationFragment
import com.brareren.audit2.base.roomDb.BrareRenDao
import com.brareren.audit2.common.OnTwoButtonClickListener
import com.brareren.audit2.databinding.FragmentAuditSummaryBinding
import com.brareren.audit2.databinding.ItemTableCellBinding
import com.brareren.audit2.network.DataWrapper
import com.brareren.audit2.ui.auditQuestion.AuditQuestionNew1Activity
import com.brareren.audit2.utils.CustomToast1
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Acts as the click listener for the four filter header cells registered in
 * registerOnClickListener, and dispatches them by view id in onClick.
 */
class AuditSummaryFragment : BaseNavigationFragment(), OnTwoButtonClickListener,
    View.OnClickListener {
    private var auditSummaryAdapter: AuditSummaryAdapter? = null
    private var binding: FragmentAuditSummaryBinding? = null
    /**
     * Set from the activity's button the first time showCancelFilterBtn reveals it and null until
     * then, which is why hideCancelFilterBtn and onDestroyView check it before use.
     */
    private var cancel_btn: FloatingActionButton? = null
    /**
     * Scoped to the activity, so actionPoints and the fetch flags outlive this fragment's view and
     * are still there after a trip to the observation screen and back.
     */
    private val navGraphViewModel: AuditProcessViewModel by activityViewModels()
    /**
     * The four FU flags record which filter types have been applied since the last clearFilter; a
     * set flag makes a repeat of that type filter again from previoursFilterResult instead of
     * narrowing further.
     */
    private var isStatusFU: Boolean = false
    private var isPestFU: Boolean = false
    private var isDateFU: Boolean = false
    private var isSuAreaFU: Boolean = false
    lateinit var filter_list_adapter: ArrayAdapter<String>
    lateinit var materialDatePicker: MaterialDatePicker<Pair<Long, Long>>
    /**
     * True once any filter or committed search is active; the adapter then shows
     * currentFilterResult, and row positions must be mapped back to actionPoints.
     */
    private var isFiltered: Boolean = false
    /**
     * The list the most recent filter type was applied to; after Status and then Pest it holds the
     * status-filtered rows, so picking another pest replaces only the pest filter.
     */
    private var previoursFilterResult: List<ObservationDetail> = ArrayList()
    /**
     * Rows shown while filtered; initialization seeds it with the full actionPoints so that a
     * search before any filter has rows to match.
     */
    private var currentFilterResult: List<ObservationDetail> = ArrayList()
    /**
     * Code of the last filter type used (SU, ST, PT or DF), which disableFilterOption reads to
     * lock the earlier header when a different type is chosen.
     */
    private var previousFilter: String? = null
    /**
     * Pending search matches, moved into currentFilterResult only when hideSearchBar runs; null
     * means nothing was searched since the last clear.
     */
    private var searchResultList: List<ObservationDetail>? = null
    /**
     * The SU-area header's applied-filter label, which also shows the live search text.
     */
    lateinit var searchFilterLable: TextView

    private var action: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initialization, which reaches a header label through it
        // with a non-null assertion.
        binding = FragmentAuditSummaryBinding.inflate(inflater)
        // Passing true makes the style's attributes replace any already set on this context's
        // theme.
        context?.theme?.applyStyle(R.style.FilterCalendarTheme, true)
        initialization()
        fetchOptionList()
        registerOnClickListener()
        // The picker is built once here and reused on every click of the date header.
        buildRangeCalendar()
        return binding?.root
    }

    private fun initialization() {
        searchFilterLable = binding?.auditSummaryRvHeader?.suAreaTv?.appliedFilter!!
        // Seeds the filter base only when the model's list already exists; a null list leaves the
        // empty default.
        navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let {
            currentFilterResult = it
        }
    }

    /**
     * Loads options only when the LiveData holds none yet, reading the local table when it exists
     * and the server otherwise; the status and pest dialogs in onClick rely on this value.
     */
    private fun fetchOptionList() {
        if (navGraphViewModel.auditOptionLiveData.value == null) {
            lifecycleScope.launch {
                if (BrareRenDao.auditActionPointsDao.doesTableExists()) {
                    navGraphViewModel.getAuditOptionListFromDb()
                } else {
                    navGraphViewModel.getAuditOptionListFromServer()
                }
            }
        }
    }


    /**
     * Greys out and disables the header of the previous filter type when a different type is now
     * applied, so only the most recent type stays changeable; for example, previous ST with
     * current PT disables the status cell. With previousFilter null nothing is disabled, and the
     * current code is recorded either way.
     */
    private fun disableFilterOption(currentFilter: String) {
        previousFilter?.let {
            if (it != currentFilter) {
                when (it) {
                    "SU" -> binding?.auditSummaryRvHeader?.suAreaTv?.root?.let { view ->
                        view.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.disable_filter_bg
                        )
                        view.isEnabled = false
                    }

                    "ST" -> binding?.auditSummaryRvHeader?.statusTv?.root?.let { view ->
                        view.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.disable_filter_bg
                        )
                        view.isEnabled = false
                    }

                    "PT" -> binding?.auditSummaryRvHeader?.pestTv?.root?.let { view ->
                        view.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.disable_filter_bg
                        )
                        view.isEnabled = false
                    }

                    "DF" -> binding?.auditSummaryRvHeader?.auditDateTv?.root?.let { view ->
                        view.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.disable_filter_bg
                        )
                        view.isEnabled = false
                    }
                }
            }
        }
        previousFilter = currentFilter
    }

    /**
     * Reuses the activity's floating cancel button, animating it in only when it is gone and
     * pointing its click at clearFilter; a button that is already visible keeps the listener it
     * had.
     */
    private fun showCancelFilterBtn() {
        val mContext = activity as AuditProcessActivity
        if (mContext.cancel_btn.visibility == View.GONE) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_pop_in)
            cancel_btn = mContext.cancel_btn
            cancel_btn?.visibility = View.VISIBLE
            cancel_btn?.startAnimation(animation)

            cancel_btn?.setOnClickListener {
                clearFilter()
            }
        }
    }

    private fun showNoResult() {
        binding?.noSearchResult?.visibility = View.VISIBLE
        binding?.noSearchResultTv?.visibility = View.VISIBLE
    }

    private fun hideNoResult() {
        binding?.noSearchResult?.visibility = View.GONE
        binding?.noSearchResultTv?.visibility = View.GONE
    }

    /**
     * The nested hideSearchBar call cannot loop: hideSearchBar hides the bar before calling back
     * here, and this method hides the button before calling it, so each inner call finds its guard
     * false.
     */
    private fun hideCancelFilterBtn() {
        if (cancel_btn != null && cancel_btn?.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_pop_out)
            cancel_btn?.startAnimation(animation)
            cancel_btn?.visibility = View.GONE
            hideSearchBar()
        }
    }

    private fun buildRangeCalendar() {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        builder.setTitleText("Select Date Range")
        // Preselects from the start of the current month to today, both in UTC milliseconds as the
        // picker takes them.
        builder.setSelection(
            Pair.create(
                MaterialDatePicker.thisMonthInUtcMilliseconds(),
                MaterialDatePicker.todayInUtcMilliseconds()
            )
        )
        materialDatePicker = builder.build()
    }

    private fun registerOnClickListener() {
        binding?.auditSummaryRvHeader?.statusTv?.root?.setOnClickListener(this)
        binding?.auditSummaryRvHeader?.auditDateTv?.root?.setOnClickListener(this)
        binding?.auditSummaryRvHeader?.pestTv?.root?.setOnClickListener(this)
        binding?.auditSummaryRvHeader?.suAreaTv?.root?.setOnClickListener(this)
    }

    /**
     * Sets up the screen. The progress indicator stays until the summary observer receives a
     * value, and both observers are registered before the summary fetch is requested.
     */
    override fun setChildFragmentView() {
        setChildFragmentToolbarTitle(getString(R.string.audit_summary))
        showProgress()
        observePreviousEscalationLiveData()
        observeRefreshObservationDetail()
        setHeaderCellPadding()
        setRecyclerViewHeader()
        initRecyclerView()
        // The fetch runs once per view model; the summary observer sets the flag after merging, so
        // coming back to this screen reuses the merged list.
        if (!navGraphViewModel.auditSummaryDataFetched) {
            navGraphViewModel.getAuditSummary()
        }

        navGraphViewModel.selectedObservation = null
        (activity as? AuditProcessActivity)?.apply {
            setTwoButtonText(getString(R.string.next))
        }


    }


    /**
     * Rebuilds two parallel rows of cells, one of headers and one of values, each with weight 1 so
     * that every column gets the same width. A nullable count that is null adds neither a header
     * nor a value, which keeps the rows aligned.
     */
    private fun setPreviousObservationSummary(observationCounts: ObservationCounts) {
        val params = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1f
        )
        // Returns without drawing once the view is gone.
        val summaryLayout = binding?.auditSummaryObservationLlc ?: return
        val summaryHeaderLayout = binding?.auditSummaryHeaderObservationLlc?: return
        // Clearing first lets each summary delivery replace the table instead of appending more
        // columns.
        summaryLayout.removeAllViews()
        summaryHeaderLayout.removeAllViews()
        val percentageVal = observationCounts.percentage
        observationCounts.total.let {
            summaryHeaderLayout.addView(getTableCell(requireContext().getString(R.string.action_points)), params)
            summaryLayout.addView(getTableCell(it.toString()), params)
        }
        observationCounts.openCount?.let {
            summaryHeaderLayout.addView(getTableCell(requireContext().getString(R.string.open)), params)
            summaryLayout.addView(getTableCell(it.toString()), params)
        }
        observationCounts.ongoingCounts.let {
            summaryHeaderLayout.addView(getTableCell(requireContext().getString(R.string.ongoing)), params)
            summaryLayout.addView(getTableCell(it.toString()), params)
        }
        observationCounts.closedCount?.let {
            summaryHeaderLayout.addView(getTableCell(requireContext().getString(R.string.closed)), params)
            summaryLayout.addView(getTableCell(it.toString()), params)
        }
        percentageVal?.let {
            summaryHeaderLayout.addView(getTableCell(requireContext().getString(R.string.percentage_closed)), params)
            val cellView = getTableCell(percentageVal)
            // The percentage text is parsed after stripping the percent sign: "85%" gives 85f and
            // a green cell, "60%" amber and "30%" red. Text that does not parse keeps the cell's
            // default background.
            it.replace("%", "").toFloatOrNull()?.let {
                when (it) {
                    in 80f..100f -> {
                        cellView.setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.green_noti_dull)
                        )
                    }
                    in 50f..79f -> {
                        cellView.setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.amber_noti_dull)
                        )
                    }
                    else -> {
                        cellView.setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.red_noti_dull)
                        )
                    }
                }
            }
            summaryLayout.addView(cellView, params)
        }
    }

    private fun observePreviousEscalationLiveData() {
        // Each delivery hides progress and redraws the counts, defaulting to zeros when none
        // arrive; action points are merged only until the fetched flag is set.
        val observer = Observer<DataWrapper<AuditActionPointDetailDataModel>?> { wrapperObj ->
            hideProgress()
            wrapperObj?.data?.let {
                setPreviousObservationSummary(it.observationCounts?:ObservationCounts(0, 0, 0, 0))
                if (!navGraphViewModel.auditSummaryDataFetched) {
                    it.actionPoint?.let { observationDetailList ->
                        if (navGraphViewModel.auditProcessPostRequestModel?.actionPoints == null) {
                            navGraphViewModel.auditProcessPostRequestModel?.actionPoints =
                                observationDetailList
                        } else {
                            // Otherwise each fetched item is appended unless an item with the same
                            // actionPointId that is not offline already exists, so an offline copy
                            // does not block the fetched one. Local ids 1 (online) and 2 (offline)
                            // with fetched 1, 2 and 3 append 2 and 3.
                            for (value in observationDetailList) {
                                navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let {
                                    val isItemAdded= it.find { a->
                                        a.actionPointId == value.actionPointId && a.isOffline==false
                                    } != null
                                    if(!isItemAdded){
                                        it.add(value)
                                    }
                                }
                            }
                            navGraphViewModel.addAndUpdateObservation()
                        }
                        // Set only inside the actionPoint let, so a response without action points
                        // leaves the flag false and setChildFragmentView fetches again next time.
                        navGraphViewModel.auditSummaryDataFetched = true
                    }
                }
            }
        }
        val previousEscalations= navGraphViewModel.auditSummaryLiveData
        // The check keeps a second observer from being registered; the observer is tied to
        // viewLifecycleOwner, so it stops with the view.
        if (!previousEscalations.hasActiveObservers())
            previousEscalations.observe(viewLifecycleOwner, observer)
    }


    private fun observeRefreshObservationDetail() {
        // On a true signal the full list is sorted in place by createdAt and handed to the
        // adapter; because sorting changes actionPoints itself, later filters and index mapping
        // see the new order.
        val observer = Observer<Boolean?> { isRefresh ->
            if (isRefresh == true) {
                navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let {
                    if (it.size>1){
                        it.sortBy { detail -> detail.createdAt }
                    }
                    auditSummaryAdapter?.setData(it)
                }
            }
        }
        navGraphViewModel.refreshObservation.let {
            if (!it.hasActiveObservers())
                it.observe(viewLifecycleOwner, observer)
        }
    }

    private fun setRecyclerViewHeader() {
        binding?.auditSummaryRvHeader?.let {
            it.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary1
                )
            )
            it.auditDateTv.cellText.text = getString(R.string.date)
            it.suAreaTv.cellText.text = getString(R.string.su_area)
            it.pestTv.cellText.text = getString(R.string.pest)
            it.statusTv.cellText.text = getString(R.string.status)
            // The new-entry cell opens the observation screen with position -1, a value no row
            // index takes.
            it.newAuditTv.cellText.apply {
                text = getString(R.string.plus_new)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_round_border_blue)
                setOnClickListener {
                    gotoObservationFragment(-1)
                }
            }
        }
    }

    /**
     * Records the position in the shared view model before navigating; an active filter is then
     * cleared in a coroutine on lifecycleScope.
     */
    private fun gotoObservationFragment(position: Int) {
        navGraphViewModel.selectedObservationPosition = position
        navigateTo(R.id.audit_observation_fragment)
        lifecycleScope.launch {
            if (isFiltered) {
                clearFilter()
            }
        }
    }

    /**
     * Returns all filter and search state to its start values and shows the full list.
     * hideSearchBar may commit a pending search, but the assignments below overwrite whatever it
     * set.
     */
    private fun clearFilter() {
        hideSearchBar()
        hideNoResult()
        hideCancelFilterBtn()
        isFiltered = false
        previoursFilterResult = ArrayList()
        // Back to the unfiltered base that initialization seeds, so a later search has rows to match.
        currentFilterResult = navGraphViewModel.auditProcessPostRequestModel?.actionPoints ?: ArrayList()
        searchResultList = null
        isDateFU = false
        isPestFU = false
        isStatusFU = false
        isSuAreaFU = false
        previousFilter = null
        resetFilterButton()
        navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let {
            auditSummaryAdapter?.setData(it)
        }

    }

    /**
     * Gives every header cell the white border and enabled state again and empties its label; the
     * label lookups assert non-null, so the binding must still exist.
     */
    private fun resetFilterButton() {
        binding?.auditSummaryRvHeader?.auditDateTv?.root?.let { view ->
            view.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.table_item_border_white)
            view.isEnabled = true
        }
        binding?.auditSummaryRvHeader?.suAreaTv?.root?.let { view ->
            view.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.table_item_border_white)
            view.isEnabled = true
        }
        binding?.auditSummaryRvHeader?.pestTv?.root?.let { view ->
            view.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.table_item_border_white)
            view.isEnabled = true
        }
        binding?.auditSummaryRvHeader?.statusTv?.root?.let { view ->
            view.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.table_item_border_white)
            view.isEnabled = true
        }
        resetLabel(binding?.auditSummaryRvHeader?.auditDateTv?.appliedFilter!!)
        resetLabel(binding?.auditSummaryRvHeader?.suAreaTv?.appliedFilter!!)
        resetLabel(binding?.auditSummaryRvHeader?.pestTv?.appliedFilter!!)
        resetLabel(binding?.auditSummaryRvHeader?.statusTv?.appliedFilter!!)
    }

    private fun resetLabel(view: TextView) {
        view.text = ""
        view.visibility = View.GONE
    }


    /**
     * Gives the new-entry cell margins of the dimens_04dp dimension in whole pixels, shares that
     * same LayoutParams object with its text view, and pads the cell by 10 pixels on each side.
     */
    private fun setHeaderCellPadding() {
        (binding?.auditSummaryRvHeader?.newAuditTv?.root?.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
            val p =
                resources.getDimension(R.dimen.dimens_04dp).toInt()
            it.setMargins(p, p, p, p)
        }
        (binding?.auditSummaryRvHeader?.newAuditTv?.root?.layoutParams as? LinearLayoutCompat.LayoutParams).also {
            binding?.auditSummaryRvHeader?.newAuditTv?.cellText?.layoutParams = it
        }
        binding?.auditSummaryRvHeader?.newAuditTv?.root?.setPadding(10, 0, 10, 0)
    }

    private fun initRecyclerView() {
        binding?.auditSummaryRv?.let {
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The callback gets a position in whatever list is displayed. hideSearchBar runs first
            // so that a typed search is committed into currentFilterResult and positions match it.
            // When filtered, the row's item is looked up in actionPoints with indexOf, so the
            // observation screen gets its index in the full list, or -1 if it is absent.
            auditSummaryAdapter = AuditSummaryAdapter {
                hideSearchBar()
                if(isFiltered){
                    val item= currentFilterResult[it]
                    navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let { data->
                        gotoObservationFragment(data.indexOf(item))
                    }
                }else{
                    gotoObservationFragment(it)
                }
            }
            it.adapter = auditSummaryAdapter
        }
    }

    /**
     * Each call inflates a new cell view, so no cell is ever shared between the two summary rows.
     */
    private fun getTableCell(text: String): View {
        val cellBinding = ItemTableCellBinding.inflate(layoutInflater)
        cellBinding.cellText.text = text
        return cellBinding.root
    }

    /**
     * The cancel button belongs to the activity and outlives this view, so it is hidden here; this
     * happens before the binding is dropped because hideSearchBar, reached through it, reads the
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (cancel_btn != null) {
            hideCancelFilterBtn()
        }
        binding = null
        auditSummaryAdapter = null
    }

    override fun onBackButtonClick() {
        onBackPressed()
        // Hides the activity's cancel button on the way out so it is not left showing.
        if (cancel_btn != null) {
            hideCancelFilterBtn()
        }
    }

    override fun onNextButtonClick() {
        navigateTo(R.id.action_audit_summary_fragment_to_audit_key_observation_fragment)
    }

    private fun gotoAuditQues1Screen() {
        val intent = Intent(requireContext(), AuditQuestionNew1Activity::class.java)
        if (arguments?.containsKey("Object") == true) {
            intent.putExtra(getString(R.string.Object), arguments?.getString("Object"))
        } else {
            intent.putExtra(getString(R.string.Object1), arguments?.getString("Object1"))
        }
        startActivity(intent)
        requireActivity().finish()
    }


    override fun onClick(v: View?) {
        val id = v?.id

        if (id == binding?.auditSummaryRvHeader?.suAreaTv?.root?.id) {
            // Opening the bar also shows the cancel button, and each keystroke runs search again
            // on the current text.
            showSearchBar()
            binding?.searchBar?.idSearchETV!!.apply {
                requestFocus()
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                        // search reads the field's whole text, not only the characters just
                        // changed.
                        charSequence?.let {
                            search(this@apply.text)
                        }
                        // Emptying the text hides the SU-area label that search shows; reaching
                        // exactly 30 characters shows an error toast.
                        if(charSequence?.length==0){
                            searchFilterLable.visibility=View.GONE
                        }else if(charSequence?.length==30){
                            CustomToast1.showToast(requireContext(),"Limit exceeded", Toast.LENGTH_SHORT, CustomToast1.ToastType.ERROR)
                        }
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        Log.d("loggggggg", "${editable?.length}")
                    }
                })

            }


        } else if (id == binding?.auditSummaryRvHeader?.statusTv?.root?.id) {
            hideSearchBar()
            (navGraphViewModel.auditOptionLiveData.value as? DataWrapper<OptionListData>)?.data?.statusOptionsList?.let {
                showFilterDialog(it, "Status")
            }

        } else if (id == binding?.auditSummaryRvHeader?.pestTv?.root?.id) {
            hideSearchBar()
            (navGraphViewModel.auditOptionLiveData.value as? DataWrapper<OptionListData>)?.data?.pest?.map { it.pestName.toString() }
                ?.let {
                    if (it.isNotEmpty()) {
                        showFilterDialog(it, "Pest")
                    }
                }

        } else if (id == binding?.auditSummaryRvHeader?.auditDateTv?.root?.id) {
            hideSearchBar()
            // The date filter handles the same three cases as status and pest in showFilterDialog.
            materialDatePicker.show(activity?.supportFragmentManager!!, "tag_picker")
            materialDatePicker.addOnPositiveButtonClickListener(
                MaterialPickerOnPositiveButtonClickListener { selection: Pair<Long, Long>? ->
                    //Perform your operation what you want after date range is selected
                    selection?.let {
                        val dateStart = getDatePartFromTimestamp(it.first)
                        val dateEnd = getDatePartFromTimestamp(it.second)
                        // Compares date parts only, inclusive at both ends, so an item created
                        // late on the end day still matches; items without createdAt never match.
                        val dateListFilter = { filterItem: ObservationDetail ->
                            val createdAt = filterItem.createdAt?.let { v -> getDatePartFromTimestamp(v) }
                            (createdAt != null) && createdAt >= dateStart && createdAt <= dateEnd
                        }

                        navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let {data->
                            if (!isFiltered) {
                                previoursFilterResult = data
                                currentFilterResult = data.filter(dateListFilter)
                                isFiltered = true
                                isDateFU = true
                            } else if (isDateFU) {
                                currentFilterResult = previoursFilterResult.filter(dateListFilter)
                            } else {
                                previoursFilterResult = currentFilterResult
                                currentFilterResult = currentFilterResult.filter(dateListFilter)
                                isDateFU = true
                            }
                            val appliedFilter = binding?.auditSummaryRvHeader?.auditDateTv?.appliedFilter
                            appliedFilter?.text = "From (${dateStart}) to (${dateEnd})"
                            appliedFilter?.visibility = View.VISIBLE
                            disableFilterOption("DF")
                            setFilterResult(currentFilterResult)
                        }

                    } ?: run {
                        CustomToast1.showToast(requireContext(),
                            "No Date Selected",Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)
                    }
                }
            )

        }
    }

    /**
     * Reopening after a committed search rolls currentFilterResult back to the list before that
     * search, so new text searches from there. With no earlier search, leftover text is cleared,
     * which fires the watchers; search then runs with an empty string that matches every row.
     */
    private fun showSearchBar() {
        val animation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        binding?.searchBar?.root?.setAnimation(animation)
        binding?.searchBar?.root?.visibility = View.VISIBLE
        binding?.searchBar?.idSearchETV?.isEnabled = true
        showCancelFilterBtn()
        if (isSuAreaFU) {
            currentFilterResult = previoursFilterResult
        } else {
            binding?.searchBar?.idSearchETV?.let {
                if(it.text?.isNotBlank()==true)
                it.setText(Editable.Factory.getInstance().newEditable(""))
            }
        }

    }

    /**
     * Commits a pending search when the bar closes: the rows before the search go to
     * previoursFilterResult, the matches become currentFilterResult, and the label shows the text
     * in upper case. A blank search still commits, with every row matching, but drops SU as the
     * previous filter so the next filter type leaves the SU-area header enabled.
     */
    private fun hideSearchBar() {
        if (binding?.searchBar?.root?.visibility == View.VISIBLE) {
            if (searchResultList != null) {
                previoursFilterResult = currentFilterResult
                currentFilterResult = searchResultList as List<ObservationDetail>
                searchFilterLable.text=binding?.searchBar?.idSearchETV?.text.toString().uppercase(Locale.getDefault())
                isSuAreaFU = true
                isFiltered = true
                if(binding?.searchBar?.idSearchETV?.text?.isBlank()==true){
                    if(previousFilter=="SU"){
                        previousFilter=null
                    }
                }
            }
            binding?.searchBar?.root?.visibility = View.GONE
            binding?.searchBar?.idSearchETV?.isEnabled = false
            hideCancelFilterBtn()
        }
    }

    /**
     * Converts epoch milliseconds to a calendar date in the device's default zone, dropping the
     * time of day.
     */
    private fun getDatePartFromTimestamp(timeInMillis: Long): LocalDate {
        val utcLldt =
            LocalDateTime.ofInstant(Date(timeInMillis).toInstant(), ZoneId.systemDefault())
        return  utcLldt.toLocalDate()
    }

    /**
     * Matches the text case-insensitively against each row's SU-area optionName. Unfiltered, it
     * searches the whole actionPoints list; filtered, only currentFilterResult. Matches are only
     * displayed here, and hideSearchBar commits them.
     */
    private fun search(searchText: Editable?) {
        navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let {observationDetailList->

            val result= observationDetailList.filter {
                val suArea = it.suArea
                return@filter ("${suArea?.optionName}").contains(searchText.toString(), ignoreCase = true)
            }
            if (!isFiltered) {
                searchResultList=result
                setSearchResult(result)
            }else{
                searchResultList=currentFilterResult.filter{
                    val suArea = it.suArea
                    return@filter ("${suArea?.optionName}").contains(searchText.toString(), ignoreCase = true)
                }
                setSearchResult(searchResultList?: currentFilterResult)
            }
            searchFilterLable.text = binding?.searchBar?.idSearchETV?.text
            searchFilterLable.visibility = View.VISIBLE
        }

        // Runs even when actionPoints is null, marking SU as the latest filter type.
        disableFilterOption("SU")
    }

    /**
     * Builds a new dialog listing the options on each click; picking one keeps rows whose status
     * or pest optionName equals it exactly. A first filter of any type starts from the full list,
     * a repeat of the same type filters previoursFilterResult again so the new choice replaces the
     * old, and a new type narrows currentFilterResult after saving it as the new base.
     */
    private fun showFilterDialog(datalist: List<String>, header: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.filter_item_list)
        val listView = dialog.findViewById<ListView>(R.id.itemList)
        filter_list_adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, datalist)
        listView.adapter = filter_list_adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                navGraphViewModel.auditProcessPostRequestModel?.actionPoints?.let { data->
                    val item = datalist[position]
                    if (header == "Status") {
                        if (!isFiltered) {
                            previoursFilterResult = data
                            currentFilterResult = data.filter { it.status == item }
                            isFiltered = true
                            isStatusFU = true
                        } else if (isStatusFU) {
                            currentFilterResult = previoursFilterResult.filter { it.status == item }
                        } else {
                            previoursFilterResult = currentFilterResult
                            currentFilterResult = currentFilterResult.filter { it.status == item }
                            isStatusFU = true
                        }
                        val appliedFilter = binding?.auditSummaryRvHeader?.statusTv?.appliedFilter
                        appliedFilter?.text = item
                        appliedFilter?.visibility = View.VISIBLE
                        disableFilterOption("ST")
                    } else if (header == "Pest") {
                        if (!isFiltered) {
                            previoursFilterResult = data
                            currentFilterResult = data.filter { it.pest?.optionName == item }
                            isFiltered = true
                            isPestFU = true
                        } else if (isPestFU) {
                            currentFilterResult = previoursFilterResult.filter { it.pest?.optionName == item }
                        } else {
                            previoursFilterResult = currentFilterResult
                            currentFilterResult= currentFilterResult.filter { it.pest?.optionName == item }
                            isPestFU = true
                        }
                        val appliedFilter = binding?.auditSummaryRvHeader?.pestTv?.appliedFilter
                        appliedFilter?.text = item
                        appliedFilter?.visibility = View.VISIBLE
                        disableFilterOption("PT")
                    }
                    // Shows the result; the dialog closes even when actionPoints is null.
                    setFilterResult(currentFilterResult)
            }
                dialog.dismiss()

            }
        dialog.show()
    }

    /**
     * Same as setSearchResult but also makes sure the cancel button is showing, since a filter,
     * unlike a search, opens no search bar that would reveal it.
     */
    private fun setFilterResult(filterList:List<ObservationDetail>){
        if(filterList.isEmpty()){
                    showNoResult()
                }else{
                    hideNoResult()
                }
                auditSummaryAdapter?.setData(filterList)
                showCancelFilterBtn()
    }

    private fun setSearchResult(filterList:List<ObservationDetail>){
        if(filterList.isEmpty()){
            showNoResult()
        }else{
            hideNoResult()
        }
        auditSummaryAdapter?.setData(filterList)
    }

}
