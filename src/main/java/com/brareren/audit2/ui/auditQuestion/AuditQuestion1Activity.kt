/*
 * Steps an auditor through audit questions one at a time. For each option it holds the answers:
 * text, yes/no, flags, resolved state and up to four images. It posts each question's answers
 * before the next question loads. onCreate wires four ViewModels, reads session and intent data
 * and requests the question list; after that, LiveData observers drive the flow, and the step mode
 * in t decides what a successful submit or answer lookup does next. quesPoss, previosQuesCount,
 * model, processListSub and the adapter are shared state rewritten at every step. Picked images
 * are compressed, edited and uploaded, and the reply is written into the option row and slot held
 * in poss and imgPos.
 */
package com.brareren.audit2.ui.auditQuestion

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brareren.audit2.R
import com.brareren.audit2.databinding.AuditQuestion1Binding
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
import com.brareren.audit2.responses.auditdetails.AuditDetailsResponse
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
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements AddQuestionListener, so row edits in the list adapter come back through the setQues
 * and setQuest callbacks below. It is also the image edit dialog's listener, so the finished
 * bitmap returns through onFinishImage.
 */
class AuditQuestion1Activity : AppCompatActivity(), View.OnClickListener, AddQuestionListener,
    ImageEditDialogFragment.UserNameListener {
    lateinit var quesAnsListVM: QuestionAnsListVM
    /**
     * Holds the last saved answer built from a successful answer response; its options seed
     * processListSub. It is still null when checkDataObserver runs from onCreate.
     */
    var aqProcessListAns: Details? = null
    /**
     * Image slot, 1 to 4, that the row last asked to fill or clear. againAdapterSet and
     * setQuesImagesLong work on list index imgPos - 1.
     */
    var imgPos = 0
    /**
     * Row index into processListSub of the option last touched through a listener callback. The
     * upload reply is written back to this row, so it has to stay the same between starting a pick
     * and receiving the upload response.
     */
    var poss = 0
    /**
     * Request codes that onActivityResult compares against to tell a gallery pick from a camera
     * capture.
     */
    val GALLERY_RESULT = 200
    val CAMERA_RESULT = 400
    /**
     * Absolute path of the temp file the camera writes into. createImageFile resets it to an empty
     * string first, and onActivityResult replaces it with the compressed path after capture.
     */
    var capturePhotoPath: String? = ""
    var TAG: String = this.javaClass.simpleName
    lateinit var user_id: String
    lateinit var category_id: String
    lateinit var authToken: String
    lateinit var questionListVM: QuestionListViewModel
    lateinit var uploadAuditImageVM: UploadAuditImageVM
    /**
     * True when the intent carries the object extra, false when it carries object1. When false,
     * every forward step except the last one fetches the saved answer of the next question (mode
     * 5).
     */
    var auditStatus = true
    /**
     * Validation message of the option that gotoNextScreen rejected; cleared at the start of each
     * check.
     */
    var toast = ""
    /**
     * Questions from the list response. quesCheck below holds one main-checkbox flag per question,
     * in the same order and of the same size.
     */
    var questionLists = mutableListOf<DetailsItem>()
    var quesCheck = mutableListOf<Boolean>()
    private lateinit var dialog: Dialog
    lateinit var sessionManager: SessionManager
    lateinit var auditQuestionProcessVM: AuditQuestionProcessVM
    /**
     * Holds the single question entry being submitted; gotoNextScreen clears and refills it before
     * every submit.
     */
    var aqProcessList = mutableListOf<AQProcessList>()
    /**
     * Body of the submit call, built in getIntentData around aqProcessList and the audit id.
     */
    var auditQuesProcessRequest: AuditQuesProcessRequest? = null

    /**
     * Editable answers of the displayed question, one row per option, index-aligned with
     * model.questionOptions. gotoNextScreen pairs rows and options by that index.
     */
    var processListSub = mutableListOf<OptionAProcess>()
    /**
     * Rows rebuilt from processListSub when the main checkbox is ticked. While the box stays
     * ticked, they are submitted in place of processListSub.
     */
    var processListSubEmty = mutableListOf<OptionAProcess>()
    var adapter: MyQuesCustListAdapter2? = null
    /**
     * The displayed question, rebuilt from questionLists[quesPoss] whenever a question is shown.
     */
    var model: DetailsItem? = null
    var permanetlyDenied = false
    /**
     * Step mode: 1 is next to a fresh question, 2 is next while returning over answered questions,
     * 3 is finishing after the last question, 4 is back, 5 is next in the object1 flow, and 6 is
     * the initial load. It starts at 6 and is set again before each submit.
     */
    var t = 6
    /**
     * Number of back steps between the displayed question and the furthest one reached. Each
     * completed back step adds one; each completed mode-2 forward step removes one.
     */
    var previosQuesCount = 0
    /**
     * Index of the displayed question in questionLists and quesCheck.
     */
    var quesPoss = 0
    var quesSize = 0
    /**
     * Audit-level request kept on the application object. getIntentData fills in its fields, and
     * it is stored back there before the next screen opens.
     */
    var request: AuditProcessRequest? = null
    lateinit var auditDetail: AuditDetailsResponse
    lateinit var audit_id: String
    lateinit var customerId: String
    lateinit var binding: AuditQuestion1Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuditQuestion1Binding.inflate(layoutInflater)

        setContentView(binding.root)

        // The four ViewModels below are all built over this one repository.
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        questionListVM = ViewModelProvider(
            this, QuestionListVMFactory(this, mainRepository)
        ).get(QuestionListViewModel::class.java)


        quesAnsListVM = ViewModelProvider(
            this, QuesAnsListVMFactory(this, mainRepository)
        ).get(QuestionAnsListVM::class.java)

        uploadAuditImageVM = ViewModelProvider(
            this, UploadAuditImageVMFactory(this, mainRepository)
        ).get(UploadAuditImageVM::class.java)

        auditQuestionProcessVM = ViewModelProvider(
            this, AuditQuestionProcessVMF(this, mainRepository)
        ).get(AuditQuestionProcessVM::class.java)


        sessionManager = SessionManager(this)
        // The question list observers hide this again once the list result or its error arrives.
        Loader.showProgress(this, null)
        // Order matters here. getIntentData reads user_id, which initialization sets.
        // callInitialQuestionAPI reads auditDetail and category_id, which the two calls before it
        // set.
        initialization()
        getIntentData()
        callInitialQuestionAPI()
        checkDataObserver()
        footerCalling()
        manageMainCheckBox()
    }

    /**
     * Ticking the main checkbox marks the current question in quesCheck and rebuilds the adapter
     * over processListSubEmty, refilled from processListSub's values. Unticking clears the mark
     * and rebuilds the adapter over processListSub itself. Setting isChecked from code, as
     * setQuestionOptionResponse and setQuesAdapter do, also runs this listener whenever the value
     * changes.
     */
    private fun manageMainCheckBox() {

        binding.cbQues.setOnCheckedChangeListener { _, isChecked ->


            if (quesCheck.size > 0) {

                if (isChecked) {
                    // Remove-then-insert keeps the list size and replaces only this question's
                    // flag.
                    quesCheck.removeAt(quesPoss)
                    quesCheck.add(quesPoss, true)

                    model = DetailsItem(
                        questionLists[quesPoss].isActive,
                        questionLists[quesPoss].question,
                        questionLists[quesPoss].questionType,
                        questionLists[quesPoss].id,
                        questionLists[quesPoss].questionOptions
                    )


                    processListSubEmty.clear()


                    // Each entry is a new OptionAProcess built from the current row's values, with
                    // null image lists replaced by empty ones.
                    for (i in 0 until processListSub.size) {

                        val processAdd = OptionAProcess(
                            processListSub[i].id,
                            processListSub[i].option,
                            processListSub[i].openEndAnswer,
                            processListSub[i].yesNoAnswer,
                            processListSub[i].openEndAnswerFlag,
                            processListSub[i].images ?: mutableListOf(),
                            processListSub[i].image ?: mutableListOf(),
                            processListSub[i].isResolved,
                            processListSub[i].isSelection

                        )

                        processListSubEmty.add(processAdd)
                    }

                    // With no rows the previous adapter stays in place and is only refreshed.
                    if (processListSubEmty.size > 0) {
                        adapter = MyQuesCustListAdapter2(
                            this,
                            model?.questionOptions,
                            processListSubEmty,
                            this,
                            quesCheck[quesPoss],
                            quesPoss
                        )
                    }
                    adapter?.notifyDataSetChanged()

                } else {
                    quesCheck.removeAt(quesPoss)
                    quesCheck.add(quesPoss, false)

                    if (processListSub.size > 0) {
                        adapter = MyQuesCustListAdapter2(
                            this,
                            model?.questionOptions,
                            processListSub,
                            this,
                            quesCheck[quesPoss],
                            quesPoss
                        )
                    }
                    adapter?.notifyDataSetChanged()
                }

                // Rebinding makes the list view use whichever adapter was just created.
                binding.lvList.adapter = adapter
                binding.lvList.invalidateViews()
                adapter?.notifyDataSetChanged()
            }

        }

    }

    /**
     * Runs after initialization, so its click listener replaces the one set there. The replacement
     * also toasts an error when offline instead of doing nothing.
     */
    private fun footerCalling() {
        binding.bottomLayout.tvVersion.text = "6.9"

        binding.bottomLayout.tvSpyfox.setOnClickListener { onClick: View? ->
            if (Utill.isOnline(this)) {
                val websiteUrl = getString(R.string.spyfox_website)
                Utill.website(this, websiteUrl)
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

    /**
     * Registers every LiveData observer once from onCreate, each tied to this activity's
     * lifecycle.
     */
    private fun checkDataObserver() {
        Log.e(TAG, "checkDataObserver called: ")

        // A list result resets questions and checkbox flags, then asks for the saved answer of the
        // question at quesPoss.
        questionListVM.todoList.observe(this, androidx.lifecycle.Observer {

            hideProgress()
            setQuestionListResponse(it)

        })

        questionListVM.errorMessage.observe(this, androidx.lifecycle.Observer {
            hideProgress()
            CustomToast1.showToast(this, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)

        })

        // aqProcessListAns has not been assigned yet during onCreate, so this observer is
        // registered.
        if (aqProcessListAns == null) {
            quesAnsListVM.todoList.observe(this, androidx.lifecycle.Observer {

                Log.e(TAG, "checkDataObserver quesAnsListVM : " + Utill.gson1?.toJson(it))
                hideProgress()
                Log.e(TAG, "checkDataObserver t : " + t)
                Log.e(TAG, "question options : " + Utill.gson1?.toJson(aqProcessListAns))
                setQuestionOptionResponse(it)

            })
        }


        // Errors from the answer lookup are only toasted.
        quesAnsListVM.errorMessage.observe(this, androidx.lifecycle.Observer {
            CustomToast1.showToast(this, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)

        })


        // Runs after each submit; a failed result (isSuccess not true) changes nothing.
        auditQuestionProcessVM.todoList.observe(this, androidx.lifecycle.Observer {
            hideProgress()
            if (it.isSuccess == true) {

                // Picks the follow-up to a successful submit from the mode set just before it.
                when (t) {
                    1 -> {
                        // Mode 1 moves straight to the next question and shows it with blank rows
                        // from its options, without looking up a saved answer.
                        quesPoss++



                        setQuesAdapter()

                    }
                    2 -> {
                        // Modes 2, 4, 5 and 6 fetch the saved answer for the target index.
                        // setQuestionOptionResponse moves quesPoss only once that answer arrives.
                        getAuditQuestionAns()
                    }
                    3 -> {

                        val intent =
                            Intent(
                                this,
                                AuditQuestion2Activity::class.java
                            )
                        val b = Bundle()
                        val value = Bundle()


                        // Passes the audit details on under the same extra key this screen was
                        // opened with.
                        if (getIntent() != null && getIntent().getStringExtra(getString(R.string.`object`)) != null) {

                            b.putString(getString(R.string.`object`), Utill.gson1?.toJson(auditDetail))


                        } else if (getIntent() != null && getIntent().getStringExtra(
                                getString(
                                    R.string.object1
                                )
                            ) != null
                        ) {


                            b.putString(getString(R.string.object1), Utill.gson1?.toJson(auditDetail))
                        }


                        // The audit request travels to the next screen through MyApp rather than
                        // the intent, and the screen opens only when a request exists.
                        if (request != null) {
                            val myApp = this.application as MyApp
                            myApp.auditProcessRequest = request

                            intent.putExtras(b)
                            startActivity(intent)
                        }
                    }
                    4 -> {
                        getAuditQuestionAns()
                    }
                    5 -> {
                        getAuditQuestionAns()
                    }
                    6 -> {
                        getAuditQuestionAns()
                    }
                    else -> {}
                }

            }

        })


        auditQuestionProcessVM.errorMessage.observe(this, androidx.lifecycle.Observer {
            hideProgress()
            CustomToast1.showToast(this, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)

        })

        uploadAuditImageVM.todoList.observe(this, androidx.lifecycle.Observer {

            // details carries the stored image string from the upload reply.
            var imageStr = it.details

            // Only a successful reply with a non-null image string is written into a row.
            if (it.isSuccess == true && imageStr != null) {

                againAdapterSet(imageStr)

            }

        })


        uploadAuditImageVM.errorMessage.observe(this, androidx.lifecycle.Observer {
            CustomToast1.showToast(this, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)

        })
    }


    /**
     * Writes an uploaded image string into slot imgPos of row poss. If the list has fewer entries
     * than the slot number, the image is appended at the end instead of leaving a gap; otherwise
     * the entry at imgPos - 1 is replaced. Example: [a] with imgPos 3 gives [a, new]; [a, b, c]
     * with imgPos 2 gives [a, new, c].
     */
    private fun againAdapterSet(imageStr: String?) {
        val process = processListSub[poss]
        val list = mutableListOf<String>()

        // Works on a separate list so the row's own list can be cleared and refilled below.
        process.images?.let { list.addAll(it) }

        Log.e(TAG, "againAdapterSet process : " + process)
        Log.e(TAG, "againAdapterSet imgPos : " + imgPos)


        if (imageStr != null && imageStr.length > 0) {

            // In every slot branch, a list longer than four entries is left unchanged.
            if (imgPos == 1) {
                if (list.size == 0) {
                    list.add(0, imageStr)
                } else if (list.size in 1..4) {
                    // Slot 1 on a non-empty list replaces the first image.
                    list.removeAt(0)
                    list.add(0, imageStr)
                }


            } else if (imgPos == 2) {

                if (list.size == 0) {
                    list.add(0, imageStr)
                } else if (list.size == 1) {
                    list.add(1, imageStr)
                } else if (list.size in 2..4) {
                    list.removeAt(1)
                    list.add(1, imageStr)

                }

            } else if (imgPos == 3) {

                if (list.size == 0) {
                    list.add(0, imageStr)
                } else if (list.size == 1) {
                    list.add(1, imageStr)
                } else if (list.size == 2) {
                    list.add(2, imageStr)
                } else if (list.size in 3..4) {
                    list.removeAt(2)
                    list.add(2, imageStr)
                }

            } else if (imgPos == 4) {

                if (list.size == 0) {
                    list.add(0, imageStr)
                } else if (list.size == 1) {
                    list.add(1, imageStr)
                } else if (list.size == 2) {
                    list.add(2, imageStr)
                } else if (list.size == 3) {
                    list.add(3, imageStr)
                } else if (list.size == 4) {
                    list.removeAt(3)
                    list.add(3, imageStr)
                }

            }


            // Replace the stored images with the updated list instead of appending a duplicate set
            process.images?.clear()
            process.images?.addAll(list)

            // Re-inserting at the same index keeps the row order that the adapter and
            // model.questionOptions share.
            processListSub.removeAt(poss)
            processListSub.add(poss, process)

            binding.lvList.adapter = adapter
            binding.lvList.invalidateViews()

            Log.e(TAG, "againAdapterSet process.images.size : " + processListSub.size)
            Log.e(TAG, "againAdapterSet process.images.size : " + process.images?.size.toString())
            Log.e(TAG, "againAdapterSet poss : " + poss)

        }

        // Runs even when imageStr is empty, so the list is redrawn in either case.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Shows a question filled with its saved answer. quesPoss and previosQuesCount move here,
     * after the target question's answer has arrived: mode 4 goes back one and adds a back step,
     * mode 2 goes forward one and removes one, and mode 5 goes forward one. Example: at index 3,
     * Back asks for index 2; on success quesPoss becomes 2 and previosQuesCount becomes 1.
     */
    private fun setQuestionOptionResponse(it: AuditQuesAnsJResponse) {


        if (it.isSuccess == true) {

            if (aqProcessListAns != null) {
                aqProcessListAns = null
            }

            // details, its id and its option list are all forced non-null here.
            aqProcessListAns = Details(
                it.details!!.id!!,
                it.details?.auditId,
                it.details?.question,
                it.details?.option!!
            )


            if (t == 4) {
                previosQuesCount++
                quesPoss--
            } else if (t == 2) {
                quesPoss++
                previosQuesCount--
            } else if (t == 5) {
                quesPoss++
            }


            // A saved answer with options replaces the rows. An answer with no options falls back
            // to blank rows, but only in modes 5 and 6.
            if (aqProcessListAns?.option != null && aqProcessListAns?.option?.size!! != 0) {

                model = null

                model = DetailsItem(
                    questionLists[quesPoss].isActive,
                    questionLists[quesPoss].question,
                    questionLists[quesPoss].questionType,
                    questionLists[quesPoss].id,
                    questionLists[quesPoss].questionOptions
                )

                // Rows are emptied before being refilled from the saved options.
                processListSub.clear()

                adapter?.notifyDataSetChanged()

                aqProcessListAns?.option?.forEach {

                    // Rows built from a saved answer get id 0 instead of an option id; the other
                    // fields come from the saved option, with null image lists replaced by empty
                    // ones.
                    val process = OptionAProcess(
                        0,
                        it.option,
                        it.openEndAnswer,
                        it.yesNoAnswer,
                        it.openEndAnswerFlag,
                        it.images ?: mutableListOf(),
                        it.image ?: mutableListOf(),
                        it.isResolved,
                        it.isSelection
                    )

                    processListSub.add(process)
                }

                // The displayed question number is quesPoss plus one.
                binding.tvQues.text = (quesPoss + 1).toString() + "." + model?.question

                // Restoring the stored flag runs manageMainCheckBox's listener when it differs
                // from the box.
                binding.cbQues.isChecked = quesCheck[quesPoss]

                if (processListSub.size > 0) {
                    adapter = MyQuesCustListAdapter2(
                        this,
                        model?.questionOptions,
                        processListSub,
                        this,
                        quesCheck[quesPoss],
                        quesPoss
                    )
                }


                binding.lvList.adapter = adapter
                binding.lvList.invalidateViews()


                // Posted to the view's queue so the jump to the top runs after this update.
                binding.nsvScroll.post {
                    binding.nsvScroll.scrollTo(
                        0,
                        0
                    )
                }


            } else {
                    if (t == 6 || t == 5) {
                        setQuesAdapter()
                    }
            }


        } else if (it.isSuccess == false) {

            // On the initial load (mode 6), a failed lookup is treated as having no saved answer
            // and shows blank rows. In other modes the server message is toasted, and quesPoss
            // stays where it was.
            if (t == 6) {
                setQuesAdapter()
            } else {
                CustomToast1.showToast(
                    this,
                    it.message ?: "",
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            }


        }

    }

    /**
     * Shows questionLists[quesPoss] with one blank row per option: empty texts and flags, empty
     * image lists, not resolved and not selected. These rows keep the option id, unlike rows
     * loaded from a saved answer.
     */
    private fun setQuesAdapter() {
        Log.e(TAG, "setQuesAdapter called: ")
        Log.e(TAG, "setQuesAdapter called t : " + t)
        Log.e(TAG, "setQuesAdapter called questionLists : " + questionLists.size)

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

            // The displayed question's questionOptions is forced non-null.
            model!!.questionOptions!!.forEach {

                val processitem = OptionAProcess(
                    it.id,
                    it.option,
                    "",
                    "",
                    "",
                    mutableListOf(),
                    mutableListOf(),
                    false,
                    false
                )
                Log.e(TAG, "setQuesAdapter it.option : " + it.option)
                processListSub.add(processitem)
                Log.e(TAG, "setQuesAdapter processListSub.size: " + processListSub.size)
            }



            // With no options the previous adapter stays in place.
            if (processListSub.size > 0) {

                adapter = MyQuesCustListAdapter2(
                    this,
                    model!!.questionOptions,
                    processListSub,
                    this,
                    quesCheck[quesPoss],
                    quesPoss
                )
            }
            if (quesPoss > -1) {
                binding.tvQues.text = (quesPoss + 1).toString() + "." + model!!.question

                // Setting the box runs the checkbox listener when the stored flag differs from its
                // current state.
                binding.cbQues.isChecked = quesCheck[quesPoss]

                binding.lvList.adapter = adapter
                binding.lvList.invalidateViews()

                adapter!!.notifyDataSetChanged()

            }

        }
    }

    /**
     * Replaces the question list, resets every checkbox flag to false and loads the saved answer
     * of questionLists[quesPoss]. With the object extra the current t is kept; object1 sets mode 6
     * first, so a missing answer shows blank rows. With neither extra the screen closes.
     */
    private fun setQuestionListResponse(it: QuestionListJResponse?) {

        quesCheck.clear()
        questionLists.clear()


        // The cast needs details to be a non-null mutable list of DetailsItem.
        questionLists.addAll(it?.details as MutableList<DetailsItem>)
        quesSize = questionLists.size

        Log.e(TAG, "initial Question : " + Utill.gson1?.toJson(it))
        Log.e(TAG, "setQuestionListResponse: " + questionLists.size)

        // One false flag per question, index-aligned with questionLists.
        for (i in 0 until quesSize) {

            quesCheck.add(false)
        }

        if (getIntent() != null && getIntent().getStringExtra(getString(R.string.`object`)) != null) {
            getAuditQuestionAns()
        } else if (getIntent() != null && getIntent().getStringExtra(getString(R.string.object1)) != null) {
            Log.e(TAG, "setQuestionListResponse called: ")
            t = 6
            getAuditQuestionAns()
        } else {
            finish()
        }

    }

    /**
     * Parses the audit details JSON from whichever extra is present and fills the
     * AuditProcessRequest held by MyApp with audit, user, customer and timing values. The two
     * branches differ only in auditStatus.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getIntentData() {

        val myApp = this.application as MyApp
        request = myApp.auditProcessRequest
        if (getIntent() != null && getIntent().getStringExtra(getString(R.string.`object`)) != null) {
            Log.e(TAG, "getIntentData if user_id: " + user_id)
            auditStatus = true

            auditDetail = Utill.gson1!!.fromJson(
                getIntent().getStringExtra(getString(R.string.`object`)),
                AuditDetailsResponse::class.java
            )

            binding.tvHeader.text = auditDetail.details?.contactDetails?.name

            // audit_id and customerId hold the text form of the ids; audit_id is parsed back to
            // Int for the requests.
            audit_id = auditDetail.details?.id.toString()
            customerId = auditDetail.details?.contactDetails?.id.toString()

            // The submit body wraps aqProcessList, which gotoNextScreen refills before every
            // submit.
            auditQuesProcessRequest = AuditQuesProcessRequest(audit_id.toInt(), aqProcessList)

            request?.audit_date = DateUtil.getCurrentDate3()
            request?.audit_id = audit_id.toInt()
            request?.created_by = user_id.toInt()
            request?.user_id = user_id.toInt()
            request?.audit_type = "Customer"
            // customer_id here is contactDetails.id, while the question list call sends
            // contactDetails.customerId.
            request?.customer_id = auditDetail.details?.contactDetails?.id
            request?.time_end = auditDetail.details?.timeEnd
            // time_start is taken when this screen opens; time_end comes from the audit details.
            request?.time_start = DateUtil.getCurrentTime()

        } else if (getIntent() != null && getIntent().getStringExtra(getString(R.string.object1)) != null) {
            Log.e(TAG, "getIntentData else user_id: " + user_id)
            auditStatus = false

            auditDetail = Utill.gson1!!.fromJson(
                getIntent().getStringExtra(getString(R.string.object1)),
                AuditDetailsResponse::class.java
            )

            binding.tvHeader.text = auditDetail.details?.contactDetails?.name

            audit_id = auditDetail.details?.id.toString()
            customerId = auditDetail.details?.contactDetails?.id.toString()

            auditQuesProcessRequest = AuditQuesProcessRequest(audit_id.toInt(), aqProcessList)

            request?.audit_date = DateUtil.getCurrentDate3()
            request?.audit_id = audit_id.toInt()
            request?.created_by = user_id.toInt()
            request?.user_id = user_id.toInt()
            request?.audit_type = "Customer"
            request?.customer_id = auditDetail.details?.contactDetails?.id
            request?.time_end = auditDetail.details?.timeEnd
            request?.time_start = DateUtil.getCurrentTime()

            Log.e(TAG, "getIntentData auditStatus : " + auditStatus)
        } else {

            finish()
        }

        Log.e(TAG, "getIntentData request : " + request?.time_start + "  " + request?.audit_type)

    }

    /**
     * Reads the token, user id and category id from SessionManager maps. Each is the toString of a
     * map lookup, so a missing key yields the text null.
     */
    private fun initialization() {
        authToken = sessionManager.getAccessToken()["key_token"].toString()
        user_id = sessionManager.getUserDetails()["user_id"].toString()
        category_id = sessionManager.getCategoryID()["key_category_id"].toString()

        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        // The version label and the website link are set here and again in footerCalling.
        binding.bottomLayout.tvVersion.text = "6.9"

        binding.bottomLayout.tvSpyfox.setOnClickListener { onClick: View? ->
            if (Utill.isOnline(this)) {
                val websiteUrl = getString(R.string.spyfox_website)
                Utill.website(this, websiteUrl)
            }
        }

    }


    /**
     * Requests the question list for the session category and this audit's customer. category_id
     * must be a number string, or parseInt throws.
     */
    private fun callInitialQuestionAPI() {
        val obj = JSONObject()
        obj.put("category_id", Integer.parseInt(category_id))
        obj.put("customer_id", auditDetail.details?.contactDetails?.customerId)
        val body = obj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        questionListVM.getQuestionList("Bearer $authToken", body)
    }

    /**
     * Requests the saved answer of the question the current mode is heading to, without moving
     * quesPoss. Modes 2 and 5 look one ahead, mode 4 looks one behind, and the others use quesPoss
     * itself. Example: quesPoss 2 in mode 4 asks for questionLists[1].
     */
    private fun getAuditQuestionAns() {
        val index = when (t) {
            2, 5 -> quesPoss + 1
            4 -> quesPoss - 1
            else -> quesPoss
        }
        val obj = JSONObject()
        // audit_id goes out as text here, while the submit request carries it as an Int.
        obj.put("audit_id", audit_id)
        obj.put("question", questionLists[index].question.toString())
        obj.put("question_id", questionLists[index].id)
        val body = obj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        quesAnsListVM.auditQuesProcessAns("Bearer $authToken", body)
    }


    /**
     * Adapter callback for an open-end text change. It swaps in a row equal to the old one except
     * for openEndAnswer; a null titel becomes the text null through the string concatenation.
     */
    override fun setQuesEditText(titel: String?, posss: Int) {
        poss = posss

        Utill.showLog("Lost Poss", "" + poss)


        Utill.showLog("Lost processListSub[poss] ", "" + processListSub[poss])

        val process = OptionAProcess(
            processListSub[poss].id,
            processListSub[poss].option,
            "" + titel,
            processListSub[poss].yesNoAnswer,
            processListSub[poss].openEndAnswerFlag,
            processListSub[poss].images ?: mutableListOf(),
            processListSub[poss].image ?: mutableListOf(),
            processListSub[poss].isResolved,
            processListSub[poss].isSelection
        )

        process.openEndAnswer = "" + titel

        // Replacing in place keeps row positions aligned with model.questionOptions.
        processListSub.removeAt(poss)
        processListSub.add(poss, process)

    }

    /**
     * Adapter callback for a yes/no choice. Unlike the other callbacks, it passes null image lists
     * through unchanged instead of replacing them with empty ones.
     */
    override fun setQuestRadio(yn: String?, posss: Int) {
        poss = posss
        Utill.showLog(TAG, "Lost Poss : " + this + ".poss")
        val process = OptionAProcess(
            processListSub[poss].id,
            processListSub[poss].option,
            processListSub[poss].openEndAnswer,
            yn,
            processListSub[poss].openEndAnswerFlag,
            processListSub[poss].images,
            processListSub[poss].image,
            processListSub[poss].isResolved,
            processListSub[poss].isSelection
        )
        process.yesNoAnswer = yn

        Utill.showLog(TAG, "YES?NO: : " + process.yesNoAnswer+"---")

        processListSub.removeAt(poss)
        processListSub.add(poss, process)
    }

    /**
     * Remembers row and slot for the upload reply, then starts the permission and picker flow.
     */
    override fun setQuesImages(imgPoss: Int, posss: Int) {
        poss = posss
        imgPos = imgPoss

        Utill.showLog(TAG, "setQuesImages Lost Poss : " + this + ".poss")
        Utill.showLog(TAG, "setQuesImages imag Poss : " + this + ".imgPos")

        getImageFromImplicitIntent()
    }

    /**
     * Every image pick starts with the permission check.
     */
    private fun getImageFromImplicitIntent() {
        requestPickImagePermission()


    }

    /**
     * Asks Dexter for both storage permissions and camera. The picker dialog opens only when all
     * three are granted. If any is permanently denied, an OK dialog leads to LocationUtil's
     * settings dialog.
     */
    private fun requestPickImagePermission() {
        Dexter.withActivity(this)
            .withPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showDialogToImageOption()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showMessageOKCancel(
                            "These permissions are mandatory for the application. Please allow access."
                        ) { dialog: DialogInterface?, which: Int ->
                            LocationUtil.showSettingsDialogAll(
                                this@AuditQuestion1Activity
                            )
                            // Set only after the user presses OK.
                            permanetlyDenied = true
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>?,
                    token: PermissionToken
                ) {
                    // Lets the system permission prompt appear again without showing a rationale
                    // first.
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                CustomToast1.showToast(
                    this,
                    "Error occurred! ",
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            }
            .onSameThread()
            .check()
    }

    /**
     * Offers two choices, camera capture or the gallery chooser; either one dismisses the dialog
     * before starting.
     */
    private fun showDialogToImageOption() {
        val items = arrayOf<CharSequence>("Take Photo", "Choose From Gallery")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Location Image")
        builder.setCancelable(true)
        // The choice is matched by the label text of the tapped item.
        builder.setItems(items) { dialog: DialogInterface, item: Int ->
            if (items[item] == "Take Photo") {
                dialog.dismiss()
                dispatchTakePictureIntent()
            } else if (items[item] == "Choose From Gallery") {
                dialog.dismiss()
                startActivityForResult(
                    getPickImageChooserIntent(),
                    GALLERY_RESULT
                )
            } else if (items[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * The camera writes to a FileProvider URI for a temp file, so onActivityResult reads the photo
     * from capturePhotoPath rather than from the result intent.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                CustomToast1.showToast(
                    this,
                    "Error occurred! ",
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.brareren.audit2.provider", photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_RESULT)
            }
        }
    }

    /**
     * Creates a uniquely named .jpg in the app's external Pictures directory and records its path.
     * It throws IOException if the file cannot be created; dispatchTakePictureIntent turns that
     * into a toast.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        capturePhotoPath = ""
        // The prefix carries the capture time; createTempFile adds a unique part between prefix
        // and suffix.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir can return null, in which case createTempFile uses the default temp
        // directory.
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
     * Create chooser intent to select the gallery source to get an image from.
     * All gallery apps that handle ACTION_GET_CONTENT are added to the intent chooser.
     */
    fun getPickImageChooserIntent(): Intent {
        val outputFileUri: Uri? = getCaptureImageOutputUri()
        val allIntents: MutableList<Intent> = ArrayList()
        val packageManager: PackageManager = packageManager
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        // Builds one explicit intent for each activity that handles ACTION_GET_CONTENT for images.
        val listGallery: List<ResolveInfo> =
            packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(
                res.activityInfo.packageName,
                res.activityInfo.name
            )
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }

        // Use the last intent as main intent unless the documents UI is available
        var mainIntent = allIntents[allIntents.size - 1]

        for (intent in allIntents) {
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        // The main intent is removed from the extras so it is not listed twice in the chooser.
        allIntents.remove(mainIntent)

        // Create a chooser from the main  intent
        val chooserIntent: Intent = Intent.createChooser(mainIntent, "Select source")

        // Add all other intents
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            allIntents.toTypedArray<Parcelable>()
        )
        return chooserIntent
    }

    /**
     * Get URI to image received from capture by camera.
     *
     * @return URI of image taken by camera
     */
    private fun getCaptureImageOutputUri(): Uri? {

        // A file URI to profile.png in the app's external files root, or null when that directory
        // is unavailable.
        var outputFileUri: Uri? = null
        val getImage: File? = getExternalFilesDir("")
        if (getImage != null) {
            outputFileUri = Uri.fromFile(File(getImage.path, "profile.png"))
        }
        return outputFileUri
    }

    /**
     * Handles only RESULT_OK. Camera results use the path stored by createImageFile; gallery
     * results resolve the returned URI. Either path is compressed through PathUtil before the edit
     * dialog opens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_RESULT) {
                Utill.showLoge("onActivityResult", capturePhotoPath)
                capturePhotoPath =
                    PathUtil.compressImage(this, capturePhotoPath)!!
                Utill.showLoge("onActivityResult", capturePhotoPath)
                if (capturePhotoPath!!.isNotEmpty()) {
                    setImage(capturePhotoPath!!, null)
                }
            } else if (requestCode == GALLERY_RESULT) {
                val filePath: Any? = getImageFilePath(data)
                if (filePath != null) {
                    // Smart-casts filePath to String for the compress call.
                    filePath as String
                    val compressPath = PathUtil.compressImage(this, filePath)
                    if (compressPath != null) {
                        setImage(compressPath, null)
                    }
                } else {
                    Utill.showLoge("File Path", "$filePath ")
                }
            }
        }
    }

    /**
     * A result with no data, or no data URI, is treated as a camera capture and mapped to
     * profile.png in the external files directory.
     */
    private fun getImageFromFilePath(data: Intent?): String? {
        val isCamera = data == null || data.data == null
        val path: String?
        if (isCamera) {
            val getImage = getCaptureImageOutputUri()!!
            path = getImage.path
        } else {
            path = getPathFromURI(data!!.data)
        }
        return path
    }


    fun getImageFilePath(data: Intent?): String? {
        return getImageFromFilePath(data)
    }

    private fun getPathFromURI(contentUri: Uri?): String? {
        return PathUtil.getPath(this, contentUri!!)
    }

    /**
     * Removes any fragment tagged fragment_edit_name, then opens the image edit dialog with the
     * path under imageBm and the URI under imageUri. Both callers pass a null URI. The edited
     * bitmap comes back through onFinishImage.
     */
    private fun setImage(compressPath: String, selectedImageUri: Uri?) {
        val fm = supportFragmentManager
        val prev = fm.findFragmentByTag("fragment_edit_name")
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit()
        }
        val bundle = Bundle()
        bundle.putString("imageBm", compressPath)
        bundle.putParcelable("imageUri", selectedImageUri)
        val photoEditDialogFragment = ImageEditDialogFragment()
        // The listener is set before show so the edited bitmap reaches this activity.
        photoEditDialogFragment.setListenerDialog(this)
        photoEditDialogFragment.arguments = bundle
        photoEditDialogFragment.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogFragmentTheme
        )
        photoEditDialogFragment.show(fm, "Edit")
    }


    /**
     * Converts the bitmap to a string twice: once only to check that conversion gave a value, and
     * again for the JSON body with audit_id and image. The upload runs only when online. Its reply
     * reaches againAdapterSet through the upload observer, which uses the poss and imgPos stored
     * when the pick started.
     */
    override fun onFinishImage(bitmap: Bitmap) {
        // Upload the edited image for the current audit
        val requestUploadImage =
            Utill.getStringFromBitmap(bitmap)?.let { UploadImageRequest(audit_id, it) }

        val obj = JSONObject()

        obj.put("audit_id", audit_id)
        obj.put("image", Utill.getStringFromBitmap(bitmap))


        val body = obj.toString()
            .toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        // Nothing is sent when the bitmap conversion gave no value.
        if (requestUploadImage != null) {
            if (Utill.isOnline(this)) {
                // The upload call is launched in the activity's lifecycle scope.
                lifecycleScope.launch {
                    uploadAuditImageVM.uploadImageAudit(
                        "Bearer " + authToken,
                        Constants.ACCEPT,
                        body
                    )
                }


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

    /**
     * Adds only an OK button, which runs okListener.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }


    /**
     * Long-press callback. With isReq true it starts the same pick flow as setQuesImages.
     * Otherwise it removes the image in slot imgPos when the list reaches that slot. Example: [a,
     * b, c] with imgPos 2 becomes [a, c]; with imgPos 4 nothing changes.
     */
    override fun setQuesImagesLong(imgPoss: Int, posss: Int, isReq: Boolean) {
        Log.e(TAG, "setQuesImagesLong called isReq : " + isReq)

        poss = posss
        imgPos = imgPoss
        Log.e(TAG, "Lost Poss : " + posss)
        Log.e(TAG, "imag Poss : " + imgPos)

        if (isReq) {
            getImageFromImplicitIntent()
        } else {
            val process = OptionAProcess(
                processListSub[poss].id,
                processListSub[poss].option,
                processListSub[poss].openEndAnswer,
                processListSub[poss].yesNoAnswer,
                processListSub[poss].openEndAnswerFlag,
                processListSub[poss].images ?: mutableListOf(),
                processListSub[poss].image ?: mutableListOf(),
                processListSub[poss].isResolved,
                processListSub[poss].isSelection
            )

            // Removal and the adapter refresh happen only when Utill.checkImage accepts the list.
            if (Utill.checkImage(process.images)) {

                when (imgPos) {

                    1 -> {
                        if (process.images?.size in 1..4) {
                            process.images!!.removeAt(0)
                        }
                    }
                    2 -> {
                        if (process.images?.size in 2..4) {
                            process.images!!.removeAt(1)
                        }
                    }
                    3 -> {
                        if (process.images?.size in 3..4) {
                            process.images!!.removeAt(2)
                        }
                    }
                    4 -> {
                        if (process.images?.size == 4) {
                            process.images!!.removeAt(3)
                        }
                    }
                }


                // Writes the row back at the same position so the adapter shows the shortened
                // list.
                processListSub.removeAt(poss)
                processListSub.add(poss, process)

                adapter!!.notifyDataSetChanged()
            }

        }
    }

    /**
     * Adapter callback for the resolved toggle; it replaces the row with one carrying the new
     * isResolved value.
     */
    override fun setQuestIsResolved(isResolved: Boolean, posss: Int) {
        poss = posss
        Utill.showLog(TAG, "Lost Poss : " + posss)
        val process = OptionAProcess(
            processListSub[poss].id,
            processListSub[poss].option,
            processListSub[poss].openEndAnswer,
            processListSub[poss].yesNoAnswer,
            processListSub[poss].openEndAnswerFlag,
            processListSub[poss].images ?: mutableListOf(),
            processListSub[poss].image ?: mutableListOf(),
            isResolved,
            processListSub[poss].isSelection
        )

        process.isResolved = isResolved

        processListSub.removeAt(poss)
        processListSub.add(poss, process)

    }

    /**
     * Adapter callback that records txt as openEndAnswerFlag and marks the row selected. When txt
     * is Yes or No in any case, yesNoAnswer takes the current text of editText. An isVisible of
     * Yes or No shows or hides editText and refreshes the adapter; any other value leaves both
     * alone.
     */
    override fun setQuestOtpVisible(
        editText: EditText?,
        txt: String?,
        isVisible: String?,
        poss: Int
    ) {


        var process = OptionAProcess(
            processListSub[poss].id,
            processListSub[poss].option,
            processListSub[poss].openEndAnswer,
            processListSub[poss].yesNoAnswer,
            txt,
            processListSub[poss].images ?: mutableListOf(),
            processListSub[poss].image ?: mutableListOf(),
            processListSub[poss].isResolved,
            true
        )

        process.openEndAnswerFlag = "" + txt

        // Only Yes or No flags copy the edit text into yesNoAnswer; other flags keep the old
        // yesNoAnswer.
        if (txt.equals("Yes", ignoreCase = true) || txt.equals("No", ignoreCase = true)) {

            process = OptionAProcess(
                processListSub[poss].id,
                processListSub[poss].option,
                processListSub[poss].openEndAnswer,
                "" + editText?.text.toString(),
                txt,
                processListSub[poss].images ?: mutableListOf(),
                processListSub[poss].image ?: mutableListOf(),
                processListSub[poss].isResolved,
                true
            )
            process.yesNoAnswer = "" + editText?.text.toString()

        }


        process.isSelection = true

        processListSub.removeAt(poss)
        processListSub.add(poss, process)

        if (isVisible.equals("No", ignoreCase = true)) {
            editText?.visibility = View.GONE
            adapter!!.notifyDataSetChanged()
        } else if (isVisible.equals("Yes", ignoreCase = true)) {
            editText?.visibility = View.VISIBLE
            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Next picks the mode before validating and submitting. The last question uses mode 3 in both
     * flows. Otherwise the object flow uses 2 while back steps remain and 1 when none do, and the
     * object1 flow uses 5. quesPoss moves only after the submit succeeds and its observer runs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_next -> {


                buttonDisable(binding.btnBack)

                Log.e(TAG, "onClick questionLists : " + questionLists.size)
                Log.e(TAG, "onClick auditStatus : " + auditStatus)
                Log.e(TAG, "onClick quesPoss : " + quesPoss)
                Log.e(TAG, "onClick previosQuesCount : " + previosQuesCount)
                Log.e(TAG, "onClick t : " + t)

                // Before the question list arrives, Next does nothing.
                if (questionLists.size > 0) {

                    if (auditStatus) {
                        if (questionLists.size - 1 == quesPoss) {
                            t = 3
                            if (gotoNextScreen()) {
                                auditQuestionSubmit()
                            }
                            Utill.showLog(TAG,getString(R.string.next_activity) + " : " + quesPoss)
                        } else if (previosQuesCount > 0) {
                            t = 2
                            if (gotoNextScreen()) {
                                auditQuestionSubmit()
                            }
                            Utill.showLog(TAG,getString(R.string.go_to_previous_ques) + " : " + quesPoss)
                        } else {
                            t = 1
                            if (gotoNextScreen()) {
                                auditQuestionSubmit()
                            }
                            Utill.showLog(TAG,getString(R.string.go_to_next_ques) + " : " + quesPoss)
                        }

                    } else {
                        if (questionLists.size - 1 == quesPoss) {
                            t = 3
                            if (gotoNextScreen()) {
                                auditQuestionSubmit()
                            }
                            Utill.showLog(TAG,getString(R.string.next_activity) + " : " + quesPoss)
                        } else {
                            t = 5

                            if (gotoNextScreen()) {
                                auditQuestionSubmit()
                            }

                        }
                    }

                }

            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun buttonDisable(btn_back: Button) {

        if (btn_back.isEnabled) {
            btn_back.isEnabled = true
            btn_back.isClickable = true
        } else {
            btn_back.isEnabled = false
            btn_back.isClickable = false
        }

    }

    /**
     * System back goes through the same path as the on-screen back button.
     */
    override fun onBackPressed() {

        onBackQuestion()
    }

    /**
     * Away from the first question, Back submits the current rows without validation, because
     * gotoNextScreen skips checks in mode 4, and then loads the previous question. On the first
     * question it asks before closing.
     */
    private fun onBackQuestion() {
        if (quesPoss != 0) {
            t = 4
            if (gotoNextScreen()) {
                auditQuestionSubmit()
            }
        } else {
            showDialog()
        }

        Utill.showLog(TAG,getString(R.string.go_to_back_screen) + " : " + quesPoss)
    }

    /**
     * Posts the current question's answers; the loader stays up until the submit observer runs.
     * Example: with 5 questions, Next on index 3 with no back steps uses mode 1, and on success
     * quesPoss becomes 4 and the last question shows blank rows.
     */
    private fun auditQuestionSubmit() {

        Log.e(TAG, "auditQuestionSubmit t : " + t)
        Log.e(TAG, "auditQuestionSubmit auditQuesProcessRequest : " + Utill.gson1?.toJson(auditQuesProcessRequest))

        // The request is serialised with Gson and reparsed so the body is plain JSON text.
        val jsonOBJ =  JSONObject(Utill.gson1?.toJson(auditQuesProcessRequest).toString())

        val rawBody =
            jsonOBJ.toString()
                .toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )
        Log.e(TAG, "addQuestion requestBody : " + rawBody)
        if (auditQuesProcessRequest != null) {

            Loader.showProgress(this, null)

            auditQuestionProcessVM.auditQuesProcess(
                "Bearer " + authToken,
                Constants.ACCEPT,
                rawBody
            )

        }

    }


    /**
     * Bottom sheet from the backdialog layout: Yes finishes the activity, No only closes the
     * sheet.
     */
    private fun showDialog() {
        val view = layoutInflater.inflate(R.layout.backdialog, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        val btnYes = view.findViewById<Button>(R.id.btn_yes)
        val btnNo = view.findViewById<Button>(R.id.btn_no)
        btnYes.setOnClickListener {
            finish()
            dialog.dismiss()
        }
        btnNo.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    /**
     * Validates the displayed rows and, if they pass, puts them into aqProcessList as the single
     * question to submit. Checks are skipped when the main checkbox is ticked or in mode 4. The
     * first failing option stops the loop and its message is toasted. Returns whether the submit
     * should go ahead.
     */
    private fun gotoNextScreen(): Boolean {
        toast = ""

        Log.e(TAG, "gotoNextScreen t: " + t)


        var temp = true

        if (!binding.cbQues.isChecked && t != 4) {


            // The loop runs over model.questionOptions and reads processListSub at the same index,
            // so both need the same length and order.
            for ((index, questionOptions) in model!!.questionOptions!!.withIndex()) {
                val aqprocess = OptionAProcess(
                    processListSub[index].id,
                    processListSub[index].option,
                    processListSub[index].openEndAnswer,
                    processListSub[index].yesNoAnswer,
                    processListSub[index].openEndAnswerFlag,
                    processListSub[index].images ?: mutableListOf(),
                    processListSub[index].image ?: mutableListOf(),
                    processListSub[index].isResolved,
                    processListSub[index].isSelection
                )

                Utill.showLog(TAG,"QuestionOption : " + Utill.gson1!!.toJson(questionOptions!!))
                Utill.showLog(TAG,"OptionAProcess Ans : " + Utill.gson1!!.toJson(aqprocess))

                // Checks depend on the option's type text; a type not listed here passes without
                // checks.
                when (questionOptions.optionType) {

                    "Open End" -> {


                        // Open-end text is needed only for required options.
                        if (TextUtils.isEmpty(aqprocess.openEndAnswer) && questionOptions.isRequired == true) {
                            toast = getString(R.string.enter) + questionOptions.option
                            temp = false
                        }
                    }
                    "Yes/No" -> {

                        if (questionOptions.isRequired == true && TextUtils.isEmpty(aqprocess.yesNoAnswer)) {
                            toast =
                                getString(R.string.choose_an_option) + questionOptions.option
                            temp = false
                        }
                    }
                    "Yes/No + Open End" -> {

                        if (TextUtils.isEmpty(aqprocess.openEndAnswer) && questionOptions.isRequired == true) {
                            toast = getString(R.string.enter) + questionOptions.option
                            temp = false
                        } else if (questionOptions.isRequired == true && TextUtils.isEmpty(aqprocess.yesNoAnswer)) {
                            toast =
                                getString(R.string.choose_an_option) + questionOptions.option
                            temp = false
                        }


                    }
                    "Yes/No + 1 Picture" -> {

                        // For the picture types the image message appears when checkImage
                        // rejects the list. For two-picture types it also appears when the size is
                        // not two.
                        if (questionOptions.isRequired == true && TextUtils.isEmpty(aqprocess.yesNoAnswer)) {
                            toast =
                                getString(R.string.choose_an_option) + questionOptions.option
                            temp = false
                        } else if (!Utill.checkImage(aqprocess.images) && aqprocess.images?.size != 1) {
                            if (questionOptions.isRequired == true) {
                                toast =
                                    getString(R.string.choose_an_image) + questionOptions.option
                                temp = false
                            }

                        }
                    }
                    "Yes/No + 2 Pictures" -> {

                        if (questionOptions.isRequired == true && TextUtils.isEmpty(aqprocess.yesNoAnswer)) {
                            toast =
                                getString(R.string.choose_an_option) + questionOptions.option
                            temp = false
                        } else if (!Utill.checkImage(aqprocess.images) || aqprocess.images?.size != 2) {
                            if (questionOptions.isRequired == true) {
                                toast =
                                    getString(R.string.choose_an_image) + questionOptions.option
                                temp = false
                            }
                        }
                    }


                    "Two pictures + Yes/No/NA/Open End" -> {
                        // This type is checked whether or not the option is marked required.
                        if (aqprocess.openEndAnswerFlag == null) {
                            toast =
                                "Select " + questionOptions.option
                            temp = false
                        } else {

                            // An exact, case-sensitive NA flag accepts the option with no pictures
                            // or text. Any other flag needs exactly two images, and a Yes flag
                            // also needs open-end text.
                            if (aqprocess.openEndAnswerFlag!!.equals(
                                    "NA",
                                    ignoreCase = false
                                )
                            ) {

                            } else if (aqprocess.images?.size != 2) {
                                toast =
                                    getString(R.string.choose_an_image) + questionOptions.option
                                temp = false
                            } else if (TextUtils.isEmpty(aqprocess.openEndAnswer) && aqprocess.openEndAnswerFlag != null &&
                                aqprocess.openEndAnswerFlag.equals(
                                    "Yes",
                                    ignoreCase = false
                                )
                            ) {
                                toast = getString(R.string.enter) + questionOptions.option
                                temp = false
                            }

                        }

                    }

                    "Open End + 1 Picture" -> {

                        if (TextUtils.isEmpty(aqprocess.openEndAnswer) && questionOptions.isRequired == true) {
                            toast = getString(R.string.enter) + questionOptions.option
                            temp = false
                        } else if (!Utill.checkImage(aqprocess.images) && aqprocess.images?.size != 1) {
                            if (questionOptions.isRequired == true) {
                                toast =
                                    getString(R.string.choose_an_image) + questionOptions.option
                                temp = false
                            }

                        }
                    }
                    "Open End + 2 Pictures" -> {

                        if (TextUtils.isEmpty(aqprocess.openEndAnswer) && questionOptions.isRequired == true) {
                            toast = getString(R.string.enter) + questionOptions.option
                            temp = false
                        } else if (!Utill.checkImage(aqprocess.images) || aqprocess.images?.size != 2) {
                            if (questionOptions.isRequired == true) {
                                toast =
                                    getString(R.string.choose_an_image) + questionOptions.option
                                temp = false
                            }

                        }
                    }
                }


                // Stops at the first failing option so the toast names that option.
                if (temp == false) {
                    break
                }

            }
        }

        // On success the field list is cleared so the request carries only this question.
        if (temp) {
            aqProcessList.clear()
            // This local shadows the field; the field is reached through this.aqProcessList.
            val aqProcessList: AQProcessList

            // A ticked checkbox submits processListSubEmty through the three-argument
            // AQProcessList; otherwise processListSub goes with an extra 0.
            if (binding.cbQues.isChecked) {
                 aqProcessList = AQProcessList(
                    processListSubEmty,
                    model?.question,
                    model?.id!!
                )
            } else {
                 aqProcessList = AQProcessList(
                    processListSub,
                    model?.question,
                    model?.id!!,
                    0
                )
            }

            this.aqProcessList.add(aqProcessList)

            // The request was built around this.aqProcessList. When it holds that same list
            // object, the new entry is already in it and addAll is skipped, so the entry is not
            // added twice.
            if (auditQuesProcessRequest?.questionList !== this.aqProcessList) {
                auditQuesProcessRequest?.questionList?.addAll(this.aqProcessList)
            }

            Log.e(TAG, "gotoNextScreen aqProcessList.size : " + this.aqProcessList.size)
            Log.e(TAG, "gotoNextScreen auditQuesProcessRequest data : " + Utill.gson1?.toJson(auditQuesProcessRequest))

        } else {
            // Nothing is submitted; the toast shows the message of the first failing option.
            CustomToast1.showToast(
                this,
                toast,
                Toast.LENGTH_SHORT,
                CustomToast1.ToastType.DEFAULT
            )

        }
        return temp
    }



    /**
     * Sets the toolbar title and installs the toolbar as the action bar on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding.include.toolbar.setTitle(R.string.audit_details)
        setSupportActionBar(binding.include.toolbar)
    }

    /**
     * Builds an untitled dialog with a transparent background and the progress layout, which
     * neither back nor outside touches can close, and keeps it in the dialog field.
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
     * Closes the Loader progress shown in onCreate and auditQuestionSubmit; it does not touch the
     * dialog field.
     */
    fun hideProgress() {
        Loader.hideProgress()
    }

}
