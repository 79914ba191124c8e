/*
 * Shows the observations stored for one audit as a vertical list and links to the screens around
 * it. On creation it reads a name and two JSON extras (DATA1, DATA2) and parses them into an
 * AuditDetailsJResponse and a DBAuditItem. It then observes the view model's readAllData, and each
 * emission refills one shared list that the adapter displays. Row taps come back through
 * onItemClick and open SummaryDetails, while the next and new buttons turn the same objects back
 * into JSON for KeyObservations and AddObservationFragment.
 */
package com.brareren.audit2.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareren.audit2.auditProcess.fragments.AddObservationFragment
import com.brareren.audit2.databinding.FrgAuditSummaryBinding
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.models.ObservationItem
import com.brareren.audit2.db.vm.ObservationItemViewModel
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.AuditSummaryAdapter
import com.brareren.audit2.ui.newAudit.KeyObservations
import com.brareren.audit2.utils.Utill

class AuditSummary : BaseActivity(), AuditSummaryAdapter.OnItemClickListener {
    var TAG = javaClass.simpleName
    lateinit var mbinding: FrgAuditSummaryBinding
    lateinit var name: String
    lateinit var auditDetail: AuditDetailsJResponse
    lateinit var audit: DBAuditItem
    private lateinit var mObservationItemViewModel: ObservationItemViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before getIntentData runs, because that method writes the header
        // text into it.
        mbinding = FrgAuditSummaryBinding.inflate(layoutInflater)
        mObservationItemViewModel =
            ViewModelProvider(this).get(ObservationItemViewModel::class.java)
        setContentView(mbinding.root)
        getIntentData()

        // observe the stored observations and show them in the list
        mObservationItemViewModel.readAllData.observe(this, {
            // An empty emission is passed on too, so the list and the empty-state message follow it.
            if (it.size > 0) {
                // Only non-empty lists are logged, each one serialised in full with Gson.
                Log.e(
                    TAG,
                    "viewModelDataObservers called response : " + Utill.gson1?.toJson(it)
                )
            }
            setCustomerListResponse(it)
        })

        mbinding.btnBack.setOnClickListener {
            finish()
        }

        mbinding.btnNext.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    KeyObservations::class.java
                )
                    .putExtra("NAME", name)
                    .putExtra("DATA1", Utill.gson1?.toJson(auditDetail))
                    .putExtra("DATA2", Utill.gson1?.toJson(audit))
            )
        }
        //add new observation
        mbinding.tvNew.setOnClickListener {
            startActivity(
                Intent(this, AddObservationFragment::class.java)
                    .putExtra("NAME", name)
                    .putExtra("DATA1", Utill.gson1?.toJson(auditDetail))
            )
        }

    }

    private fun getIntentData() {
        // A missing NAME extra becomes the text "null" through toString rather than a null value.
        name = intent.getStringExtra("NAME").toString()
        val data1 = intent.getStringExtra("DATA1")
        val data2 = intent.getStringExtra("DATA2")


        auditDetail = Utill.gson1!!.fromJson(data1, AuditDetailsJResponse::class.java)
        audit = Utill.gson1!!.fromJson(data2, DBAuditItem::class.java)

        mbinding.tvHeader.text = name
    }


    /**
     * One list instance is kept for the activity's life and handed to the adapter on every update,
     * so it is cleared and refilled rather than replaced.
     */
    var datalist: MutableList<ObservationItem?> = ArrayList<ObservationItem?>()

    /**
     * this will set customer list response to main UI.
     * @param data
     */
    private fun setCustomerListResponse(data: List<ObservationItem>?) {
        Log.e(TAG, "setCustomerListResponse size: " + data?.size.toString())

        if (data != null && data.size > 0) {
            mbinding.tvError.visibility = View.GONE
            datalist.clear()
            datalist.addAll(data)
            // The layout manager and adapter are reassigned on every non-empty emission, not only
            // the first.
            mbinding.rvList.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
            mbinding.rvList.isNestedScrollingEnabled = false
            mbinding.rvList.hasFixedSize()
            // The activity implements AuditSummaryAdapter.OnItemClickListener, so passing it here
            // is how row taps reach onItemClick.
            adapter.setTodos(datalist, this, this)
            mbinding.rvList.adapter = adapter
        } else {
            // The empty case still clears and resubmits the list so rows from an earlier emission
            // disappear, and tvError is shown in their place.
            datalist.clear()
            adapter.setTodos(datalist, this, this)
            mbinding.tvError.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up in onResume, so the title and up arrow are applied again each time
        // the screen returns to the foreground.
        mbinding.include.toolbar.title = "Audit Summary"

        setSupportActionBar(mbinding.include.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // True is returned for every item, whether handled or not, so none reaches the default
        // handling.
        return true
    }

    /**
     * As a property initialiser, the adapter exists from construction, before onCreate first uses
     * it.
     */
    private val adapter = AuditSummaryAdapter()

    override fun onItemClick(examData: ObservationItem, pos: Int) {
        Log.e(TAG, "onCallClick examData : " + Utill.gson1?.toJson(examData))
        startActivity(
            Intent(this, SummaryDetails::class.java).putExtra("DATA", examData)
                .putExtra("NAME", name)
        )
    }
}
