/*
 * Displays one locally stored observation and saves an edited status back. The item arrives as a
 * Parcelable intent extra; its area, pest, recommendation and action are shown in spinners that
 * each hold only that one value, while the status field is editable. Update writes a copy with the
 * new status through the view model and closes the screen; Back and the toolbar's up arrow close
 * it without saving.
 */
package com.brareren.audit2.ui.home

import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.R
import com.brareren.audit2.databinding.SummaryDetailsBinding
import com.brareren.audit2.db.models.ObservationItem
import com.brareren.audit2.db.vm.ObservationItemViewModel
import com.brareren.audit2.ui.BaseActivity

/**
 * Shows one stored observation (extra "DATA", an ObservationItem; "NAME" the customer) and lets
 * its status be updated.
 */
class SummaryDetails : BaseActivity() {
    var TAG = javaClass.simpleName
    lateinit var mbinding: SummaryDetailsBinding
    lateinit var observation: ObservationItem
    private lateinit var mObservationItemViewModel: ObservationItemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = SummaryDetailsBinding.inflate(layoutInflater)
        setContentView(mbinding.root)
        mObservationItemViewModel =
            ViewModelProvider(this).get(ObservationItemViewModel::class.java)

        // The !! makes the activity throw at start if the "DATA" extra is missing.
        observation = intent.getParcelableExtra<ObservationItem>("DATA")!!
        mbinding.tvHeader.text = intent.getStringExtra("NAME")
        // Each spinner gets a one-item list, so it can only show the stored value, never another
        // choice.
        showValue(mbinding.spArea, observation.area)
        showValue(mbinding.spPest, observation.pest)
        showValue(mbinding.spRecommended, observation.recommendation)
        showValue(mbinding.spActionByBrareren, observation.actionbyhicare)
        mbinding.tvStatus.setText(observation.status)

        mbinding.btnBack.setOnClickListener {
            finish()
        }
        mbinding.btnUpdate.setOnClickListener {
            // copy() keeps every other field of the observation unchanged, so only the status
            // differs from the stored item.
            mObservationItemViewModel.updateObservation(
                observation.copy(status = mbinding.tvStatus.text.toString())
            )
            finish()
        }

        mbinding.include.toolbar.title = "Observation"
        setSupportActionBar(mbinding.include.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showValue(spinner: Spinner, value: String) {
        val adapter = ArrayAdapter(this, R.layout.simple_spinner_item, listOf(value))
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    /**
     * Returns true for every menu item, so all selections are treated as handled here; only the up
     * arrow does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
