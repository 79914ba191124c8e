/*
 * Runs a per-question audit checklist screen. It reads the audit passed in the launching intent
 * and fills the shared AuditProcessRequest; as onCreate is written, it then forwards straight to
 * AuditQuestion2Activity and finishes. The other methods make up a question-by-question flow keyed
 * by quesPoss. Question and saved-answer responses arrive as ViewModel LiveData and rebuild
 * processListSub and the list adapter, and adapter callbacks edit rows of processListSub by index.
 * Next and Back stage the current answers into auditQuesProcessRequest and submit them, and the
 * submit response loads the new position. Image answers pass through permissions, camera or
 * gallery, compression, ImageEditDialogFragment and upload, and the upload result lands in the row
 * poss and slot imgPos recorded when picking began.
 */
package com.brareren.audit2.ui.auditQuestion

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brareren.audit2.R
import com.brareren.audit2.databinding.AuditQuestionNew1Binding
import com.brareren.audit2.factories.AuditQuestionProcessVMF
import com.brareren.audit2.factories.QuesAnsListVMFactory
import com.brareren.audit2.factories.QuestionListVMFactory
import com.brareren.audit2.factories.UploadAuditImageVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.request.AQProcessList
import com.brareren.audit2.request.AuditProcessRequest
import com.brareren.audit2.request.AuditQuesProcessRequest
import com.brareren.audit2.request.UploadImageRequest
import com.brareren.audit2.responses.auditQuesAns.AuditQuesAnsJResponse
import com.brareren.audit2.responses.auditQuesAns.Details
import com.brareren.audit2.responses.auditQuesAns.OptionAProcess
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.responses.questionlist.DetailsItem
import com.brareren.audit2.responses.questionlist.QuestionListJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.adapters.MyQuesCustListAdapter2
import com.brareren.audit2.utils.AddQuestionListener
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.EditImage.ImageEditDialogFragment
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.LocationUtil
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.PathUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.AuditQuestionProcessVM
import com.brareren.audit2.viewmodels.QuestionAnsListVM
import com.brareren.audit2.viewmodels.QuestionListViewModel
import com.brareren.audit2.viewmodels.UploadAuditImageVM
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Serves as the click listener for Back and Next, as the AddQuestionListener that
 * MyQuesCustListAdapter2 receives in its constructor, and as the listener that
 * ImageEditDialogFragment reports the edited bitmap to.
 */
class AuditQuestionNew1Activity : AppCompatActivity(), View.OnClickListener,
    AddQuestionListener, ImageEditDialogFragment.UserNameListener {
    
    lateinit var quesAnsListVM: QuestionAnsListVM
    
    /**
     * Bearer token read from the session in initialization; every API call here sends it with the
     * prefix "Bearer ".
     */
    lateinit var authToken: String
    
    /**
     * Uploads edited images; a successful response carries the stored path, which againAdapterSet
     * writes into the current row.
     */
    lateinit var uploadAuditImageVM: UploadAuditImageVM
    
    /**
     * Category from the session, kept as text: callInitialQuestionAPI parses it with
     * Integer.parseInt, and the empty-question branch of Next compares it with "2".
     */
    lateinit var category_id: String
    lateinit var user_id: String
    lateinit var customerId: String
    /**
     * Audit id as text, taken from the intent's AuditDetailsJResponse; several places call toInt()
     * on it, so it must hold digits or those calls throw NumberFormatException.
     */
    lateinit var audit_id: String
    lateinit var auditDetail: AuditDetailsJResponse
    private lateinit var dialog: Dialog
    lateinit var sessionManager: SessionManager
    lateinit var questionListVM: QuestionListViewModel
    lateinit var auditQuestionProcessVM: AuditQuestionProcessVM

    lateinit var binding: AuditQuestionNew1Binding
    /**
     * One skip flag per question, in the same order and size as questionLists and indexed by
     * quesPoss; setQuestionListResponse fills it with false and the header checkbox rewrites the
     * current entry.
     */
    var quesCheck: MutableList<Boolean> = arrayListOf()
    /**
     * Read from MyApp in getIntentData, filled with audit, user and time values, and written back
     * to MyApp before AuditQuestion2Activity is started.
     */
    var request: AuditProcessRequest? = null
    /**
     * Body of every answer submit. getIntentData builds it with the aqProcessList field itself as
     * questionList, so the staging methods' identity check finds the same list, and the request
     * carries just the one entry they staged.
     */
    var auditQuesProcessRequest: AuditQuesProcessRequest? = null
    /**
     * Current option-list adapter; it is rebuilt whenever the rows are rebuilt, and
     * setQuestionOptionResponse leaves it null when a question has no rows. Callbacks that use
     * adapter!! need it to be non-null.
     */
    var adapter: MyQuesCustListAdapter2? = null
    /**
     * Saved answers for the current question as last received; both branches of
     * setQuestionOptionResponse replace it.
     */
    var aqProcessListAns: Details? = null

    var previosQuesCount: Int = 0
    /**
     * Number of questions, set from questionLists in setQuestionListResponse. Positions 0 to
     * quesSize-1 are questions, and quesPoss equal to quesSize marks the end of the list.
     */
    var quesSize: Int = 0

    var TAG: String = AuditQuestionNew1Activity::class.java.simpleName
    var toast: String = ""
    /**
     * Absolute path of the file the camera writes into. createImageFile sets it before the camera
     * starts, and onActivityResult replaces it with the compressed file's path.
     */
    var capturePhotoPath: String? = ""
    /**
     * Index in processListSub of the option row the adapter last reported; againAdapterSet uses it
     * when an upload answers later, so it ties each upload response to its row.
     */
    var poss: Int = 0
    /**
     * Scratch list that the staging methods clear and refill with one AQProcessList for the
     * current question; auditQuesProcessRequest refers to this same list.
     */
    var aqProcessList: MutableList<AQProcessList> = arrayListOf()
    /**
     * Answer rows for the current question, one OptionAProcess per option in question order.
     * Adapter callbacks replace entries by index, and submits send this list unless the question
     * is skipped.
     */
    var processListSub: MutableList<OptionAProcess> = arrayListOf()

    /**
     * Copy of processListSub made when the skip checkbox is ticked; while it is ticked, the
     * adapter and the staged answers use this copy instead of processListSub.
     */
    var processListSubEmty: MutableList<OptionAProcess> = arrayListOf()
    /**
     * Image slot, counted from 1 up to 4, that the adapter last reported; with poss it chooses
     * where a new image path goes or which image is removed.
     */
    var imgPos: Int = 0
    /**
     * True when the audit arrived under the object extra and false under object1; set in
     * getIntentData and otherwise only logged here.
     */
    var auditStatus = true
    var questionLists: MutableList<DetailsItem> = arrayListOf()
    /**
     * Index of the question on screen. Next increments it and Back decrements it before the submit
     * whose response loads answers for the new index.
     */
    var quesPoss = 0
    /**
     * The question at quesPoss. Staging reads its question and id (id!! throws when model is
     * null), and validation walks its questionOptions.
     */
    var model: DetailsItem? = null

    var isBackPressed: Boolean = false


    /**
     * The ViewModels are built through factories that share one MainRepository. The calls after
     * them depend on order: initialization sets user_id, which getIntentData converts with
     * toInt(); getIntentData sets auditDetail and request, which gotoRatingPage reads; and
     * finish() then closes this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuditQuestionNew1Binding.inflate(layoutInflater)
        val mainRepository: MainRepository = MainRepository(RetrofitService.getInstance())
        questionListVM = ViewModelProvider(
            this,
            QuestionListVMFactory(this, mainRepository)
        )[QuestionListViewModel::class.java]

        quesAnsListVM = ViewModelProvider(
            this,
            QuesAnsListVMFactory(this, mainRepository)
        )[QuestionAnsListVM::class.java]

        uploadAuditImageVM = ViewModelProvider(
            this,
            UploadAuditImageVMFactory(this, mainRepository)
        )[UploadAuditImageVM::class.java]
        auditQuestionProcessVM = ViewModelProvider(
            this,
            AuditQuestionProcessVMF(this, mainRepository)
        )[AuditQuestionProcessVM::class.java]

        sessionManager = SessionManager(this)



        initialization()
        getIntentData()
        gotoRatingPage()
        finish()
    }

    /**
     * Reads the token, user id and category from the session maps. A missing map entry becomes the
     * text "null" through toString(), and later toInt() and parseInt calls reject that text. Also
     * wires Back and Next to onClick and sets up the footer.
     */
    fun initialization() {
        authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()
        category_id = sessionManager.categoryID["key_category_id"].toString()
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        footerCalling()

    }

    /**
     * Parses the AuditDetailsJResponse JSON from whichever of the two string extras is present,
     * checking object first, and fills request and auditQuesProcessRequest from it. Both branches
     * set the same fields and differ only in auditStatus; with neither extra the activity is
     * finished without setting auditDetail or audit_id.
     */
    fun getIntentData() {
        val getMyApplication: MyApp = application as MyApp
        request = getMyApplication.auditProcessRequest
        if (intent != null && intent.getStringExtra(getString(R.string.`object`)) != null) {
            Log.e(TAG, "getIntentData if user_id: $user_id")
            auditStatus = true
            auditDetail = Utill.gson1!!
                .fromJson(
                    intent.getStringExtra(getString(R.string.`object`)),
                    AuditDetailsJResponse::class.java
                )
            binding.tvHeader.text = auditDetail.details?.contactDetails?.name
            audit_id = auditDetail.details?.id.toString()
            customerId = auditDetail.details?.contactDetails?.customerId.toString()
            // questionList is the aqProcessList field itself, not a copy, so this request sends
            // whatever the staging methods last put into aqProcessList.
            auditQuesProcessRequest = AuditQuesProcessRequest(
                audit_id = audit_id.toInt(),
                questionList = aqProcessList
            )
            // request is nullable; when MyApp holds none, these ?. assignments are skipped, and
            // gotoRatingPage and getAuditQuestionAns later start nothing.
            request?.audit_date = DateUtil.getCurrentDate3()
            request?.audit_id = audit_id.toInt()
            request?.created_by = user_id.toInt()
            request?.user_id = user_id.toInt()
            request?.audit_type = "Customer"
            request?.customer_id = auditDetail.details?.contactDetails?.customerId
            request?.time_end = auditDetail.details?.timeEnd
            // time_start is stamped with the current time whenever this screen reads the intent,
            // while time_end is taken from the audit details.
            request?.time_start = DateUtil.getCurrentTime()
        } else if (intent != null && intent.getStringExtra(getString(R.string.object1)) != null) {
            Log.e(TAG, "getIntentData else user_id: $user_id")
            auditStatus = false;
            auditDetail = Utill.gson1!!
                .fromJson(
                    intent.getStringExtra(getString(R.string.object1)),
                    AuditDetailsJResponse::class.java
                )

            binding.tvHeader.text = auditDetail.details?.contactDetails?.name
            audit_id = auditDetail.details?.id.toString()
            customerId = auditDetail.details?.contactDetails?.customerId.toString()
            auditQuesProcessRequest = AuditQuesProcessRequest(
                audit_id = audit_id.toInt(),
                questionList = aqProcessList
            )
            request?.audit_date = DateUtil.getCurrentDate3()
            request?.audit_id = audit_id.toInt()
            request?.created_by = user_id.toInt()
            request?.user_id = user_id.toInt()
            request?.audit_type = "Customer"

            request?.customer_id = auditDetail.details?.contactDetails?.customerId
            request?.time_end = auditDetail.details?.timeEnd
            request?.time_start = DateUtil.getCurrentTime()
            Log.e(TAG, "getIntentData auditStatus : $auditStatus")
        } else {
            finish()
        }
        Log.e(TAG, "getIntentData request : ${request?.time_start}  ${request?.audit_type}")

    }

    /**
     * Fills the footer version label and makes the footer link open the website from string
     * resources when online; offline, an error toast is shown instead.
     */
    fun footerCalling() {
        binding.bottomLayout.tvVersion.text = "6.9"
        binding.bottomLayout.tvSpyfox.setOnClickListener {
            if (Utill.isOnline(this)) {
                Utill.website(this, getString(R.string.spyfox_website))
            } else {
                CustomToast1.showToast(
                    this,
                    getString(R.string.error_no_internet),
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            }
        }
    }

    fun callInitialQuestionAPI() {
        val obj = JSONObject()
        obj.put("category_id", Integer.parseInt(category_id))
        obj.put("customer_id", customerId)
        val body = obj.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        Log.e(TAG, "callInitialQuestionAPI category_id : $category_id")
        Log.e(TAG, "callInitialQuestionAPI customerId : $customerId")
        questionListVM.getQuestionList("Bearer $authToken", body)
    }

    /**
     * Registers the LiveData observers that drive the question flow, bound to this activity's
     * lifecycle. The question list feeds setQuestionListResponse, saved answers feed
     * setQuestionOptionResponse, each answer-submit response calls getAuditQuestionAns, and a
     * successful image upload feeds againAdapterSet. Error messages are shown as error toasts.
     */
    @SuppressLint("NotifyDataSetChanged", "SuspiciousIndentation")
    private fun checkDataObserver() {
        questionListVM.todoList.observe(this) { t ->
            Log.e(TAG, "Initial question response : ${Utill.gson1?.toJson(t)}")
            setQuestionListResponse(t)
         }
        quesAnsListVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(
                this,
                s, Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
        // Both branches pass the response on, so the rows are rebuilt whether or not isSuccess is
        // true.
        quesAnsListVM.todoList.observe(this) {
            if (it.isSuccess == true) {
                Log.e(TAG, "Question answer options resp : ${Utill.gson1?.toJson(it)}")
                setQuestionOptionResponse(it)
            } else {
                setQuestionOptionResponse(it)
            }
        }
        quesAnsListVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(
                this,
                s, Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
        // The submit response content is not read. It only triggers loading answers for quesPoss,
        // which Next or Back has already moved, or forwarding once quesPoss is past the last
        // question.
        auditQuestionProcessVM.todoList.observe(this) {
            getAuditQuestionAns()
        }
        auditQuestionProcessVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(
                this,
                s, Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }

        // Only a successful upload that returns a path changes the row; a failed upload leaves the
        // images as they were.
        uploadAuditImageVM.todoList.observe(this) {
            val path = it.details
            if (it.isSuccess == true && path != null) {
                againAdapterSet(path)
            }
        }
        uploadAuditImageVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(
                this,
                s, Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Wires the header checkbox that marks the current question as skipped. Ticking it writes true
     * into quesCheck and switches the adapter to a fresh copy of the rows; unticking writes false
     * and switches back to processListSub. Nothing happens until quesCheck has been filled, and
     * only positions below quesSize are touched.
     */
    private fun manageMainCheckBox() {
        binding.cbQues.setOnCheckedChangeListener { cb, b ->
            if (quesCheck.size > 0) {
                if (b) {
                    if (quesPoss < quesSize) {
                        quesCheck.removeAt(quesPoss)
                        quesCheck.add(quesPoss, true)
                        model = DetailsItem(
                            questionLists[quesPoss].isActive,
                            questionLists[quesPoss].question,
                            questionLists[quesPoss].questionType,
                            questionLists[quesPoss].id,
                            questionLists[quesPoss].questionOptions
                        )
                        // The copy gets new OptionAProcess objects with null image lists replaced
                        // by empty ones; non-null image lists are handed over as they are. Each
                        // tick discards the previous copy.
                        processListSubEmty.clear()
                        processListSub.forEach {
                            val po = OptionAProcess(
                                it.id, it.option, it.openEndAnswer, it.yesNoAnswer,
                                it.openEndAnswerFlag, it.images ?: ArrayList(),
                                it.image ?: ArrayList(), it.isResolved, it.isSelection
                            )
                            processListSubEmty.add(po)
                        }
                        // With no rows, no new adapter is made and the previous adapter stays in
                        // place.
                        if (processListSubEmty.size > 0) {
                            adapter = MyQuesCustListAdapter2(
                                this,
                                model?.questionOptions, processListSubEmty, this, quesCheck[quesPoss],quesPoss
                            )
                        }
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    if (quesPoss < quesSize) {
                        quesCheck.removeAt(quesPoss)
                        quesCheck.add(quesPoss, false)
                        if (processListSub.size > 0) {
                            adapter = MyQuesCustListAdapter2(
                                this,
                                model?.questionOptions, processListSub, this, quesCheck[quesPoss],quesPoss
                            )
                        }

                        adapter?.notifyDataSetChanged()
                    }
                }
                // After either branch, the chosen adapter is attached again and the list is
                // redrawn.
                binding.lvList.adapter = adapter
                binding.lvList.invalidateViews()
                adapter?.notifyDataSetChanged()
            }
        }
        // A tap toggles the checked state before click listeners run, so the checked-change
        // listener above has already run. Ticking the box therefore also presses Next, which skips
        // validation because the box is now checked.
        binding.cbQues.setOnClickListener {
            if (binding.cbQues.isChecked) {
                binding.btnNext.performClick()
            }

        }
    }

    /**
     * Writes an uploaded image path into slot imgPos of row poss. The row's images are copied to
     * imgList. If the list is shorter than the slot, the path is appended at its end; otherwise
     * the entry at slot-1 is replaced. Example: [a, b] with imgPos 2 gives [a, p]; [a] with imgPos
     * 3 gives [a, p]; [a, b] with imgPos 4 gives [a, b, p]. Lists of five or more entries, and
     * slots outside 1 to 4, are left unchanged. The list then goes back into the row, and the
     * answers are staged and submitted.
     */
    private fun againAdapterSet(path: String) {
        val process = processListSub[poss]
        val imgList: MutableList<String> = arrayListOf()
        process.images?.let { imgList.addAll(it) }
        Log.e(TAG, "againAdapterSet process : $process")
        Log.e(TAG, "againAdapterSet imgPos : $imgPos")
        Log.e(TAG, "againAdapterSet imgList.size : ${imgList.size}")
        if (path.isNotEmpty()) {
            if (imgPos == 1) {
                if (imgList.size == 0) {
                    imgList.add(0, path)
                } else if (imgList.size == 1 || imgList.size == 2 || imgList.size == 3 || imgList.size == 4) {
                    // remove by value drops the first entry equal to element 0, which is element 0
                    // itself, so this branch replaces the first image.
                    imgList.remove(imgList.get(0))
                    Log.e(
                        TAG,
                        "againAdapterSet imgList --> : ${
                            Utill.gson1?.toJson(
                                imgList
                            )
                        }"
                    )
                    imgList.add(0, path)
                    Log.e(
                        TAG,
                        "againAdapterSet imgList --> : ${
                            Utill.gson1?.toJson(
                                imgList
                            )
                        }"
                    )
                }
            } else if (imgPos == 2) {
                if (imgList.size == 0) {
                    imgList.add(0, path)
                } else if (imgList.size == 1) {
                    imgList.add(1, path)
                } else if (imgList.size == 2 || imgList.size == 3 || imgList.size == 4) {
                    imgList.remove(imgList.get(1))
                    imgList.add(1, path)
                }
            } else if (imgPos == 3) {
                if (imgList.size == 0) {
                    imgList.add(0, path)
                } else if (imgList.size == 1) {
                    imgList.add(1, path)
                } else if (imgList.size == 2) {
                    imgList.add(2, path)
                } else if (imgList.size == 3 || imgList.size == 4) {
                    imgList.remove(imgList.get(2))
                    imgList.add(2, path)
                }
            } else if (imgPos == 4) {
                if (imgList.size == 0) {
                    imgList.add(0, path)
                } else if (imgList.size == 1) {
                    imgList.add(1, path)
                } else if (imgList.size == 2) {
                    imgList.add(2, path)
                } else if (imgList.size == 3) {
                    imgList.add(3, path)
                } else if (imgList.size == 4) {
                    imgList.remove(imgList.get(3))
                    imgList.add(3, path)
                }
            }
            // imgList is a separate copy, so clearing process.images first loses nothing; when
            // images is null, imgList is assigned instead.
            process.images?.clear()
            if (process.images != null) {
                process.images?.addAll(imgList)
            } else {
                process.images = imgList
            }
            Log.e(TAG, "againAdapterSet after poss : $poss")
            Log.e(TAG, "againAdapterSet after process : $process")
            // process is already the object at poss, so removing and re-adding it keeps the same
            // index and list size.
            processListSub.removeAt(poss)
            processListSub.add(poss, process)
            // canSubmitImageTextData returns true on every call, so each image change is staged
            // and sent to the server at once, without validation.
            if (canSubmitImageTextData()) {
                auditQuestionSubmit()
            }
            Log.e(TAG, "againAdapterSet processListSub.size : ${processListSub.size}")
            Log.e(TAG, "againAdapterSet process.images.size : ${process.images?.size}")
            Log.e(TAG, "againAdapterSet poss : $poss")
        }
        // adapter!! throws when no adapter exists, and setQuestionOptionResponse leaves it null
        // for a question with no rows.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Shows the message with a single OK button wired to okListener; closing the dialog any other
     * way does not run okListener.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    /**
     * Shows the question at quesPoss with blank answer rows: one OptionAProcess per option with
     * empty text, empty image lists and false flags. quesCheck must already hold an entry for
     * quesPoss, since both the adapter and the checkbox read it. Does nothing when the question
     * list is empty.
     */
    private fun setQuesAdapter() {
        Log.e(TAG, "setQuesAdapter called: ")
        Log.e(TAG, "setQuesAdapter called questionLists : ${questionLists.size}")
        if (questionLists.size > 0) {
            model = null
            model = DetailsItem(
                questionLists[quesPoss].isActive,
                questionLists[quesPoss].question,
                questionLists[quesPoss].questionType,
                questionLists[quesPoss].id,
                questionLists[quesPoss].questionOptions
            )
            processListSub.clear()
            model!!.questionOptions.forEach {
                val po = OptionAProcess(
                    it.id,
                    it.option,
                    "",
                    "",
                    "",
                    arrayListOf(),
                    arrayListOf(),
                    false,
                    false
                )
                Log.e(TAG, "setQuesAdapter it.option : ${it.option}")
                processListSub.add(po)
                Log.e(TAG, "setQuesAdapter processListSub.size: ${processListSub.size}")
            }
            // Without options no new adapter is made, and the previous one is attached again
            // below.
            if (processListSub.size > 0) {
                adapter = MyQuesCustListAdapter2(
                    this,
                    model!!.questionOptions,
                    processListSub,
                    this,
                    quesCheck[quesPoss],quesPoss
                )
            }
            if (quesPoss > -1) {
                binding.tvQues.text = "${quesPoss + 1}." + model!!.question
                binding.cbQues.isChecked = quesCheck[quesPoss]
                binding.lvList.adapter = adapter
                binding.lvList.invalidateViews()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebuilds the rows for the question at quesPoss from a saved-answer response. With an option
     * list, each saved option becomes a row with its stored text, yes/no answer, flag, images and
     * selection; otherwise blank rows are made from the question's own options, as in
     * setQuesAdapter. The question is shown numbered from 1: quesPoss 2 gives "3." followed by the
     * question text. questionLists[quesPoss] must exist.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setQuestionOptionResponse(options_: AuditQuesAnsJResponse) {
        if (options_.details?.option != null) {
            Log.e(TAG, "setQuestionOptionResponse not null called: ")

            val details = Details(
                options_.details.id,
                options_.details.auditId,
                options_.details.question,
                options_.details.option
            )
            aqProcessListAns = details;
            Log.e(TAG, "setQuestionOptionResponse aqProcessListAns : $aqProcessListAns")
            if (aqProcessListAns != null) {
                Log.e(TAG, "setQuestionOptionResponse option.size : ${aqProcessListAns!!.option?.size}")
                Log.e(TAG, "setQuesAdapter processListSub : ${Utill.gson1?.toJson(processListSub)}")

                model = null
                model = questionLists[quesPoss]
                // The old adapter holds this same list, so it is notified of the clear before
                // being dropped; an already empty list is replaced by a new one instead.
                if (processListSub.size > 0) {
                    processListSub.clear()
                    adapter?.let {
                        adapter?.notifyDataSetChanged()
                        adapter = null
                    }
                } else {
                    processListSub = arrayListOf()
                }
                Log.e(TAG, "setQuestionOptionResponse 1 model : ${Utill.gson1?.toJson(model)}")
                Log.e(
                    TAG,
                    "setQuestionOptionResponse 1 aqProcessListAns!!.option : ${
                        Utill.gson1?.toJson(
                            aqProcessListAns!!.option
                        )
                    }"
                )
                aqProcessListAns?.option?.forEach {
                    Log.e(TAG, "loop model : ${Utill.gson1?.toJson(it)}")
                    // Saved images go into both the images and image arguments, so both refer to
                    // the same list when images is non-null.
                    val po = OptionAProcess(
                        it.id,
                        it.option,
                        it.openEndAnswer,
                        it.yesNoAnswer,
                        it.openEndAnswerFlag,
                        it.images ?: arrayListOf(),
                        it.images ?: arrayListOf(),
                        it.isResolved, it.isSelection
                    )
                    Log.e(TAG, "loop OptionAProcess : ${Utill.gson1?.toJson(po)}")
                    processListSub.add(po)
                   Log.e(TAG, "setQuesAdapter processListSub.size: ${processListSub.size}")
                }
                binding.tvQues.text = "${quesPoss + 1}." + model?.question
                binding.cbQues.isChecked = quesCheck[quesPoss]
                if (processListSub.size > 0) {
                    adapter = MyQuesCustListAdapter2(
                        this,
                        model?.questionOptions,
                        processListSub,
                        this,
                        quesCheck[quesPoss],quesPoss
                    )
                }
                // When no rows were built, adapter is null here, so the list view loses its
                // adapter.
                binding.lvList.adapter = adapter
                adapter?.notifyDataSetChanged()
                binding.lvList.invalidateViews()
            }
        } else {
            Log.e(TAG, "setQuestionOptionResponse options null: ")
            // Reached when details carries no option list; details!! throws if the response has no
            // details at all.
            val details = Details(
                options_.details!!.id,
                options_.details.auditId,
                options_.details.question,
                arrayListOf()
            )
            aqProcessListAns = details;
            Log.e(TAG, "setQuestionOptionResponse aqProcessListAns!=null ")
            model = null
            model = questionLists[quesPoss]
            if (processListSub.size > 0) {
                processListSub.clear()
                adapter?.let {
                    adapter?.notifyDataSetChanged()
                    adapter = null
                }
            } else {
                processListSub = arrayListOf()
            }
            Log.e(TAG, "setQuestionOptionResponse model : ${Utill.gson1?.toJson(model)}")
            Log.e(
                TAG,
                "setQuestionOptionResponse aqProcessListAns!!.option : ${
                    Utill.gson1?.toJson(
                        aqProcessListAns
                    )
                }"
            )

            // No saved answers for this question, so the rows start blank from the question's
            // options, as in setQuesAdapter.
            if (model!!.questionOptions.size > 0) {
                model!!.questionOptions.forEach {
                    Log.e(TAG, "loop model : ${Utill.gson1?.toJson(it)}")
                    val po = OptionAProcess(
                        it.id,
                        it.option,
                        "",
                        "",
                        "",
                        arrayListOf(),
                        arrayListOf(),
                        false,
                        false
                    )
                    Log.e(TAG, "loop OptionAProcess : ${Utill.gson1?.toJson(po)}")
                    processListSub.add(po)
                   Log.e(TAG, "setQuesAdapter processListSub.size: ${processListSub.size}")
                }
            }
            binding.tvQues.text = "${quesPoss + 1}." + model!!.question
            binding.cbQues.isChecked = quesCheck[quesPoss]
            if (processListSub.size > 0) {
                adapter = MyQuesCustListAdapter2(
                    this,
                    model?.questionOptions,
                    processListSub,
                    this,
                    quesCheck[quesPoss],quesPoss
                )
            }
            binding.lvList.adapter = adapter
            adapter?.notifyDataSetChanged()
            binding.lvList.invalidateViews()
        }
    }

    /**
     * Replaces the question list with the response, resets the skip flags to false (one per
     * question), and then fetches saved answers for the current position. The response and its
     * details are asserted non-null, and details[quesPoss] throws when quesPoss lies beyond the
     * new list.
     */
    private fun setQuestionListResponse(questionList_: QuestionListJResponse?) {
            quesCheck.clear()
        questionLists.clear()
            questionLists.addAll(questionList_!!.details!!)
            quesSize = questionLists.size
            model = questionList_.details[quesPoss]
            Log.e(TAG, "initial Question : ${Utill.gson1?.toJson(questionLists)}")
            Log.e(TAG, "setQuestionListResponse: ${questionLists.size}")
            for (i in 0 until quesSize) {
                quesCheck.add(false)
            }
            getAuditQuestionAns()
    }

    /**
     * While quesPoss names a question, posts audit_id, the question text and question_id to fetch
     * its saved answers, whose response rebuilds the rows. Once quesPoss reaches quesSize (5 after
     * Next on the fifth of five questions), it instead stores request on MyApp and starts
     * AuditQuestion2Activity with auditDetail under the extra key it arrived with; this activity
     * stays open.
     */
    fun getAuditQuestionAns() {
        Log.e(TAG, "getAuditQuestionAns called : ${questionLists.size}")
        Log.e(TAG, "getAuditQuestionAns called audit_id : $audit_id")
        Log.e(TAG, "getAuditQuestionAns called quesSize : $quesSize")
        Log.e(TAG, "getAuditQuestionAns called quesPoss : ${quesPoss}")
        if (quesPoss <= quesSize-1) {
            Log.e(TAG, "getAuditQuestionAns called question : ${questionLists[quesPoss].question}")
            if (questionLists.size>0) {
                // Offline, only a toast is shown, and the list keeps the rows it was showing.
                if (Utill.isOnline(this)) {
                    val obj = JSONObject()
                    obj.put("audit_id", audit_id)
                    obj.put("question", questionLists[quesPoss].question.toString())
                    obj.put("question_id", questionLists[quesPoss].id)
                    val body = obj.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    quesAnsListVM.auditQuesProcessAns("Bearer $authToken", body)
                } else {
                    CustomToast1.showToast(
                        this,
                        getString(R.string.error_no_internet),
                        Toast.LENGTH_LONG,
                        CustomToast1.ToastType.ERROR
                    )
                }
            } else {
                CustomToast1.showToast(
                    this, "No Question Available",
                    Toast.LENGTH_SHORT,CustomToast1.ToastType.WARNING
                )
                finish()
            }
        } else {
            val intent = Intent(this@AuditQuestionNew1Activity, AuditQuestion2Activity::class.java)
            val bundle = Bundle()
            if (this.intent != null && this.intent.getStringExtra(getString(R.string.`object`)) != null) {
                bundle.putString(getString(R.string.`object`), Utill.gson1?.toJson(auditDetail))
            } else if (this.intent != null && this.intent.getStringExtra(getString(R.string.object1)) != null) {
                bundle.putString(getString(R.string.object1), Utill.gson1?.toJson(auditDetail))
            }
            // Nothing is started when request is null.
            if (request != null) {
                (this@AuditQuestionNew1Activity.application as MyApp).auditProcessRequest = request
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * AuditQuestion2Activity.backPressed is checked on every resume. When it is set, this screen
     * steps back one question, or at the first question asks whether to leave. Loader.hideProgress
     * closes the Loader progress that auditQuestionSubmit shows.
     */
    override fun onResume() {
        super.onResume()
        binding.include.toolbar.setTitle(R.string.audit_details)
        setSupportActionBar(binding.include.toolbar)

        if (AuditQuestion2Activity.backPressed) {
            onBackPressed()
        }
        Loader.hideProgress()
    }

    /**
     * Shows a local progress dialog that back and outside touches cannot cancel; it is separate
     * from Loader and is closed with hideProgress.
     */
    fun showProgress(activity: Context) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    /**
     * dialog is lateinit, so calling this before showProgress throws
     * UninitializedPropertyAccessException.
     */
    fun hideProgress() {
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * Next runs only when questions are loaded: gotoNextScreen validates and stages the current
     * answers, and on success quesPoss advances and the answers are submitted; the submit response
     * then loads the new position. With no questions, category "2" goes to the rating screen, and
     * every category shows a warning toast.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btn_back -> {
                onBackQuestion()
                Log.e(TAG, "onClick quesPoss : $quesPoss")
                Log.e(TAG, "onClick quesSize-1 : ${quesSize - 1}")
            }
            R.id.btn_next -> {
                if (quesSize > 0) {
                    buttonDisable(binding.btnBack)
                    Log.e(TAG, "onClick questionLists : ${questionLists.size}")
                    Log.e(TAG, "onClick auditStatus : $auditStatus")
                    if (questionLists.size > 0) {
                        if (gotoNextScreen()) {
                            // The check lets quesPoss equal quesSize-1, so Next on the last
                            // question moves it to quesSize, the end marker that
                            // getAuditQuestionAns turns into forwarding.
                            if (quesPoss <= (quesSize - 1)) {
                                quesPoss++
                                auditQuestionSubmit()
                                Log.e(TAG, "onClick quesPoss : $quesPoss")
                                Log.e(TAG, "onClick quesSize-1 : ${quesSize - 1}")
                            }
                        }
                    }
                } else {
                    if (category_id.equals("2")) {
                        gotoRatingPage()
                    }
                    CustomToast1.showToast(this, "No question available.",
                        Toast.LENGTH_SHORT,CustomToast1.ToastType.WARNING)
                }
            }
        }

    }
    /**
     * Stores request on MyApp and starts AuditQuestion2Activity with auditDetail as JSON under the
     * same extra key this screen received. auditDetail is read only when one of those keys is
     * present; with neither, the bundle stays empty. Nothing starts when request is null.
     */
    private fun gotoRatingPage() {
        val intent = Intent(this@AuditQuestionNew1Activity, AuditQuestion2Activity::class.java)
        val bundle = Bundle()
        if (this.intent != null && this.intent.getStringExtra(getString(R.string.`object`)) != null) {
            bundle.putString(getString(R.string.`object`), Utill.gson1?.toJson(auditDetail))
        } else if (this.intent != null && this.intent.getStringExtra(getString(R.string.object1)) != null) {
            bundle.putString(getString(R.string.object1), Utill.gson1?.toJson(auditDetail))
        }
        if (request != null) {
            (this@AuditQuestionNew1Activity.application as MyApp).auditProcessRequest = request
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    private fun buttonDisable(button: Button) {
        if (button.isEnabled) {
            button.isEnabled = true
            button.isClickable = true
        } else {
            button.isEnabled = false
            button.isClickable = false
        }
    }

    /**
     * System back is routed to question stepping and super is not called, so this screen closes on
     * back only through the dialog's yes button at the first question.
     */
    override fun onBackPressed() {
        onBackQuestion()
    }

    /**
     * quesPoss is decreased before staging, but model still holds the question being left, so that
     * question's answers are staged and submitted; the response then loads the earlier question.
     */
    private fun onBackQuestion() {
        if (quesPoss > 0) {
            isBackPressed = true
            quesPoss--
            if (gotoBackScreen()) {
                auditQuestionSubmit()
            }
        } else {
            showDialog()
        }
        Log.e(TAG, getString(R.string.go_to_back_screen) + " : $quesPoss")
    }

/**
 * Stages the current question's rows into aqProcessList without any checks and returns true on
 * every call; image and flag changes call it so that they are sent at once. A skipped question
 * sends the processListSubEmty copy and any other question sends processListSub; model?.id!!
 * throws when no question is loaded.
 */
private fun canSubmitImageTextData(): Boolean {
    toast = ""
    Log.e(TAG, "gotoNextScreen quesPoss : $quesPoss")
    Log.e(TAG, "gotoNextScreen processListSub :" + Utill.gson1!!.toJson(processListSub))
    Log.e(TAG, "gotoNextScreen model :" + Utill.gson1!!.toJson(model))
    if (aqProcessList.size > 0) {
        aqProcessList.clear()
    }
    // The local val hides the field of the same name, so the field is reached through this. Once
    // cleared, the field holds only this one entry, which is then appended to the request's
    // questionList unless that is the same list.
    val aqProcessList: AQProcessList = if (binding.cbQues.isChecked) {
        AQProcessList(
            processListSubEmty,
            model?.question,
            model?.id!!,
            audit_id.toInt()
        )
    } else {
        AQProcessList(
            processListSub,
            model?.question,
            model?.id!!,
            audit_id.toInt()
        )
    }
    this.aqProcessList.add(aqProcessList)
    if (auditQuesProcessRequest?.questionList !== this.aqProcessList) {
        auditQuesProcessRequest?.questionList?.addAll(this.aqProcessList)
    }
    return true
}

    /**
     * Checks the required answers of the current question and, when they pass, stages its rows in
     * the same way as canSubmitImageTextData. A ticked skip checkbox bypasses every check. Each
     * option of model is paired by index with the row in processListSub and judged by its
     * optionType; a failed check sets result to false, records a message in toast, and the user
     * sees the general warning. onClick uses the returned result to decide whether to advance.
     */
    private fun gotoNextScreen(): Boolean {
        toast = ""
        Log.e(TAG, "gotoNextScreen quesPoss : $quesPoss")
        Log.e(TAG, "gotoNextScreen processListSub :" + Utill.gson1!!.toJson(processListSub))
        Log.e(TAG, "gotoNextScreen model :" + Utill.gson1!!.toJson(model))
        var result: Boolean = true
        // isRequired stays true, so the checks below apply only to options whose isRequired equals
        // true; options with false or null skip them.
        var isRequired: Boolean = true
        if (!binding.cbQues.isChecked) {
            if (model != null && model!!.questionOptions != null) {
                result = true
                var i = 0
                model!!.questionOptions.forEach {
                    if (processListSub.isNotEmpty() && processListSub.size > i) {
                        val option = OptionAProcess(
                            processListSub[i].id, processListSub[i].option,
                            processListSub[i].openEndAnswer, processListSub[i].yesNoAnswer,
                            processListSub[i].openEndAnswerFlag,
                            processListSub[i].images ?: ArrayList(),
                            processListSub[i].image ?: ArrayList(),
                            processListSub[i].isResolved,
                            processListSub[i].isSelection
                        )
                        Log.e(TAG, "QuestionOption : ${Utill.gson1!!.toJson(it)}")
                        Log.e(TAG, "OptionAProcess Ans : ${Utill.gson1!!.toJson(option)}")
                        // Example: for "Yes/No + Open End", empty text is reported first, and a
                        // missing yes/no answer is reported only when text is present. Option
                        // types not listed pass without checks.
                        when (it.optionType) {
                            "Open End" -> {
                                if (TextUtils.isEmpty(option.openEndAnswer) && it.isRequired == isRequired) {
                                    toast = getString(R.string.enter)+" ${it.option}"
                                    result = false
                                }
                            }
                            "Yes/No" -> {
                                 if (it.isRequired == isRequired && TextUtils.isEmpty(option.yesNoAnswer)) {
                                    toast = getString(R.string.choose_an_option)+"${it.option}"
                                    result = false
                                }
                            }
                            "Yes/No + Open End" -> {
                                if (TextUtils.isEmpty(option.openEndAnswer) && it.isRequired == isRequired) {
                                    toast = getString(R.string.enter)+" ${it.option}"
                                    result = false
                                }else if (it.isRequired == isRequired && TextUtils.isEmpty(option.yesNoAnswer)) {
                                    toast = getString(R.string.choose_an_option)+"${it.option}"
                                    result = false
                                }
                            }
                            "Yes/No + 1 Picture" -> {
                                if (it.isRequired == isRequired && TextUtils.isEmpty(option.yesNoAnswer)) {
                                    toast = getString(R.string.choose_an_option)+"${it.option}"
                                    result = false
                                }else if (!Utill.checkImage(option.images) && option.images?.size != 1 && it.isRequired == isRequired) {
                                    toast = getString(R.string.choose_an_image)+"${it.option}"
                                    result = false
                                }
                            }
                            "Yes/No + 2 Pictures" -> {
                                // For the two-picture types, the image check fails when
                                // Utill.checkImage rejects the list or the list does not hold
                                // exactly two entries, so a single image fails.
                                if (it.isRequired == isRequired && TextUtils.isEmpty(option.yesNoAnswer)) {
                                    toast = getString(R.string.choose_an_option)+"${it.option}"
                                    result = false
                                }else if ((!Utill.checkImage(option.images) || option.images?.size != 2) && it.isRequired == isRequired) {
                                    toast = getString(R.string.choose_an_image)+"${it.option}"
                                    result = false
                                }
                            }
                            "Open End + 1 Picture" -> {
                                if (TextUtils.isEmpty(option.openEndAnswer) && it.isRequired == isRequired) {
                                    toast = getString(R.string.enter)+" ${it.option}"
                                    result = false
                                }else if (!Utill.checkImage(option.images) && option.images?.size != 1 && it.isRequired == isRequired) {
                                    toast = getString(R.string.choose_an_image)+"${it.option}"
                                    result = false
                                }
                            }
                            "Open End + 2 Pictures" -> {
                                if (TextUtils.isEmpty(option.openEndAnswer) && it.isRequired == isRequired) {
                                    toast = getString(R.string.enter)+" ${it.option}"
                                    result = false
                                }else if ((!Utill.checkImage(option.images) || option.images?.size != 2) && it.isRequired == isRequired) {
                                    toast = getString(R.string.choose_an_image)+"${it.option}"
                                    result = false
                                }
                            }
                            "Two pictures + Yes/No/NA/Open End" -> {
                                // This type is checked whether or not the option is required: a
                                // flag must be chosen; any flag other than "NA" needs exactly two
                                // images, and "Yes" also needs text. Example: flag "No" with two
                                // images and no text passes.
                                if (option.openEndAnswerFlag != null) {

                                    if (option.openEndAnswerFlag.equals("NA")) {
                                        // NA needs neither images nor text
                                    }else if (option.images?.size != 2) {
                                        toast = getString(R.string.choose_an_image)+"${it.option}"
                                        result = false
                                    } else if (TextUtils.isEmpty(option.openEndAnswer) && option.openEndAnswerFlag!=null && option.openEndAnswerFlag.equals("Yes")) {
                                        toast = getString(R.string.enter)+" ${it.option}"
                                        result = false
                                    }
                                } else {
                                    toast = "Select ${it.option}"
                                    result = false
                                }

                            }
                            else ->{
                            }
                        }
                        if (result) {
                            i = i + 1;
                        }
                    }
                }
            }
        }

        // Staging happens only on success, so a failed Next leaves the previously staged entry in
        // aqProcessList; onClick makes the submit itself.
        if (result) {
            if (aqProcessList.size > 0) {
                aqProcessList.clear()
            }
            val aqProcessList: AQProcessList = if (binding.cbQues.isChecked) {
                AQProcessList(
                    processListSubEmty,
                    model?.question,
                    model?.id!!,
                    audit_id.toInt()
                )
            } else {
                AQProcessList(
                    processListSub,
                    model?.question,
                    model?.id!!,
                    audit_id.toInt()
                )
            }
            this.aqProcessList.add(aqProcessList)
            if (auditQuesProcessRequest?.questionList !== this.aqProcessList) {
                auditQuesProcessRequest?.questionList?.addAll(this.aqProcessList)
            }
        } else {
            CustomToast1.showToast(
                this,
                "Please fill out all mandatory fields or tick the checkbox to skip them",
                Toast.LENGTH_SHORT,CustomToast1.ToastType.WARNING
            )
        }

        return result
    }

    /**
     * Stages the question being left without any checks and returns true on every call, so Back
     * past the first question always goes on to auditQuestionSubmit.
     */
    private fun gotoBackScreen(): Boolean {
        toast = ""
        Log.e(TAG, "gotoBackScreen quesPoss : $quesPoss")
        Log.e(TAG, "gotoBackScreen processListSub :" + Utill.gson1!!.toJson(processListSub))
        Log.e(TAG, "gotoBackScreen model :" + Utill.gson1!!.toJson(model))
        if (aqProcessList.size > 0) {
            aqProcessList.clear()
        }
        val aqProcessList: AQProcessList = if (binding.cbQues.isChecked) {
            AQProcessList(
                processListSubEmty,
                model?.question,
                model?.id!!,
                audit_id.toInt()
            )
        } else {
            AQProcessList(
                processListSub,
                model?.question,
                model?.id!!,
                audit_id.toInt()
            )
        }
        this.aqProcessList.add(aqProcessList)
        if (auditQuesProcessRequest?.questionList !== this.aqProcessList) {
            auditQuesProcessRequest?.questionList?.addAll(this.aqProcessList)
        }
        return true
    }

    /**
     * Serializes auditQuesProcessRequest with Gson, parses it again into a JSONObject, and sends
     * the string as a JSON body with the bearer token and Constants.ACCEPT. The Loader progress is
     * shown first, and the response reaches the auditQuestionProcessVM observer, which loads
     * answers for quesPoss.
     */
    private fun auditQuestionSubmit() {
        Log.e(TAG, "auditQuestionSubmit auditQuesProcessRequest : ${Utill.gson1?.toJson(auditQuesProcessRequest)}")
        val json = Utill.gson1?.toJson(auditQuesProcessRequest)
        val JsonOBJ = JSONObject(json.toString())
        val body = JsonOBJ.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        Log.e(TAG, "addQuestion requestBody : $body")
        if (auditQuesProcessRequest!=null) {
            Loader.showProgress(this, null)
            auditQuestionProcessVM.auditQuesProcess("Bearer $authToken", Constants.ACCEPT,body)
        }
    }

    /**
     * Bottom sheet that asks whether to leave: yes finishes this activity, and no only closes the
     * sheet.
     */
    fun showDialog() {
        val view = layoutInflater.inflate(R.layout.backdialog, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        val btn_yes = view.findViewById<Button>(R.id.btn_yes)
        val btn_no = view.findViewById<Button>(R.id.btn_no)
        btn_yes.setOnClickListener {
            finish()
            dialog.dismiss()
        }

        btn_no.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Adapter callback for a row's text: it replaces the row at posss with a copy that holds the
     * new text and records posss in poss. ""+titel turns a null into the text "null". Nothing is
     * submitted here; the text is sent with the next Next, Back or image change.
     */
    override fun setQuesEditText(titel: String?, posss: Int) {
        poss = posss
        Log.e(TAG, "Lost Poss" + posss)
        Log.e(TAG, "Lost processListSub[poss] " + processListSub[poss].toString())
        val process = OptionAProcess(
            processListSub[poss].id, processListSub[poss].option, "" + titel,
            processListSub[poss].yesNoAnswer, processListSub[poss].openEndAnswerFlag,
            processListSub[poss].images ?: ArrayList(),
            processListSub[poss].image ?: ArrayList(),
            processListSub[poss].isResolved,
            processListSub[poss].isSelection
        )
        process.openEndAnswer = "" + titel
        processListSub.removeAt(poss)
        processListSub.add(poss, process)

    }

    /**
     * Same pattern for the yes/no answer: copies the row at posss with yn and puts the copy back
     * at the same index. A null yn clears the answer.
     */
    override fun setQuestRadio(yn: String?, posss: Int) {
        poss = posss
       Utill.showLog(TAG, "Lost Poss : $poss")
        val process = OptionAProcess(
            processListSub[poss].id, processListSub[poss].option,
            processListSub[poss].openEndAnswer, yn,
            processListSub[poss].openEndAnswerFlag,
            processListSub[poss].images ?: ArrayList(),
            processListSub[poss].image ?: ArrayList(),
            processListSub[poss].isResolved,
            processListSub[poss].isSelection
        )
        process.yesNoAnswer = yn
        Utill.showLog(TAG, "YES?NO: : ${process.yesNoAnswer}---")
        processListSub.removeAt(poss)
        processListSub.add(poss, process)
    }

    /**
     * Starts adding an image: poss and imgPos record the target row and slot, then permissions are
     * checked and the camera or gallery is chosen. The chain ends in againAdapterSet, which reads
     * these two fields, so they must not change before the upload responds.
     */
    override fun setQuesImages(imgPoss: Int, posss: Int) {
        poss = posss
        imgPos = imgPoss
       Utill.showLog(TAG, "setQuesImages Lost poss : $poss")
       Utill.showLog(TAG, "setQuesImages imag imgPos : $imgPos")
        getImageFromImplicitIntent()
    }

    /**
     * Long-press handling for an image slot. isReq!! throws on null; true starts picking a
     * replacement image, and false removes the image at slot imgPos when the list reaches that
     * slot. Example: [a, b, c] with imgPos 2 becomes [a, c], while imgPos 4 leaves it unchanged.
     * The row is then staged and submitted; removal runs only when Utill.checkImage accepts the
     * list.
     */
    override fun setQuesImagesLong(imgPoss: Int, posss: Int, isReq: Boolean?) {
        Log.e(TAG, "setQuesImagesLong called isReq : $isReq")
        poss = posss
        imgPos = imgPoss
        Log.e(TAG, "Lost Poss : $poss")
        Log.e(TAG, "imag imgPos : $imgPos")
        if (isReq!!) {
            getImageFromImplicitIntent()
        } else {
            val process = OptionAProcess(
                processListSub[poss].id, processListSub[poss].option,
                processListSub[poss].openEndAnswer, processListSub[poss].yesNoAnswer,
                processListSub[poss].openEndAnswerFlag,
                processListSub[poss].images ?: ArrayList(),
                processListSub[poss].image ?: ArrayList(),
                processListSub[poss].isResolved,
                processListSub[poss].isSelection
            )
            if (Utill.checkImage(process.images)) {
                if (imgPos == 1 && (process.images?.size == 1 || process.images?.size == 2 || process.images?.size == 3 || process.images?.size == 4)) {
                    process.images?.removeAt(0)
                } else if (imgPos == 2 && (process.images?.size == 2 || process.images?.size == 3 || process.images?.size == 4)) {
                    process.images?.removeAt(1)
                } else if (imgPos == 3 && (process.images?.size == 3 || process.images?.size == 4)) {
                    process.images?.removeAt(2)
                } else if (imgPos == 4 && process.images?.size == 4) {
                    process.images?.removeAt(3)
                }
                processListSub.removeAt(poss)
                processListSub.add(poss, process)
                if (canSubmitImageTextData()) {
                    auditQuestionSubmit()
                }
                // adapter!! needs an adapter, and one exists only while the question has rows.
                adapter!!.notifyDataSetChanged()
            }

        }
    }

    private fun getImageFromImplicitIntent() {
        requestPickImagePermission()
    }


    @SuppressLint("InlinedApi", "IntentReset")
    private fun requestPickImagePermission() {
        // Asks for storage and camera permissions through Dexter; the image source dialog opens
        // only when all three are granted. If any permission is permanently denied, an alert
        // appears whose OK opens settings through LocationUtil and sets permanetlyDenied.
        // Rationale requests simply continue the request, and Dexter errors are shown as a toast.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                @SuppressLint("IntentReset")
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        showDialogToImageOption()
                    }
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // show alert dialog navigating to Settings
                        showMessageOKCancel("These permissions are mandatory for the application. Please allow access."
                        ) { _, _ ->
                            LocationUtil.showSettingsDialogAll(this@AuditQuestionNew1Activity)
                            permanetlyDenied = true
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener { error ->
                CustomToast1.showToast(this, "Error occurred! ${error.name}",Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)
            }
            .onSameThread().check()
    }

    /**
     * Set to true once the user accepts the permanent-denial alert.
     */
    var permanetlyDenied = false

    /**
     * Offers camera or gallery; the choice is matched by item text, so the labels and the
     * comparisons below must stay identical.
     */
    private fun showDialogToImageOption() {
        val items = arrayOf<CharSequence>("Take Photo", "Choose From Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Location Image")
        builder.setCancelable(true)
        builder.setItems(
            items
        ) { dialog, item ->
            if (items[item] == "Take Photo") {
                dialog.dismiss()
                dispatchTakePictureIntent()
            } else if (items[item] == "Choose From Gallery") {
                dialog.dismiss()
                startActivityForResult(getPickImageChooserIntent(), PICK_IMAGE_CHOOSER_REQUEST_CODE)
            } else if (items[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Starts the camera only when some app handles ACTION_IMAGE_CAPTURE and the target file could
     * be created; an IOException ends quietly without a camera. The photo is written to that file
     * through a FileProvider URI, and the result returns as REQUEST_TAKE_PHOTO_CODE with
     * capturePhotoPath already set.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(
                packageManager
            ) != null
        ) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.brareren.audit2.provider", photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO_CODE)
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder, named JPEG_, then a
     * yyyyMMdd_HHmmss timestamp, an underscore, and the random digits File.createTempFile inserts;
     * its path goes to capturePhotoPath. If getExternalFilesDir returns null, createTempFile uses
     * the system temporary directory.
     */
    private fun createImageFile(): File {
        capturePhotoPath = ""
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        capturePhotoPath = image.absolutePath
        return image
    }

    /**
     * Builds a chooser over all activities that can pick an image (ACTION_GET_CONTENT).
     */
    fun getPickImageChooserIntent(): Intent {
        getCaptureImageOutputUri()
        val allIntents = java.util.ArrayList<Intent>()
        val packageManager = packageManager
        // collect all gallery intents
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        // One explicit intent is built for each activity that answers ACTION_GET_CONTENT for
        // images; when none does, allIntents is empty and reading its last element throws.
        val listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }
        // the last intent is the main one unless the documents UI is present
        var mainIntent = allIntents[allIntents.size - 1]
        for (intent in allIntents) {
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        // The main intent is removed from the list so it is not offered twice: the chooser shows
        // it, and the others go in as EXTRA_INITIAL_INTENTS.
        allIntents.remove(mainIntent)
        // Create a chooser from the main  intent
        val chooserIntent = Intent.createChooser(mainIntent, "Select source")
        // Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())
        return chooserIntent
    }

    /**
     * Returns the file path of the picked image, falling back to the capture output file
     * when the result carries no data uri.
     *
     * @param data the returned data of the activity result
     */
    fun getImageFilePath(data: Intent?): String? {
        var selectedImage: Uri? = null
        var imageFilePath: String? = null
        // selectedImage!! throws when getCaptureImageOutputUri returns null; a data URI is instead
        // resolved through PathUtil, whose nullable result is returned as is.
        if (data == null || data.data == null) {
            selectedImage = getCaptureImageOutputUri()
            imageFilePath = selectedImage!!.path
        } else {
            selectedImage = data.data
            imageFilePath = getPathFromURI(selectedImage)
        }
        return imageFilePath
    }

    /**
     * contentUri!! throws on null; getImageFilePath passes only a non-null data URI.
     */
    private fun getPathFromURI(contentUri: Uri?): String? {
        return PathUtil.getPath(
            this,
            contentUri!!
        )
    }

    /**
     * Uri of the fallback image file in the app's external files directory.
     */
    private fun getCaptureImageOutputUri(): Uri? {
        val outputFileUri: Uri? = null
        val getImage = this.getExternalFilesDir("")
        return if (getImage != null) {
            Uri.fromFile(File(getImage.path, "profile.png"))
        } else outputFileUri
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera leaves the empty temp file in
     * place. Gallery results are resolved to a path and compressed, and camera results use the
     * capturePhotoPath set before launch; either compressed path goes to setImage for editing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_IMAGE_CHOOSER_REQUEST_CODE -> {
                    val imageFilePath = getImageFilePath(data)
                    if (imageFilePath != null) {
                        val compressImage =
                            PathUtil.compressImage(this@AuditQuestionNew1Activity, imageFilePath)
                        if (compressImage != null) {
                            setImage(compressImage, null)
                        }
                    } else {
                        Utill.showLoge("File Path", "$imageFilePath ")
                    }
                }
                REQUEST_TAKE_PHOTO_CODE -> {

                    Utill.showLoge("onActivityResult", capturePhotoPath)
                    // compressImage(...)!! throws when compression returns null; otherwise the
                    // compressed path replaces the original in capturePhotoPath.
                    capturePhotoPath =
                        PathUtil.compressImage(this@AuditQuestionNew1Activity, capturePhotoPath)!!
                    Utill.showLoge("onActivityResult", capturePhotoPath)
                    if (capturePhotoPath!!.isNotEmpty()) {

                        setImage(capturePhotoPath!!, null)

                    }
                }
            }
        }
    }

    /**
     * Opens ImageEditDialogFragment for the file path, with this activity as listener, so
     * onFinishImage receives the edited bitmap. Any fragment tagged fragment_edit_name is removed
     * first, and the dialog is shown under the tag Edit. resultUri is stored as imageUri, and both
     * callers here pass null.
     */
    private fun setImage(result: String, resultUri: Uri?) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val prev = fragmentManager.findFragmentByTag("fragment_edit_name")
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit()
        }
        val args = Bundle()
        args.putString("imageBm", result)
        args.putParcelable("imageUri", resultUri)
        val dialog: DialogFragment = ImageEditDialogFragment()
        (dialog as ImageEditDialogFragment).setListenerDialog(this)
        dialog.setArguments(args)
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        dialog.show(fragmentManager, "Edit")
    }

    /**
     * Copies the row at posss with the new isResolved value and puts it back at the same index;
     * nothing is submitted.
     */
    override fun setQuestIsResolved(isResolved: Boolean, posss: Int) {
        poss = posss
       Utill.showLog(TAG, "Lost Poss : $poss")
        val process = OptionAProcess(
            processListSub[poss].id, processListSub[poss].option,
            processListSub[poss].openEndAnswer, processListSub[poss].yesNoAnswer,
            processListSub[poss].openEndAnswerFlag, processListSub[poss].images ?: ArrayList(),
            processListSub.get(poss).image ?: ArrayList(),
            isResolved, processListSub[poss].isSelection
        )
        process.isResolved = isResolved
        processListSub.removeAt(poss)
        processListSub.add(poss, process)
    }

    /**
     * Called when a row's flag choice changes. The row object is edited in place, its flag is set
     * to txt (a null becomes "null"), and for "Yes" or "No" the text of editText is stored as
     * yesNoAnswer. The row is marked as selected and the answers are staged and submitted at once.
     * isVisible "Yes" or "No", in any case, then shows or hides editText and refreshes the
     * adapter.
     */
    override fun setQuestOtpVisible(
        editText: EditText?,
        txt: String?,
        isVisible: String?,
        poss: Int
    ) {
        val process: OptionAProcess = processListSub[poss]
        process.openEndAnswerFlag = "" + txt
        if (txt.equals("Yes") || txt.equals("No")) {
            process.yesNoAnswer = editText?.text.toString()
        }
        Log.e(TAG, "setQuestOtpVisible process : $process")
        process.isSelection = true
        processListSub.removeAt(poss)
        processListSub.add(poss, process)
        if (canSubmitImageTextData()) {
            auditQuestionSubmit()
        }
        if (isVisible.equals("No", ignoreCase = true)) {
            editText?.visibility = View.GONE
            adapter!!.notifyDataSetChanged()
        } else if (isVisible.equals("Yes", ignoreCase = true)) {
            editText?.visibility = View.VISIBLE
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Request codes that separate the camera result from the gallery result in onActivityResult;
     * only their being different matters.
     */
    companion object {
        private const val REQUEST_TAKE_PHOTO_CODE = 400
        private const val PICK_IMAGE_CHOOSER_REQUEST_CODE = 200
    }

    /**
     * Receives the edited bitmap, turns it into a string with Utill.getStringFromBitmap, and posts
     * it with audit_id as JSON in the selfie_image field. The upload runs only when that
     * conversion returns non-null and the device is online. It is launched in lifecycleScope, and
     * its result reaches againAdapterSet through uploadAuditImageVM, using the poss and imgPos
     * recorded when picking began.
     */
    override fun onFinishImage(bitmap: Bitmap?) {
        val adrsProofReqModel: UploadImageRequest?
        val base64String: String? = Utill.getStringFromBitmap(bitmap)
        adrsProofReqModel = base64String?.let {
            UploadImageRequest(
                audit_id,
                it
            )
        }
        val obj = JSONObject()
        obj.put("audit_id", audit_id)
        obj.put("selfie_image", Utill.getStringFromBitmap(bitmap))

          val body: RequestBody =
              obj.toString().toRequestBody("application/json".toMediaTypeOrNull())

        if (adrsProofReqModel != null) {
            if (Utill.isOnline(this)) {
                lifecycleScope.launch {
                    uploadAuditImageVM.uploadImageAudit("Bearer $authToken", Constants.ACCEPT,body)
                }
            } else {

                CustomToast1.showToast(
                    this,
                    getString(R.string.error_no_internet),
                    Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
                )
            }
        }
    }




}
