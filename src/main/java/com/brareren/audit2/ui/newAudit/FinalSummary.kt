/*
 * Shows the summary step of an audit: the audit details and the stored audit row arrive as JSON
 * strings under DATA1 and DATA2, and on Next the row is rebuilt with the typed summary, saved
 * through AuditItemViewModel.updateAudit, and sent on to AuditQuestion2Activity as JSON. The Back
 * button and the toolbar up button both close the screen without saving anything.
 */
package com.brareren.audit2.ui.newAudit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FinalSummaryBinding
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.vm.AuditItemViewModel
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.ui.auditQuestion.AuditQuestion2Activity
import com.brareren.audit2.utils.Utill

class FinalSummary : AppCompatActivity() {

    lateinit var mbinding: FinalSummaryBinding
    /**
     * Audit row decoded from DATA2 in getIntentData; insertDataToDatabase copies every field from
     * it except summary.
     */
    lateinit var data: DBAuditItem
    var TAG = this.javaClass.simpleName
    var dataIndex = 0
    var datalist = mutableListOf<DBAuditItem>()
    private lateinit var mViewModel: AuditItemViewModel
    lateinit var auditDetail: AuditDetailsJResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = FinalSummaryBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this).get(AuditItemViewModel::class.java)
        setContentView(mbinding.root)
        // Must run before any click, because insertDataToDatabase reads the lateinit data and
        // auditDetail and would throw if they were unset.
        this.getIntentData()
        mbinding.btnBack.setOnClickListener {
            finish()
        }
        mbinding.btnNext.setOnClickListener {
            this.insertDataToDatabase()
        }
    }

    private fun getIntentData() {
        val auditListD = intent.getStringExtra("DATA1")
        val data = intent.getStringExtra("DATA2")
        // Both extras are decoded with the shared Gson instance, which is force-unwrapped, so a
        // null Utill.gson1 throws here.
        auditDetail = Utill.gson1!!.fromJson(auditListD, AuditDetailsJResponse::class.java)
        this.data = Utill.gson1!!.fromJson(data, DBAuditItem::class.java)
    }

    private fun insertDataToDatabase() {
        // A new DBAuditItem is built field by field from data, with only summary replaced by the
        // text typed in etSummary; for example, an empty etSummary gives an empty summary string.
        val audit1 = DBAuditItem(
            id = data.id,
            auditOtp = data.auditOtp,
            timeStart = data.timeStart,
            isConfirmed = data.isConfirmed,
            remarks = data.remarks,
            auditDate = data.auditDate,
            isPlanConfirmed = data.isPlanConfirmed,
            rtmUserId = data.rtmUserId,
            timeEnd = data.timeEnd,
            userId = data.userId,
            meetCustomer = data.meetCustomer,
            observation = data.observation,
            customerId = data.customerId,
            auditType = data.auditType,
            cms_cmt = data.cms_cmt,
            cms_drainage = data.cms_drainage,
            rms = data.rms,
            fms_ilt = data.fms_ilt,
            fms_ifk = data.fms_ifk,
            isSync = data.isSync,
            status = data.status,
            summary = mbinding.etSummary.text.toString(),
        )

        // The rebuilt item, not data, is the one saved and forwarded below, so the next screen
        // receives the new summary.
        mViewModel.updateAudit(audit1)
        Log.e(javaClass.simpleName, "insertDataToDatabase audit : $audit1")
        val intent = Intent(this, AuditQuestion2Activity::class.java)
        // The safe calls put a null NAME extra when details or contactDetails is null.
        intent.putExtra("NAME", auditDetail.details?.contactDetails?.name)
        // The same detail JSON is sent twice, under the R.string.object key and again under DATA1.
        intent.putExtra(getString(R.string.`object`), Utill.gson1?.toJson(auditDetail))
        intent.putExtra("DATA1", Utill.gson1?.toJson(auditDetail))
        intent.putExtra("DATA2", Utill.gson1?.toJson(audit1))
        startActivity(intent)
    }


    override fun onResume() {
        super.onResume()
        // Because the toolbar is set up in onResume, it is applied again each time the screen
        // returns to the foreground.
        mbinding.include.toolbar.title = "Summary"
        setSupportActionBar(mbinding.include.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns true for every item, but only the home (up) item finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }
}
