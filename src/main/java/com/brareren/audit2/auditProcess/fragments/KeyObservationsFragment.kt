/*
 * Shows an editable, numbered list of key-observation rows, saves the non-empty ones into the
 * activity-scoped audit model and then moves on to the self-rating screen. setChildFragmentView
 * fills the row container from stored observations or with blank rows, and the add and remove
 * buttons change rows and renumber them. onNextButtonClick saves the text, checks that at least
 * one entry is non-blank, and when online uploads any action-point images still on the device
 * before navigating. Upload progress arrives as LiveData and drives a circular progress dialog
 * that is created on the first value and closed at the maximum.
 */
package com.brareren.audit2.auditProcess.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brareren.audit2.ActivityNavigator
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.auditProcess.viewModel.ImageSaveCallback
import com.brareren.audit2.base.BaseNavigationFragment
import com.brareren.audit2.common.OnTwoButtonClickListener
import com.brareren.audit2.databinding.ItemKeyObservationBinding
import com.brareren.audit2.databinding.KeyObservationsFragmentBinding
import com.brareren.audit2.factories.UploadAuditImageVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.CustomToast1.ToastType
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.UploadAuditImageVM
import com.seosh817.circularseekbar.CircularSeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyObservationsFragment : BaseNavigationFragment(), OnTwoButtonClickListener {

	private var binding: KeyObservationsFragmentBinding? = null
	private val navGraphViewModel: AuditProcessViewModel by activityViewModels()
	/**
	 * Number of blank rows added when the model holds no observation list at all.
	 */
	private val defaultKeyObservationCount = 5
	/**
	 * One LayoutParams instance is shared by every row that is added: full width, height wrapping
	 * the content.
	 */
	private val keyLayoutParams = LinearLayoutCompat.LayoutParams(
		LinearLayoutCompat.LayoutParams.MATCH_PARENT,
		LinearLayoutCompat.LayoutParams.WRAP_CONTENT
	)

	override fun setChildFragmentView() {

		setChildFragmentToolbarTitle(getString(R.string.key_observation))
		// Rows are created before the add-button listener is attached, so serial numbers continue
		// from the initial rows.
		addDefaultViewCounts()

		binding?.addNewKeyButton?.setOnClickListener {
			binding?.observationKeysLl?.addView(getKeyObservationView(), keyLayoutParams)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflates with the fragment's own layoutInflater and no container, so the root is
		// returned unattached.
		binding = KeyObservationsFragmentBinding.inflate(layoutInflater)

		val viewModel = UploadAuditImageVMFactory(requireContext(), MainRepository(RetrofitService.getInstance())
		)
		// Scoped to this fragment and created here, before onViewCreated observes its errorMessage
		// and before onNextButtonClick dereferences it with !!.
		uploadAuditImageVM = ViewModelProvider(this, viewModel)[UploadAuditImageVM::class.java]

		if (SessionManager(requireContext()).getAllowShareDb()) {
			binding?.shareDbDump?.isVisible = true
			binding?.shareDbDump?.setOnClickListener {
				Loader.showProgress(requireActivity(), "Please wait...")
				// The export runs on the IO dispatcher, and only the failure toast switches to the
				// main thread.
				lifecycleScope.launch(Dispatchers.IO) {
					val path = Utill.exportDatabase(requireContext())
					Loader.hideProgress()
					if (path != null) {
						Utill.shareDatabaseOnWhatsApp(requireContext(), path)
					} else {
						withContext(Dispatchers.Main) {
							CustomToast1.showToast(
								requireContext(),
								"Database export failed",
								Toast.LENGTH_LONG,
								ToastType.ERROR
							)
						}
					}
				}
			}
		} else {
			binding?.shareDbDump?.isVisible = false
		}

		return binding?.root
	}

	private fun addDefaultViewCounts() {
		// A stored list is used as it is, so an existing but empty list produces no rows rather
		// than five blank ones.
		val availableKeys = navGraphViewModel.auditProcessPostRequestModel?.observationSummary
		if (availableKeys != null) {
			availableKeys.forEach {
				binding?.observationKeysLl?.addView(getKeyObservationView(it), keyLayoutParams)
			}
		} else {
			// The loop only counts from 5 down to 1 to add five blank rows, and element is unused.
			for (element in defaultKeyObservationCount downTo 1) {
				binding?.observationKeysLl?.addView(getKeyObservationView(), keyLayoutParams)
			}
		}
	}


	private fun getKeyObservationView(keyObservation: String? = null): View {
		val itemViewBinding = ItemKeyObservationBinding.inflate(layoutInflater)
		// The serial number is childCount + 1, read before this row is added: with 3 rows present
		// the new row shows 4.
		itemViewBinding.srNoTv.text =
			getString(R.string.sr_no_format, binding?.observationKeysLl?.childCount?.plus(1))
		if (keyObservation != null) {
			itemViewBinding.observationEt.setText(keyObservation)
		}
		itemViewBinding.removeKeyIv.setOnClickListener {
			binding?.observationKeysLl?.removeView(itemViewBinding.root)
			// Renumbers the remaining rows: removing row 2 of 4 turns the old rows 3 and 4 into 2
			// and 3.
			updateChildrenCounts()
		}
		return itemViewBinding.root
	}

	private fun updateChildrenCounts() {
		// Assumes every child of the container is a row inflated from ItemKeyObservationBinding,
		// so sr_no_tv is present.
		binding?.observationKeysLl?.children?.withIndex()?.forEach {
			it.value.findViewById<TextView>(R.id.sr_no_tv).text =
				getString(R.string.sr_no_format, it.index + 1)
		}
	}

	private fun insertDataToDatabase() {
		val dataList = mutableListOf<String>()

		// Skips empty strings but keeps whitespace-only text, which the later isNotBlank check
		// treats as empty.
		binding?.observationKeysLl?.children?.forEach {
			val value = it.findViewById<EditText>(R.id.observation_et).text.toString()
			if (value.isNotEmpty()) {
				dataList.add(value)
			}
		}
		// Replaces the whole stored list. When the model is null the assignment is skipped but the
		// save below still runs.
		navGraphViewModel.auditProcessPostRequestModel?.observationSummary = dataList
		navGraphViewModel.insertOrUpdateAuditInDb()
	}

	override fun onBackButtonClick() {
		onBackPressed()
	}

	override fun onNextButtonClick() {
		insertDataToDatabase()
		val observations = navGraphViewModel.auditProcessPostRequestModel?.observationSummary
		// The data is saved before this check, so a list with no real entries is still persisted.
		// For example, [" ", ""] shows the warning and keeps the user here.
		if (isListIsNullOrBlank(observations)) {
			CustomToast1.showToast(
				requireContext(),
				getString(R.string.add_key_observation_msg),
				Toast.LENGTH_SHORT,
				ToastType.WARNING
			)
			return
		}

		if (isOnline(requireContext())) {

            // Images still stored on the device have not been uploaded yet
            val hasPendingImages = navGraphViewModel.auditProcessPostRequestModel?.actionPoints
                ?.any { it.imageUrl?.startsWith("/storage") == true
                        || it.imageUrl?.startsWith("/data") == true
                } == true

            // A pending image is one whose path starts with /storage or /data. Any other value,
            // including null, counts as already uploaded.
            if (hasPendingImages) {
                CustomToast1.showToast(
                    requireContext(),
                    getString(R.string.pending_images_msg),
                    Toast.LENGTH_SHORT,
                    ToastType.DEFAULT
                )
                Loader.showProgress(requireContext(), null)
                // On success the callback hides the loader and opens self-rating. On error it also
                // closes the circular dialog and clears it, so the next progress value builds a
                // new one.
                navGraphViewModel.uploadActionPointsImage(
                    uploadAuditImageVM!!,
                    object : ImageSaveCallback{
                        override fun onComplete() {
                            Loader.hideProgress()
                            ActivityNavigator.openSelfRatingActivity(requireContext(), navGraphViewModel.auditDetailString)
                        }

                        override fun onError() {
                            Loader.hideProgress()
                            lifecycleScope.launch(Dispatchers.Main) {
                                progressLoader?.dismiss()
                                progressLoader = null
                                CustomToast1.showToast(
                                    requireContext(),
                                    "Some pictures failed to upload",
                                    Toast.LENGTH_LONG,
                                    ToastType.ERROR
                                )
                            }
                        }
                    }
                )

            } else {
                // When no local images remain, navigation happens right away without any upload.
                ActivityNavigator.openSelfRatingActivity(requireContext(), navGraphViewModel.auditDetailString)
            }
		} else {
			CustomToast1.showToast(
				requireContext(),
				getString(R.string.error_no_internet),
				Toast.LENGTH_LONG,
				ToastType.ERROR
			)
		}
	}

	/**
	 * Null means no progress dialog is showing. It is reset to null whenever the dialog is
	 * dismissed, so it can be created again.
	 */
	var progressLoader: Dialog? = null
	var uploadAuditImageVM: UploadAuditImageVM? = null
	/**
	 * Assigned only in showProgressLoader. The progress observer calls that method first whenever
	 * no dialog exists.
	 */
	lateinit var progressLoaderView: CircularSeekBar

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The first value creates the dialog and later values move the bar. A value equal to max
		// (100) dismisses it: for example, 40 updates the bar and 100 closes it.
		navGraphViewModel.progressLoaderValue.observe(viewLifecycleOwner) { progress ->
			if (progressLoader == null) {
				showProgressLoader()
			}
			progressLoaderView.progress = progress
			if (progress == progressLoaderView.max) {
				progressLoader?.dismiss()
				progressLoader = null
			}
		}

		uploadAuditImageVM?.errorMessage?.observe(viewLifecycleOwner) { message ->
			CustomToast1.showToast(
				requireContext(), message, Toast.LENGTH_LONG, ToastType.ERROR
			)
		}
	}

	/**
	 * Returns true for null, for an empty list, or when every entry is null or blank. [" ", "a"]
	 * returns false because "a" is not blank.
	 */
	private fun isListIsNullOrBlank(value: List<String?>?): Boolean {
		value?.forEach {
			if (it != null && it.isNotBlank()) {
				return false
			}
		}
		return true
	}

	private fun showProgressLoader() {
		// Prevents a second dialog from stacking on top of one that is already showing.
		if (progressLoader == null) {
			val bindingSeekBar =
				LayoutInflater.from(requireContext()).inflate(R.layout.progress_seekbar, null)
			progressLoaderView = bindingSeekBar.findViewById(R.id.circular_seek_bar)
			// The 0 to 100 range matches the max comparison in the progress observer.
			progressLoaderView.min = 0f
			progressLoaderView.max = 100f
			progressLoaderView.progress = 0f
			progressLoader = Dialog(requireContext()).apply {
				requestWindowFeature(Window.FEATURE_NO_TITLE)
				// A transparent window background leaves only the circular seek bar visible.
				window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				// The user cannot cancel the dialog. Only reaching the maximum progress or an upload error closes it.
				setCanceledOnTouchOutside(false)
				setCancelable(false)
				setContentView(bindingSeekBar)
				show()
			}
		}
	}
}
