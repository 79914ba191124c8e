/*
 * Shows one editable row per standard audit question, writes the answers back into the shared
 * audit model, then moves on to the self-rating screen. setChildFragmentView registers the list
 * observer and then requests the list. Each emission seeds the model's questions only when none
 * are stored yet, and rebuilds the rows. On Next, typed answers are matched back to questions by
 * name and saved. When online, action-point images that still have local paths are uploaded before
 * navigation.
 */
package com.brareren.audit2.auditProcess.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brareren.audit2.ActivityNavigator
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.model.StandardQuestion
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.auditProcess.viewModel.ImageSaveCallback
import com.brareren.audit2.base.BaseNavigationFragment
import com.brareren.audit2.common.OnTwoButtonClickListener
import com.brareren.audit2.databinding.ItemStandardQuestionObservationBinding
import com.brareren.audit2.databinding.StandardQuestionFragmentBinding
import com.brareren.audit2.factories.UploadAuditImageVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.showHide
import com.brareren.audit2.viewmodels.UploadAuditImageVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StandardQuestionFragment : BaseNavigationFragment(), OnTwoButtonClickListener {
    /**
     * Activity-scoped, so the audit model and its questions are shared with the other
     * audit-process fragments and outlive this fragment.
     */
    private val navGraphViewModel: AuditProcessViewModel by activityViewModels()
    private var binding: StandardQuestionFragmentBinding? = null
    /**
     * One params object is reused for every question row added to the list.
     */
    private val keyLayoutParams =
        LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    var uploadAuditImageVM: UploadAuditImageVM? = null

    /**
     * The observer is registered before the fetch so the result of getStandardQuestionList reaches
     * it. The progress shown here is hidden in addStandardQuestionViews once rows are built.
     */
    override fun setChildFragmentView() {
        setChildFragmentToolbarTitle(getString(R.string.standard_question))
        observeStandardQuestionList()
        navGraphViewModel.getStandardQuestionList()
        showProgress()
    }

    private fun addStandardQuestionViews() {
        // Clearing first keeps rows from duplicating when the LiveData emits again.
        binding?.standardQuestionLl?.removeAllViews()
        navGraphViewModel.auditProcessPostRequestModel?.standardQuestions?.forEach {
            binding?.standardQuestionLl?.addView(getQuestionObservationView(it), keyLayoutParams)
        }
        hideProgress()
    }

    /**
     * The answer text carries the radio choice as a "Yes" or "No" prefix, and that prefix is read
     * back to check a button. For example, an answer of "No, broken" checks noRadioButton.
     */
    private fun getQuestionObservationView(standardQuestion: StandardQuestion? = null): View {
        val binding = ItemStandardQuestionObservationBinding.inflate(layoutInflater).apply {
            standardQuestion?.run {
                questionNameTv.text = name
                questionCommentEt.hint = getString(R.string.comment)
                questionCommentEt.setText(answer)
                // The comment field stays hidden for an unanswered question, or when
                // inputTypeNumber is null.
                questionCommentEt.showHide(!answer.isNullOrEmpty() && inputTypeNumber != null)
                if (answer?.startsWith("Yes") == true) yesRadioButton.isChecked = true
                else if (answer?.startsWith("No") == true) noRadioButton.isChecked = true
                if (inputTypeNumber == true) questionCommentEt.inputType = InputType.TYPE_CLASS_NUMBER
                else questionCommentEt.inputType = InputType.TYPE_CLASS_TEXT
                // Picking a button replaces any typed comment with just the prefix. The comment
                // field is shown for Yes when inputTypeNumber is true and for No when it is false.
                // It is hidden otherwise, including when inputTypeNumber is null.
                yesNoRg.setOnCheckedChangeListener { _, checkedId ->
                    questionCommentEt.setText(if (checkedId == R.id.yes_radio_button) "Yes, " else "No, "
                    )
                    when {
                        inputTypeNumber == true && checkedId == R.id.yes_radio_button -> questionCommentEt.showHide(
                            true
                        )

                        inputTypeNumber == false && checkedId == R.id.no_radio_button -> questionCommentEt.showHide(
                            true
                        )

                        else -> questionCommentEt.showHide(false)
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Each row is matched to the first question with the same displayed name. An empty field
     * leaves the stored answer unchanged. A hidden field still holds its "Yes, " or "No, " text,
     * so the choice is saved even without a comment.
     */
    private fun insertDataToDatabase() {
        val standardQuestionList = navGraphViewModel.auditProcessPostRequestModel?.standardQuestions
        binding?.standardQuestionLl?.children?.forEach {
            val name = it.findViewById<TextView>(R.id.question_name_tv)?.text?.toString()
            val answer = it.findViewById<TextView>(R.id.question_comment_et).text.toString()
            standardQuestionList?.find {
                it.name == name && answer.isNotEmpty()
            }?.answer = answer
        }
        // The list was changed in place, so this reassigns the same list before the audit is
        // persisted.
        navGraphViewModel.auditProcessPostRequestModel?.standardQuestions = standardQuestionList
        navGraphViewModel.insertOrUpdateAuditInDb()
    }

    private fun observeStandardQuestionList() {
        val standardQuestionLiveData = navGraphViewModel.auditStandardQuestionLiveData
        val owner = viewLifecycleOwner
        // hasActiveObservers counts only observers whose owner is at least started, so
        // registration is skipped only while another active observer exists.
        if (!standardQuestionLiveData.hasActiveObservers()) {
            standardQuestionLiveData.observe(owner) {
                // Fetched questions replace nothing already in the model, so answers entered
                // earlier survive a refetch.
                if (navGraphViewModel.auditProcessPostRequestModel?.standardQuestions == null) navGraphViewModel.auditProcessPostRequestModel?.standardQuestions =
                    it
                addStandardQuestionViews()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = StandardQuestionFragmentBinding.inflate(layoutInflater)

        // Fragment-scoped upload view model, built over the shared Retrofit instance and passed to
        // the image upload in onNextButtonClick.
        uploadAuditImageVM = ViewModelProvider(
            this, UploadAuditImageVMFactory(
                requireContext(), MainRepository(RetrofitService.getInstance())
            )
        ).get(UploadAuditImageVM::class.java)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Upload errors from UploadAuditImageVM are shown as long error toasts while the view
        // exists.
        uploadAuditImageVM?.errorMessage?.observe(viewLifecycleOwner, Observer { message ->
            // Display the error message using the custom toast
            CustomToast1.showToast(
                requireContext(),
                message,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        })
    }

    override fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * Answers are saved before the connectivity check, so they persist even when going offline
     * blocks navigation.
     */
    override fun onNextButtonClick() {
        insertDataToDatabase()

        /*check there is no pending (local urls) image in action points*/
        val isInternetAvailable = isOnline(requireContext())

        if (isInternetAvailable) {
            // Image paths starting with /storage or /data are treated as local files that still
            // need uploading. For example, "/storage/emulated/0/a.jpg" triggers the upload, while
            // an http URL does not. Null action points count as none pending.
            val hasURLStartingWithStorage =
                navGraphViewModel.auditProcessPostRequestModel?.actionPoints
                    ?.any { observationDetail ->
                        observationDetail.imageUrl?.startsWith("/storage") == true ||
                                observationDetail.imageUrl?.startsWith("/data") == true
                    } ?: false
            if (hasURLStartingWithStorage) {
                CustomToast1.showToast(
                    requireContext(),
                    getString(R.string.pending_images_msg),
                    Toast.LENGTH_SHORT,
                    CustomToast1.ToastType.DEFAULT
                )

                //save pending image and move to next screen
                Loader.showProgress(requireContext(), null)
                // The non-null assertion relies on uploadAuditImageVM having been set in
                // onCreateView.
                navGraphViewModel.uploadActionPointsImage(
                    uploadAuditImageVM!!,
                    object : ImageSaveCallback {
                        // Navigation to self-rating happens only after the upload reports
                        // completion.
                        override fun onComplete() {
                            Loader.hideProgress()

                            ActivityNavigator.openSelfRatingActivity(
                                requireContext(),
                                navGraphViewModel.auditDetailString
                            )

                        }

                        // On failure the audit is saved again with whatever images remain local,
                        // and the user stays on this screen.
                        override fun onError() {
                            //if failed still save the audit with remaining local images
                            navGraphViewModel.insertOrUpdateAuditInDb()
                            Loader.hideProgress()
                            // Launched on the main dispatcher so the toast is shown from the main
                            // thread, whatever thread calls onError.
                            lifecycleScope.launch(Dispatchers.Main) {
                                CustomToast1.showToast(
                                    requireContext(),
                                    "Failed to upload some pictures there might be low internet",
                                    Toast.LENGTH_LONG,
                                    CustomToast1.ToastType.ERROR
                                )
                            }
                        }
                    })
            } else {
                ActivityNavigator.openSelfRatingActivity(
                    requireContext(),
                    navGraphViewModel.auditDetailString
                )
            }

        } else {
            // Offline, nothing is uploaded and no navigation occurs, but the answers were already
            // saved above.
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

}
