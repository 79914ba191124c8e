/*
 * Provides the screen for creating or editing one audit observation, using the audit view model
 * shared with the host activity for option lists, the observation being edited and saving.
 * setChildFragmentView registers the option-list observer before it starts a load, so the load's
 * result is always caught. Each emission of option data builds the spinner adapters, picks the
 * observation in the view model and then restores its saved values. After that, every spinner
 * selection is written straight into selectedObservation by view id. Photos come from the camera
 * or the gallery, are compressed and go through an edit dialog whose callback stores the edited
 * file path on the observation.
 */
package com.brareren.audit2.auditProcess.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.activity.AuditProcessActivity
import com.brareren.audit2.auditProcess.model.ObservationDetail
import com.brareren.audit2.auditProcess.model.OptionListData
import com.brareren.audit2.auditProcess.model.PestDataModel
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.base.BaseNavigationFragment
import com.brareren.audit2.base.roomDb.BrareRenDao
import com.brareren.audit2.common.OnTwoButtonClickListener
import com.brareren.audit2.common.OptionDataModel
import com.brareren.audit2.databinding.AddObservationFragmentBinding
import com.brareren.audit2.databinding.LayoutOtherOptionDialogBinding
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.EditImage.ImageEditDialogFragment
import com.brareren.audit2.utils.EditImage.ImageEditUtil
import com.brareren.audit2.utils.ImageUtils
import com.brareren.audit2.utils.PathUtil
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.utils.disable
import com.brareren.audit2.utils.setImageWithPicasso
import com.squareup.picasso.Callback

import java.io.File
import java.io.IOException

import kotlinx.coroutines.launch

/**
 * Receives the host activity's back and save button clicks through OnTwoButtonClickListener. As a
 * touch listener, it is attached only to the three spinners that depend on the chosen pest.
 */
class AddObservationFragment : BaseNavigationFragment(), OnTwoButtonClickListener,
    View.OnTouchListener {

    /**
     * Created in onCreateView and read with safe calls, because spinner, Picasso and dialog
     * callbacks may run when no view exists.
     */
    private var binding: AddObservationFragmentBinding? = null
    /**
     * Holds the most recent "Other" entry dialog; each call to showDialog replaces it.
     */
    var dialog: AppCompatDialog? = null

    /**
     * Scoped to the activity, so option LiveData and selectedObservation stay the same object
     * across fragment recreation and across the activity's other fragments.
     */
    private val activityGraphViewModel: AuditProcessViewModel by activityViewModels()

    /**
     * Absolute path of the file the camera app writes into. It is set before the camera is
     * launched, read when request 400 returns and then replaced by the compressed copy's path; an
     * empty value means no file was made.
     */
    var capturePhotoPath = ""

    /**
     * Skips dependent-spinner rebuilding for the first pest selection callback only. That first
     * callback follows the restore in setPestSpinnerSelection, so rebuilding then would replace
     * the restored observation, action and recommendation adapters with fresh ones at the
     * placeholder. The flag is never set back to true.
     */
    var isInitialSpinnerValue = true
    /**
     * Set to true after the edit dialog returns a bitmap for this observation.
     */
    var isNewImage = false

    /**
     * The observer is registered before loading on purpose. If LiveData already holds options,
     * nothing is fetched, and the new observer gets the cached value at once.
     */
    override fun setChildFragmentView() {
        setToolbarTitle()
        showProgress()
        observeOptionListLiveData()

        if (activityGraphViewModel.auditOptionLiveData.value == null) {
            lifecycleScope.launch {
                // Uses local options when the action-points table exists and fetches from the
                // server otherwise; either way the result arrives through auditOptionLiveData.
                if (BrareRenDao.auditActionPointsDao.doesTableExists()) {
                    activityGraphViewModel.getAuditOptionListFromDb()
                } else {
                    activityGraphViewModel.getAuditOptionListFromServer()
                }
            }
        }
        (activity as? AuditProcessActivity)?.setTwoButtonText(getString(R.string.save))
        // The lambda opens the photo-source chooser; ImageUtils decides whether and when it is
        // run.
        binding?.auditIv?.setOnClickListener {

            ImageUtils.getImageFromImplicitIntent(
                requireActivity()
            ) {
                showDialogToImageOption()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddObservationFragmentBinding.inflate(layoutInflater)
        // The status spinner is handed to the view model before any adapter is set on it here.
        activityGraphViewModel.setAuditStatusSpinner(binding!!.auditStatusSp)
        // These touch listeners let onTouch warn when no pest is chosen yet; they do not block the
        // spinner from opening.
        binding?.observationSp?.setOnTouchListener(this)
        binding?.auditActionSp?.setOnTouchListener(this)
        binding?.auditRecommendationSp?.setOnTouchListener(this)
        return binding?.root
    }

    /**
     * Builds adapters for every spinner except observation, action and recommendation, which are
     * filled once a pest is known. The priority list comes from the view model, not from the
     * loaded data.
     */
    private fun setSpinnerData(data: OptionListData) {
        setSpinner(binding?.auditAreaSp, data?.area)
        setResponsibilitySpinner(binding?.auditResponsibilitySp, data.responsibilityOptionsList)
        setPrioritySpinner(binding?.auditPrioritySp, activityGraphViewModel.priorityOptionsList)
        setPestSpinner(binding?.pestSp, data?.pest)
        setStatusSpinner(binding?.auditStatusSp, data?.statusOptionsList)
    }

    /**
     * A null list leaves the spinner untouched. The adapter holds plain strings with no
     * placeholder row, and a choice is wrapped as a name-only OptionDataModel and routed by
     * spinner id, which stores only its name as priority.
     */
    private fun setPrioritySpinner(spinner: Spinner?, dataList: List<String>?) {
        dataList ?: return
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_custom_spinner, dataList)
        spinner?.let { mSpinner ->
            mSpinner.adapter = arrayAdapter
            mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    val selectedItem =
                        OptionDataModel(adapterView?.selectedItem.toString())
                    setSelectedSpinnerValue(mSpinner.id, selectedItem)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }
        }
    }

    /**
     * Gives each dependent spinner a new adapter from this pest's lists. setSpinner prepends the
     * placeholder, so each spinner's earlier choice is lost.
     */
    private fun setPestDependentSpinner(pestDataModel: PestDataModel) {
        setSpinner(binding?.observationSp,pestDataModel.observation)
        setSpinner(binding?.auditActionSp,pestDataModel.brareRenAction)
        setSpinner(binding?.auditRecommendationSp,pestDataModel.recommendationForCustomer)
    }

    /**
     * Locks the fields for a non-offline observation and removes the image click, so no new photo
     * can be chosen. Status, priority and responsibility are left enabled.
     */
    private fun disableSpinners() {
        binding?.auditAreaSp?.disable()
        binding?.pestSp?.disable()
        binding?.observationSp?.disable()
        binding?.auditActionSp?.disable()
        binding?.auditIv?.setOnClickListener(null)
        binding?.auditRecommendationSp?.disable()
    }

    private fun setToolbarTitle() {
        // A position of -1 in the view model means a new observation rather than an existing one.
        if (activityGraphViewModel.selectedObservationPosition == -1) {
            setChildFragmentToolbarTitle(getString(R.string.new_observation))
        } else {
            setChildFragmentToolbarTitle(getString(R.string.observation_details))
        }
    }

    /**
     * The observer is added only when the LiveData has no active observer. A response without data
     * only hides the progress indicator. With data, the order is: adapters, then
     * setSelectedObservation, then the lock and visibility state, then setValuesInView, because
     * selection needs adapters and a chosen observation.
     */
    private fun observeOptionListLiveData() {
        activityGraphViewModel.auditOptionLiveData.apply {
            if (!hasActiveObservers()) observe(
                viewLifecycleOwner,
                Observer { response ->
                    hideProgress()
                    response?.data?.let { data ->
                        setSpinnerData(data)
                        activityGraphViewModel.setSelectedObservation()
                        activityGraphViewModel.selectedObservation?.let { observationDetail ->
                            if (observationDetail.isOffline == false) {
                                disableSpinners()
                                binding?.auditPriorityText?.visibility = View.GONE
                                binding?.auditPriorityFrame?.visibility = View.GONE
                                binding?.auditResponsibilityFrame?.visibility = View.GONE
                                binding?.auditResponsibilityText?.visibility = View.GONE
                            } else {
                                binding?.auditPriorityText?.visibility = View.VISIBLE
                                binding?.auditPriorityFrame?.visibility = View.VISIBLE
                                binding?.auditResponsibilityFrame?.visibility = View.VISIBLE
                                binding?.auditResponsibilityText?.visibility = View.VISIBLE
                            }
                            setValuesInView(observationDetail)
                        }
                    }
                },
            )
        }
    }

    /**
     * Restores the saved values into adapters already built by setSpinnerData. Priority and
     * responsibility are restored only for offline observations, matching the fields hidden in the
     * other case.
     */
    private fun setValuesInView(observationDetail: ObservationDetail) {
        binding?.let { binding ->
            activityGraphViewModel.auditOptionLiveData.value?.data?.let { data ->
                setSpinnerSelection(
                    binding.auditAreaSp,
                    observationDetail.suArea,
                    data.area,
                )
                setPestSpinnerSelection(
                    binding.pestSp,
                    observationDetail.pest,
                    observationDetail.auditObservation,
                    observationDetail.actionPlanByBrareren,
                    observationDetail.recommendationsToCustomer,
                    data.pest
                )
                setStatusSpinnerSelection(
                    binding.auditStatusSp,
                    observationDetail.status,
                    data.statusOptionsList,
                )
                if(activityGraphViewModel.selectedObservation?.isOffline == true) {
                    setPrioritySpinnerSelection(
                        binding.auditPrioritySp,
                        observationDetail.priority,
                        activityGraphViewModel.priorityOptionsList,
                    )
                    setResponsibilitySpinnerSelection(
                        binding.auditResponsibilitySp,
                        observationDetail.responsibility,
                        data.responsibilityOptionsList,
                    )
                }
            }

            // On a Picasso error, imageUrl is decoded as a local file path instead. This covers
            // the internal file path that setImage stores after editing.
            if (!observationDetail.imageUrl.isNullOrEmpty()) {
                binding.imageLoader?.progressBar?.visibility = View.VISIBLE
                binding.auditIv.setImageWithPicasso(
                    observationDetail.imageUrl,
                    object : Callback {
                        override fun onSuccess() {
                            this@AddObservationFragment.binding?.imageLoader?.progressBar?.visibility =
                                View.GONE
                        }

                        override fun onError(e: Exception) {
                            this@AddObservationFragment.binding?.imageLoader?.progressBar?.visibility =
                                View.GONE

                            binding.auditIv.setImageBitmap(Utill.getBitmapFromPath(observationDetail.imageUrl))
                        }
                    },
                )
            }
        }
    }

    /**
     * The adapter from setSpinner has the preselected option at index 0 unless the list already
     * holds it. Example: data [A, B] without that option gives the adapter [pre, A, B], so a saved
     * B (data index 1) is selected at 1 + 1 = 2. If the list holds it, the offset is 0. A value
     * not in the list is inserted by addAndSelectItemInSpinner, and a null list selects position
     * 0.
     */
    private fun setSpinnerSelection(
        spinner: Spinner,
        optionDataModel: OptionDataModel?,
        dataList: List<OptionDataModel>?,
    ) {
        dataList?.let { mDataList ->
            val spinnerPosition = mDataList.indexOf(optionDataModel)
            if (spinnerPosition == -1) {
                addAndSelectItemInSpinner(spinner, optionDataModel)
            } else {
                spinner.setSelection(
                    spinnerPosition + if (mDataList.contains(activityGraphViewModel.preSelectedOption)) 0 else 1
                )
            }
        } ?: spinner.setSelection(0)
    }

    /**
     * The status adapter is the raw string list with no placeholder, so the list index is used
     * unchanged. A status not in the list is wrapped and passed to addAndSelectItemInSpinner.
     */
    private fun setStatusSpinnerSelection(
        spinner: Spinner,
        status: String?,
        dataList: List<String>?,
    ) {
        dataList?.let { mDataList ->
            val spinnerPosition = mDataList.indexOf(status)
            if (spinnerPosition == -1) {
                addAndSelectItemInSpinner(spinner, OptionDataModel(status))
            } else {
                spinner.setSelection(spinnerPosition)
            }
        }
            ?: spinner.setSelection(0)
    }

    /**
     * Same lookup as status, against the view model's priority strings; a null list selects
     * position 0.
     */
    private fun setPrioritySpinnerSelection(
        spinner: Spinner,
        priority: String?,
        dataList: List<String>?,
    ) {
        dataList?.let { mDataList ->
            val spinnerPosition = mDataList.indexOf(priority)
            if (spinnerPosition == -1) {
                addAndSelectItemInSpinner(spinner, OptionDataModel(priority))
            } else {
                spinner.setSelection(spinnerPosition)
            }
        }
            ?: spinner.setSelection(0)
    }

    /**
     * Same lookup as status, against the loaded responsibility strings.
     */
    private fun setResponsibilitySpinnerSelection(
        spinner: Spinner,
        responsibility: String?,
        dataList: List<String>?,
    ) {
        dataList?.let { mDataList ->
            val spinnerPosition = mDataList.indexOf(responsibility)
            if (spinnerPosition == -1) {
                addAndSelectItemInSpinner(spinner, OptionDataModel(responsibility))
            } else {
                spinner.setSelection(spinnerPosition)
            }
        }
            ?: spinner.setSelection(0)
    }

    /**
     * The pest is matched by name, not by equals, and the pest adapter has "Please select" at
     * index 0, so index + 1 is used. Example: a saved pest matching list index 2 selects adapter
     * position 3. If no name matches, nothing is selected or rebuilt.
     */
    private fun setPestSpinnerSelection(
        spinner: Spinner,
        pestDataModel: OptionDataModel?,
        observation: OptionDataModel?,
        actionByBrareRen: OptionDataModel?,
        recommendationToCustomer: OptionDataModel?,
        dataList: List<PestDataModel>?,
    ) {
        dataList?.let { mDataList ->
            mDataList.find {
                it.pestName == pestDataModel?.optionName
            }?.let{ selectedPestOption ->
                val spinnerPosition = mDataList.indexOf(selectedPestOption)
                if (spinnerPosition == -1) {
                    addAndSelectItemInSpinner(spinner, pestDataModel)
                } else {
                    spinner.setSelection(spinnerPosition + 1)
                }
                // Dependent adapters are rebuilt from the matched pest before their selections are
                // restored, so the saved values are looked up in that pest's own lists.
                setPestDependentSpinner(selectedPestOption)
                binding?.observationSp?.let {
                    setSpinnerSelection(
                        it,
                        observation,
                        selectedPestOption.observation
                    )
                }
                binding?.auditActionSp?.let {
                    setSpinnerSelection(
                        it,
                        actionByBrareRen,
                        selectedPestOption.brareRenAction
                    )
                }
                binding?.auditRecommendationSp?.let {
                    setSpinnerSelection(
                        it,
                        recommendationToCustomer,
                        selectedPestOption.recommendationForCustomer
                    )
                }
            }
        } ?: spinner.setSelection(0)
    }

    /**
     * Same string adapter and name-only wrapping as the priority spinner; the routing stores the
     * name as responsibility.
     */
    private fun setResponsibilitySpinner(spinner: Spinner?, dataList: List<String>?) {
        dataList ?: return
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_custom_spinner, dataList)
        spinner?.let { mSpinner ->
            mSpinner.adapter = arrayAdapter
            mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    val selectedItem =
                        OptionDataModel(adapterView?.selectedItem.toString())
                    setSelectedSpinnerValue(mSpinner.id, selectedItem)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }
        }
    }

    /**
     * Same pattern again; the chosen name is stored as the observation's status.
     */
    private fun setStatusSpinner(spinner: Spinner?, dataList: List<String>?) {
        dataList ?: return
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_custom_spinner, dataList)
        spinner?.let { mSpinner ->
            mSpinner.adapter = arrayAdapter
            mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    val selectedItem =
                        OptionDataModel(adapterView?.selectedItem.toString())
                    setSelectedSpinnerValue(mSpinner.id, selectedItem)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }
        }
    }

    /**
     * Works on a copy of the list with the view model's preselected option put first when it is
     * missing. Example: [A, Other] becomes [pre, A, Other].
     */
    private fun setSpinner(spinner: Spinner?, dataList: List<OptionDataModel>?) {
        dataList ?: return
        val mListOption = ArrayList<OptionDataModel?>()
        mListOption.addAll(dataList)
        if (!mListOption.contains(activityGraphViewModel.preSelectedOption)) {
            mListOption.add(0, activityGraphViewModel.preSelectedOption)
        }

        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_custom_spinner, mListOption)
        spinner?.let { mSpinner ->
            mSpinner.adapter = arrayAdapter
            mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    val selectedItem: OptionDataModel? = adapterView?.selectedItem as? OptionDataModel
                    // "Other" opens the custom entry dialog and stores nothing yet; the typed
                    // value is stored when the dialog's add button inserts it.
                    if (selectedItem?.optionName == "Other") {
                        showDialog(mSpinner)
                    } else {
                        setSelectedSpinnerValue(mSpinner.id, selectedItem)
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
    }

    /**
     * Prepends a "Please select" pest, so adapter positions are list positions plus one. A normal
     * pest is stored as an OptionDataModel built from its name and id. Items that
     * addAndSelectItemInSpinner inserted, such as a custom "Other" entry, are already
     * OptionDataModel and are stored as they are.
     */
    private fun setPestSpinner(spinner: Spinner?, dataList: List<PestDataModel>?) {
        dataList ?: return
        val mListOption = ArrayList<PestDataModel>()
        mListOption.addAll(dataList)
        mListOption.add(0, PestDataModel(pestName = "Please select"))

        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_custom_spinner, mListOption)
        spinner?.let { mSpinner ->
            mSpinner.adapter = arrayAdapter
            mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    val selectedItem = adapterView?.selectedItem
                    val selectedPestDataModel: PestDataModel? = selectedItem as? PestDataModel
                    if (selectedPestDataModel?.pestName == "Other") {
                        showDialog(mSpinner)
                    } else if (selectedItem is OptionDataModel) {
                        setSelectedSpinnerValue(mSpinner.id, selectedItem)
                    } else {
                        setSelectedSpinnerValue(
                            mSpinner.id,
                            OptionDataModel(selectedPestDataModel?.pestName, selectedPestDataModel?.pestId),
                        )
                    }
                    // Only PestDataModel items rebuild the dependent spinners; an inserted
                    // OptionDataModel leaves them as they are.
                    selectedPestDataModel?.let { pestDataModel ->
                        if (isInitialSpinnerValue) {
                            isInitialSpinnerValue = false
                        } else {
                            setPestDependentSpinner(pestDataModel)
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
    }

    /**
     * Add requires non-blank text, trims only leading whitespace and inserts the text with id 0.
     * Cancel resets the spinner to position 0, and its selection callback then stores that first
     * item. Touches outside do not close the dialog, so one of the two buttons must be used.
     */
    private fun showDialog(spinner: Spinner) {
        dialog = AppCompatDialog(requireContext())
        val dialogViewBinding =
            LayoutOtherOptionDialogBinding.inflate(dialog!!.layoutInflater)
        dialogViewBinding.layoutTwoButton.primaryButton.text = getString(R.string.add)
        dialogViewBinding.layoutTwoButton.secondaryButton.text = getString(R.string.cancel)
        dialogViewBinding.layoutTwoButton.primaryButton.setOnClickListener {
            if (dialogViewBinding.otherOptionEt.text.isNullOrBlank()) {
                CustomToast1.showToast(
                    requireContext(),
                    getString(R.string.please_enter_option_name),
                    0,
                    CustomToast1.ToastType.WARNING,
                )
            } else {
                addAndSelectItemInSpinner(
                    spinner,
                    OptionDataModel(
                        dialogViewBinding.otherOptionEt.text?.trimStart()
                            .toString(),
                        0,
                    ),
                )
                dialog?.dismiss()
            }
        }
        dialogViewBinding.layoutTwoButton.secondaryButton.setOnClickListener {
            dialog?.dismiss()
            spinner.setSelection(0)
        }
        dialog?.setContentView(dialogViewBinding.root)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog?.show()
    }

    /**
     * Inserts at index 1, after the placeholder row, only when the item is missing, then stores it
     * and selects it. Example: [pre, A, B] plus C becomes [pre, C, A, B] with position 1 selected.
     * The value is written before setSelection, and the selection callback writes it again. An
     * adapter that is not an ArrayAdapter makes this do nothing.
     */
    private fun addAndSelectItemInSpinner(spinner: Spinner, optionDataModel: OptionDataModel?) {
        val spinnerArrayAdapter =
            spinner.adapter as? ArrayAdapter<OptionDataModel>
        spinnerArrayAdapter?.let { adapter ->
            if (adapter.getPosition(optionDataModel) == -1) {
                adapter.insert(optionDataModel, 1)
            }
            setSelectedSpinnerValue(spinner.id, optionDataModel)
            spinner.setSelection(adapter.getPosition(optionDataModel))
        }
    }

    /**
     * Maps a spinner id to an observation field. The five option fields keep the whole
     * OptionDataModel, while status, responsibility and priority keep only its name. Nothing is
     * stored without a selected observation or for an unlisted id.
     */
    private fun setSelectedSpinnerValue(spinnerId: Int, selectedItem: OptionDataModel?) {
        activityGraphViewModel.selectedObservation?.let { selectedObservation ->
            when (spinnerId) {
                R.id.audit_area_sp -> {
                    selectedObservation.suArea = selectedItem
                }
                R.id.pest_sp -> {
                    selectedObservation.pest = selectedItem
                }
                R.id.observation_sp ->{
                    selectedObservation.auditObservation = selectedItem
                }
                R.id.audit_action_sp -> {
                    selectedObservation.actionPlanByBrareren = selectedItem
                }
                R.id.audit_recommendation_sp -> {
                    selectedObservation.recommendationsToCustomer = selectedItem
                }
                R.id.audit_status_sp -> {
                    selectedObservation.status = selectedItem?.optionName
                }
                R.id.audit_responsibility_sp -> {
                    selectedObservation.responsibility = selectedItem?.optionName
                }
                R.id.audit_priority_sp -> {
                    selectedObservation.priority = selectedItem?.optionName
                }
            }
        }
    }

    private fun insertDataToDatabase() {
        // Saving is left entirely to the view model, which holds the edited observation.
        activityGraphViewModel.addAndUpdateObservation()
    }

    override fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * Validation returns message text, and containing the no_value string counts as passing. On a
     * pass, the observation is saved and the screen closes; otherwise the whole text is shown as a
     * warning.
     */
    override fun onNextButtonClick() {
        val stringBuilder = activityGraphViewModel.validateSelectedObservation()
        if (stringBuilder.contains(getString(R.string.no_value))) {
            insertDataToDatabase()
            onBackButtonClick()
        } else {
            CustomToast1.showToast(
                requireContext(),
                stringBuilder,
                0,
                CustomToast1.ToastType.WARNING,
            )
        }
    }

    fun showDialogToImageOption() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose From Gallery")

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.select_Image))
        builder.setCancelable(true)
        // Choices are told apart by their label text. The gallery chooser uses request code 200,
        // which onActivityResult handles.
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                dialog.dismiss()
                dispatchTakePictureIntent()
            } else if (options[item] == "Choose From Gallery") {
                dialog.dismiss()
                startActivityForResult(
                    ImageUtils.getPickImageChooserIntent(requireActivity()),
                    200,
                )
            } else if (options[item] == getString(R.string.cancel)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    private fun dispatchTakePictureIntent() {
        // Asks the camera app to write a full-size image into a file made beforehand, rather than
        // return a thumbnail.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = ImageUtils.createImageFile(requireActivity())
                // The path is saved before launching the camera, because the result intent does
                // not carry it.
                capturePhotoPath = photoFile?.absolutePath ?: ""
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority passed here must match a FileProvider declared by the app, or
                // getUriForFile throws.
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        requireActivity(),
                        "com.brareren.audit2.provider",
                        photoFile,
                    ),
                )
                // Request code 400 selects the camera branch in onActivityResult.
                startActivityForResult(
                    takePictureIntent,
                    400,
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, so capturePhotoPath keeps its last value.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // image picked from the gallery
            200 -> {
                val filePath = ImageUtils.getImageFromFilePath(data, requireActivity())
                if (filePath.equals("") && filePath == null) {
                    Utill.showLoge("File Path", "$filePath ")
                } else if (isValidImageFormate(filePath)) {
                    PathUtil.compressImage(requireContext(), filePath)?.let {
                        setImage(it, null)
                    }
                } else {
                    CustomToast1.showToast(
                        requireContext(),
                        "File not found or wrong format, please try again",
                        1,
                        CustomToast1.ToastType.ERROR,
                    )
                }
            }

            // photo taken with the camera
            400 -> {
                // The compressed copy replaces the capture path. If compression returns nothing,
                // the camera is launched again with a new file and an error is shown.
                val compressedPath = PathUtil.compressImage(requireContext(), capturePhotoPath)
                        ?.toString() ?: ""

                if (compressedPath != "") {
                    capturePhotoPath = compressedPath
                } else {
                    dispatchTakePictureIntent()
                    CustomToast1.showToast(
                        requireContext(),
                        "There is some issue while uploading the image, please try again",
                        1,
                        CustomToast1.ToastType.ERROR,
                    )
                }

                if (capturePhotoPath.isNotEmpty()) {
                    setImage(capturePhotoPath, null)
                }
            }
        }
    }

    /**
     * True only for an existing file whose extension, compared in lower case, is jpg, jpeg or png.
     * Example: "IMG.JPG" passes, while "a.heic" or a missing file fails.
     */
    private fun isValidImageFormate(filePath: String?): Boolean {
        if (filePath != null) {
            val imageFile = File(filePath)
            if (imageFile.exists()) {
                return listOf("jpg", "jpeg", "png").contains(imageFile.extension.lowercase())
            }
        }
        return false
    }

    /**
     * Removes any child fragment tagged "fragment_edit_name", then opens the editor with the path
     * under "imageBm" and the uri under "imageUri". The callback saves the edited bitmap through
     * ImageEditUtil and stores the returned path as the observation's imageUrl, which
     * setValuesInView later loads.
     */
    private fun setImage(imagePath: String?, uri: Uri?) {
        val fm = childFragmentManager
        val f = fm.findFragmentByTag("fragment_edit_name")
        if (f != null) {
            fm.beginTransaction().remove(f).commit()
        }

        val args = Bundle()
        args.putString("imageBm", imagePath)
        args.putParcelable("imageUri", uri)
        val newFragment = ImageEditDialogFragment()
        newFragment.setListenerDialog { bitmap ->
            activityGraphViewModel.selectedObservation?.imageUrl = ImageEditUtil.createInternalFile(requireContext(), bitmap)
            binding?.auditIv?.setImageBitmap(bitmap)
            isNewImage = true
        }
        newFragment.arguments = args
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        newFragment.show(fm, "Edit")
    }

    /**
     * On finger lift, if the stored pest name equals the please_select string, a warning is shown
     * for any of the three dependent spinners. A null pest shows nothing, and returning false lets
     * the spinner handle the touch and open as usual.
     */
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        if(p1?.action == MotionEvent.ACTION_UP) {
            val selectedObservation = activityGraphViewModel.selectedObservation
            selectedObservation?.pest?.optionName?.let {
                if(it == getString(R.string.please_select)) {
                    when(p0) {
                        binding?.observationSp -> {
                            CustomToast1.showToast(requireContext(), "Please select pest first", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                        }
                        binding?.auditActionSp -> {
                            CustomToast1.showToast(requireContext(), "Please select pest first", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                        }
                        binding?.auditRecommendationSp -> {
                            CustomToast1.showToast(requireContext(), "Please select pest first", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                        }
                    }
                }
            }
        }
        return false
    }
}
