/*
 * Collects five key observation fields for one audit, joins them into the audit's remarks, saves
 * the updated row and opens StandardQuestions. The audit details and the audit row arrive as JSON
 * under DATA1 and DATA2, and the header text arrives under NAME. initData runs in onCreate, which
 * is required before Next can work, because insertDataToDatabase reads the lateinit data and
 * auditDetail. After saving, sendtoNextScreen waits for one emission of readAllData and then
 * starts the next screen, carrying the saved row forward as DATA2.
 */
package com.brareren.audit2.ui.newAudit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.databinding.KeyObservationsBinding
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.vm.AuditItemViewModel
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.utils.Utill

class KeyObservations : AppCompatActivity() {
    lateinit var mbinding: KeyObservationsBinding
     var TAG=this.javaClass.simpleName
    lateinit var data: DBAuditItem
    /**
     * Set in sendtoNextScreen from the id of the saved audit, or to 0 when no rows are read.
     */
    var dataIndex = 0
    /**
     * Refilled with the rows from readAllData on each pass through sendtoNextScreen.
     */
    var datalist = mutableListOf<DBAuditItem>()
    private lateinit var mViewModel: AuditItemViewModel
    lateinit var auditDetail: AuditDetailsJResponse
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = KeyObservationsBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this).get(AuditItemViewModel::class.java)
        setContentView(mbinding.root)
        this.initData()
        mbinding.btnBack.setOnClickListener {
            finish()
        }
        mbinding.btnNext.setOnClickListener {
            insertDataToDatabase()
        }

    }

    private fun initData() {
        val auditListD = intent.getStringExtra("DATA1")
        val data = intent.getStringExtra("DATA2")
        auditDetail = Utill.gson1!!.fromJson(auditListD, AuditDetailsJResponse::class.java)
        this.data = Utill.gson1!!.fromJson(data, DBAuditItem::class.java)
        val name = intent.getStringExtra("NAME")
        // The NAME extra is shown as the header; if the extra is missing, the header is left
        // empty.
        mbinding.tvHeader.text = name
    }

    private fun insertDataToDatabase() {
        // The five fields are always joined with single spaces, even when some are empty; for
        // example, "a", "", "c", "", "" gives "a  c  " with the blanks kept.
        val remark =
            mbinding.tvFirst.text.toString() + " " + mbinding.tvSecond.text.toString() + " " + mbinding.tvThree.text.toString() + " " + mbinding.tvFour.text.toString() + " " + mbinding.tvFive.text.toString()
        val audit = DBAuditItem(
            id = data.id,
            auditOtp = data.auditOtp,
            timeStart = data.timeStart,
            isConfirmed = data.isConfirmed,
            remarks = remark,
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
            summary = data.summary,
        )
        // data is replaced before the save, so sendtoNextScreen, which forwards data, sends the
        // row that holds the new remarks.
        data = audit
        mViewModel.updateAudit(audit)
        Log.e(javaClass.simpleName, "updateAudit user : $audit")
        sendtoNextScreen()

    }

    // Opens the standard questions screen with the audit just saved.
    private fun sendtoNextScreen() {
        var insertData: DBAuditItem? = null
        // Each Next click adds an observer that is removed on its first emission, which refills
        // datalist with the current rows and starts StandardQuestions once.
        mViewModel.readAllData.observe(this) { users ->
            mViewModel.readAllData.removeObservers(this)
            // Cleared first so that rows from an earlier pass are not kept.
            datalist.clear()
            for (i in users) {
                Log.e(javaClass.simpleName, i.id.toString() + "Data : " + i)
                datalist.add(i)
            }
            // With at least one row, dataIndex takes the id of the saved audit, or 0 if that
            // resolves to null; with no rows, insertData stays null.
            if (datalist.size > 0) {
                // The audit just built is passed on.
                insertData = data
                Log.e(TAG, "onCreate Data.id : " + insertData?.id)
                dataIndex = insertData?.id ?: 0
            } else {
                dataIndex = 0
            }
            val intent = Intent(this, StandardQuestions::class.java)
            // The detail JSON is passed on unchanged under DATA1.
            intent.putExtra("DATA1", Utill.gson1?.toJson(auditDetail))
            intent.putExtra("DATA2", Utill.gson1?.toJson(insertData))
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up in onResume, so the title and up button are applied again on every
        // return to this screen.
        mbinding.include.toolbar.title = "Key Observation"
        setSupportActionBar(mbinding.include.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Every item is reported as handled, but only the home item closes the screen.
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
