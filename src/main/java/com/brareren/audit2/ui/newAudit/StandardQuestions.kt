/*
 * Runs the standard-questions step of an audit. It reads an audit detail and an audit item from
 * JSON intent extras, then copies the item with the five answers typed on screen. The copy is
 * saved through AuditItemViewModel, and FinalSummary opens with both objects as JSON again.
 * getIntentData runs in onCreate, so data and auditDetail are set before either button can be
 * pressed.
 */
package com.brareren.audit2.ui.newAudit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.brareren.audit2.databinding.StandardQuestionsBinding
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.vm.AuditItemViewModel
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.utils.Utill

class StandardQuestions : AppCompatActivity() {
    lateinit var mbinding : StandardQuestionsBinding
    lateinit var auditDetail : AuditDetailsJResponse
    lateinit var data : DBAuditItem
    var TAG: String = this.javaClass.simpleName
    private lateinit var mViewModel: AuditItemViewModel

    /**
     * Rows from every readAllData emission are appended here and nothing in this class clears
     * them, so a second Next press adds the same rows again.
     */
    var datalist : MutableList<DBAuditItem> = ArrayList()
    var dataIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = StandardQuestionsBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this)[AuditItemViewModel::class.java]
        setContentView(mbinding.root)
        getIntentData()
        mbinding.btnBack.setOnClickListener {
            this@StandardQuestions.finish()
        }

        mbinding.btnNext.setOnClickListener {
            insertDataToDatabase()
        }
    }

    private fun getIntentData() {
        val data1 = intent.getStringExtra("DATA1")
        val data2 = intent.getStringExtra("DATA2")

        // gson1 is asserted non-null, so a missing Gson instance throws here and onCreate does not
        // complete.
        auditDetail = Utill.gson1!!.fromJson(data1, AuditDetailsJResponse::class.java)
        data = Utill.gson1!!.fromJson(data2, DBAuditItem::class.java)
    }

    private fun insertDataToDatabase() {
        // Copies the current audit and stores the answers entered on this screen
        val audit = DBAuditItem(
            id = data.id,
            auditOtp = data.auditOtp,
            timeStart = data.timeStart,
            isConfirmed = data.isConfirmed,
            observation = data.observation,
            auditDate = data.auditDate,
            isPlanConfirmed = data.isPlanConfirmed,
            rtmUserId = data.rtmUserId,
            timeEnd = data.timeEnd,
            userId = data.userId,
            meetCustomer = data.meetCustomer,
            remarks = data.remarks,
            customerId = data.customerId,
            auditType = data.auditType,
            cms_cmt = mbinding.etCmsCmt.text.toString(),
            cms_drainage = mbinding.etCmsDrinage.text.toString(),
            rms = mbinding.etRms.text.toString(),
            fms_ilt = mbinding.etFmsIlt.text.toString(),
            fms_ifk = mbinding.etFmsIfk.text.toString(),
            summary = data.summary,
            status = data.status,
            isSync = data.isSync,
        )

        // Keeping the copy in data means FinalSummary receives the typed answers, not the item as
        // it arrived.
        data = audit
        // The update is requested and navigation follows straight away; nothing here waits for the
        // write to finish.
        mViewModel.updateAudit(audit)
        Log.e(this.javaClass.simpleName, "updateAudit audit : $audit")
        sendtoNextScreen()

    }

    private fun sendtoNextScreen() {
        // The edited audit is handed on to the summary screen
        var Data : DBAuditItem? = null
        // This callback runs on the first emission of readAllData while the activity is at least
        // started; it appends the emitted rows to datalist and opens FinalSummary once.
        mViewModel.readAllData.observe(this, Observer { audit ->
            mViewModel.readAllData.removeObservers(this@StandardQuestions)

            for (i in audit){
                Log.e(this.javaClass.simpleName, "${i.id}Data : $i")
                datalist.add(i)
            }

            // With no rows, Data stays null and dataIndex is 0; otherwise dataIndex takes the id
            // of the edited audit.
            if (datalist.size > 0) {
                // The list only decides whether any rows exist; the item passed on is always the
                // edited data, never a row from the list.
                Data = data
                Log.e(TAG, "onCreate Data.id : ${Data?.id}")
                // For an edited audit with id 7, dataIndex becomes 7.
                dataIndex = Data?.id ?: 0
            } else {
                dataIndex = 0
            }

            val intent = Intent(this@StandardQuestions, FinalSummary::class.java)
            intent.putExtra("DATA1", Utill.gson1?.toJson(auditDetail))
            // When Data is null, Gson serialises it as the text "null".
            intent.putExtra("DATA2", Utill.gson1?.toJson(Data))
            startActivity(intent)
        })
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title and up arrow are set up again on every resume.
        mbinding.include.toolbar.title = "Standard Questions"
        setSupportActionBar(mbinding.include.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen the same way btnBack does; every item is reported as
        // handled.
        if(item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
