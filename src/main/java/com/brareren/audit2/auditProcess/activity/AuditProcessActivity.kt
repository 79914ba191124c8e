/*
 * Hosts the audit-process screen: it inflates the layout, installs the navigation graph with the
 * launching intent's extras, and forwards the shared footer button clicks to the fragment
 * currently shown. Startup order matters: the audit detail string from the intent reaches the view
 * model before the post request model is built from it. That model is loaded from the local
 * database or created fresh, then saved. Audit options are fetched once the device is online, by a
 * polling job that stops itself.
 */
package com.brareren.audit2.auditProcess.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.model.TechnicalAuditPostRequestModel
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.base.roomDb.BrareRenDao
import com.brareren.audit2.common.OnTwoButtonClickListener
import com.brareren.audit2.databinding.ActivityAuditProcessBinding
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AuditProcessActivity : BaseActivity() {



    /**
     * Kept so the fetch coroutine can cancel the polling loop once the options have been
     * requested.
     */
    private var getDataFromServerJob: Job? = null

    private var imageUploadingJob: Job? = null

    private val auditViewModel: AuditProcessViewModel by viewModels()

    lateinit var auditProcessBinding: ActivityAuditProcessBinding

    lateinit var cancel_btn: FloatingActionButton

    /**
     * Resolved lazily, so the lookup runs after setContentView has attached the nav host fragment;
     * the first access is in setNavGraph.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.audit_process_nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auditProcessBinding = ActivityAuditProcessBinding.inflate(layoutInflater)
        setContentView(auditProcessBinding.root)
        initChildActivityToolbar(getString(R.string.app_name), true)
        setFilterButton()
        setNavGraph()
        footer()
        setClickListener()
        handleArguments() // Get data from arguments and set in viewModel
        initializePostRequestModel() // Initialize postRequestModel in viewModel
        getAuditOptionListFromServer()
    }

    private fun setFilterButton() {
        cancel_btn = auditProcessBinding.btnCancelFilter
    }

    private fun footer() {
        auditProcessBinding.bottomLayout.tvVersion.text = "6.9"
    }



    // Polls every 5 seconds until the device is online, then fetches the audit options once
    private fun getAuditOptionListFromServer() {
        getDataFromServerJob=lifecycleScope.launch(Dispatchers.IO) {
            while (isActive){
                checkForFetchingData()
                delay(5000)
            }
        }
    }

    private fun checkForFetchingData() {
        // When offline, nothing is launched and the loop tries again after its delay.
        if (Utill.isOnline(this)){
            lifecycleScope.launch {
                auditViewModel.getAuditOptionListFromServer()
                // Cancels polling only after the fetch call returns; the loop then stops at its
                // next suspension point.
                getDataFromServerJob?.cancel()
            }
        }
    }


    private fun setNavGraph() {
        val navGraph = navController.navInflater.inflate(R.navigation.audit_process_nav_graph)
        // The start destination is set in code, overriding the graph's declared one; the intent
        // extras become its arguments.
        navGraph.setStartDestination(R.id.previous_escalation_fragment)
        navController.setGraph(navGraph, intent.extras)
    }

    fun setCustomerHeader(headerText: String?) {
        auditProcessBinding.layoutCustomerNameHeader.tvHeader.text = headerText
    }

    private fun handleArguments() {
        intent.getStringExtra("audit_details")?.let {
            auditViewModel.auditDetailString = it
        }
    }

    private fun initializePostRequestModel() {
        // If no audit details are available, no customer fields, header or post request model are
        // set.
        auditViewModel.getAuditDetails()?.let {
            auditViewModel.customerId = it.contactDetails?.customerId
            auditViewModel.customerSalesforceId = it.contactDetails?.customerSalesforceId
            setCustomerHeader(it.contactDetails?.name)
            CoroutineScope(Dispatchers.IO).launch {
                // A record stored under the customer id is reused; otherwise a new model is filled
                // from the audit details.
                val auditRequestModel =
                    BrareRenDao.auditObservationDao.getDataById(it.contactDetails?.customerId?.toLong())
                        ?: TechnicalAuditPostRequestModel().apply {
                            auditId = it.id
                            // Only numeric text parses: "1700" gives 1700, while empty or
                            // non-numeric text gives null.
                            auditDate = it.auditDate?.toLongOrNull()
                            timeStart = it.timeStart
                            endTime = it.timeEnd
                            userId = it.userId
                            customerId = it.contactDetails?.customerId
                        }
                // Written back right away, so a newly created model is persisted at once.
                auditViewModel.auditProcessPostRequestModel = auditRequestModel
                auditViewModel.insertOrUpdateAuditInDb()
            }
        }
    }

    private fun setClickListener() {
        // Clicks go to the last fragment in the nav host's child manager; a fragment not
        // implementing OnTwoButtonClickListener ignores them.
        auditProcessBinding.layoutTwoButton.primaryButton.setOnClickListener {
            (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.last() as? OnTwoButtonClickListener)?.onNextButtonClick()
        }
        auditProcessBinding.layoutTwoButton.secondaryButton.setOnClickListener {
            (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.last() as? OnTwoButtonClickListener)?.onBackButtonClick()
        }
    }

    /**
     * Fragments call this to relabel the footer; omitted arguments fall back to the Next and Back
     * strings.
     */
    fun setTwoButtonText(
        primaryButtonText: String = getString(R.string.next),
        secondaryButtonText: String = getString(R.string.back)
    ) {
        auditProcessBinding.layoutTwoButton.apply {
            primaryButton.text = primaryButtonText
            secondaryButton.text = secondaryButtonText
        }
    }

    companion object {
        const val OFFLINE_IMAGE_URL_DATA = "/data"
        const val OFFLINE_IMAGE_URL_STORAGE = "/storage"
    }
}
