/*
 * Shows a form for one customer question and its answer options, then sends it to the server to
 * create a new question or update an existing one. The fragment arguments pick the mode:
 * getIntentData reads them, fills the title and builds option rows inside llView, and addQuestion
 * checks the same argument again at submit. Each row is an inflated add_question_option_item with
 * an option text, a type spinner and two description fields. The add icon appends rows while fewer
 * than five exist, and each row's close icon removes that row and renumbers the headers. On submit
 * every row is validated, the request is turned into a JSON body by convertToJSONObject and handed
 * with a bearer token to AddQuestionViewModel or UpdateQuestionViewModel, whose LiveData results
 * are observed to close the screen.
 */
package com.brareren.audit2.ui.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentAddQuestionBinding
import com.brareren.audit2.factories.AddQuestionVMF
import com.brareren.audit2.factories.UpdateQuestionVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.request.AddCustQuestionRequest
import com.brareren.audit2.request.QuestionOptionItem
import com.brareren.audit2.responses.customerdetails.CustomerQuestionsItem
import com.brareren.audit2.responses.customerlist.DetailsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.BaseFragment
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.AddQuestionViewModel
import com.brareren.audit2.viewmodels.UpdateQuestionViewModel
import fr.ganfra.materialspinner.MaterialSpinner
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements View.OnClickListener itself, so onClick dispatches the add, back and submit buttons
 * by view id.
 */
class AddQuestionFrag : BaseFragment(), View.OnClickListener {

    /**
     * Log tag taken from the runtime class's simple name.
     */
    var TAG: String = javaClass.getSimpleName()
    lateinit var mbinding: FragmentAddQuestionBinding
    /**
     * Host activity, cast in onAttach, which throws a ClassCastException if the host is not a
     * BaseActivity; onResume uses it for the action bar.
     */
    lateinit var activity: BaseActivity
    /**
     * Both view models are built in onCreateView on one shared MainRepository; add mode sends
     * through the first, edit mode through the second.
     */
    lateinit var addQuestionVM: AddQuestionViewModel
    lateinit var updateQuestionVM: UpdateQuestionViewModel



    /**
     * Customer whose id goes into every request; parsed from the "object" argument.
     */
    lateinit var customerItem: DetailsItem
    /**
     * Question being edited, parsed from "object2" only in edit mode; its questionId and
     * questionOption drive the update path and the rebuilt rows.
     */
    lateinit var customerQuestions: CustomerQuestionsItem

    /**
     * Arguments are kept so addQuestion can test "groupPosition" again at submit time.
     */
    lateinit var bundle: Bundle
    lateinit var sessionManager: SessionManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the action bar's home arrow click.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because getIntentData writes to the title field and llView, and the
        // listeners and observers below use the binding.
        mbinding = FragmentAddQuestionBinding.inflate(layoutInflater)
        var auditService = RetrofitService.getInstance()
        var mainRepository = MainRepository(auditService)
        // Scoped to this fragment, so a recreated view gets the same view model instances back
        // while the fragment lives.
        addQuestionVM = ViewModelProvider(this, AddQuestionVMF(requireContext(),mainRepository)).get(AddQuestionViewModel::class.java)
        updateQuestionVM = ViewModelProvider(this, UpdateQuestionVMF(requireContext(),mainRepository)).get(UpdateQuestionViewModel::class.java)
        sessionManager = SessionManager(requireActivity())
        // getIntentData runs before listeners and observers are attached, so rows built from the
        // arguments already exist before any click or response arrives.
        getIntentData()
        setClickListeners()
        getDataObserver()
        observeLoadingResponse()
        return mbinding.root
    }

    private fun getDataObserver() {
        // Any add response closes the screen; isSuccess is not checked here, unlike the update
        // path. This observer and the update one are tied to the view's lifecycle, not the
        // activity's.
        addQuestionVM.todoList.observe(viewLifecycleOwner) {

            // Ends the progress started by showProgress in addQuestion(request) before leaving the
            // screen.
            hideProgress()
            requireActivity().supportFragmentManager.popBackStack()

        }
        // The message is shown as a long error toast and the screen stays open with the entered
        // data.
        addQuestionVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(requireContext(), s, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        // Only isSuccess exactly true closes the screen; false or null leaves the form unchanged.
        updateQuestionVM.updatedQuestionResponse.observe(viewLifecycleOwner) { it ->
            if (it.isSuccess==true){
                requireActivity().supportFragmentManager.popBackStack()


            }

        }
        updateQuestionVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(requireContext(), s, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * Both view models feed the same showHideLoader, so whichever request is running drives the
     * single loader.
     */
    private fun observeLoadingResponse() {
        updateQuestionVM.loading.observe(viewLifecycleOwner) { isVisible ->
            showHideLoader(isVisible)
        }
        addQuestionVM.loading.observe(viewLifecycleOwner) { isVisible ->
            showHideLoader(isVisible)

        }
    }

    private fun setClickListeners() {
        mbinding.ivAdd.setOnClickListener(this)
        mbinding.btnBack.setOnClickListener(this)
        mbinding.btnSubmit.setOnClickListener(this)
    }

    /**
     * A non-null "groupPosition" means edit mode: "object" holds the customer JSON and "object2"
     * the question JSON, and one row is rebuilt per stored option. Otherwise it is add mode:
     * "object" is optional and a single empty row is added. The !! throws if gson1 is null or the
     * JSON parses to null. customerItem stays unset when "object" is missing, so the submit path
     * would then throw.
     */
    private fun getIntentData() {
        // requireArguments throws when the fragment was created without arguments, so a Bundle
        // must be passed even in add mode.
        bundle = requireArguments()
        val groupPosition = bundle.getString("groupPosition")


        if (groupPosition != null) {
            customerItem =
                Utill.gson1?.fromJson(bundle.getString("object"), DetailsItem::class.java)!!
            customerQuestions =
                Utill.gson1?.fromJson(bundle.getString("object2"), CustomerQuestionsItem::class.java)!!
            mbinding.etTitle1.setText(customerQuestions.question)
            Log.e(TAG, "getIntentData else customerItem : ${Utill.gson1?.toJson(customerItem)}")
            Log.e(TAG, "getIntentData else customerQuestions : ${Utill.gson1?.toJson(customerQuestions)}")
            dynamicallyAddView2()
        } else {
            if (bundle.getString("object")!=null) {
                customerItem =
                    Utill.gson1?.fromJson(bundle.getString("object"), DetailsItem::class.java)!!

            }
            dynamicallyAddView()
            Log.e(TAG, "getIntentData if customerItem: ${if (::customerItem.isInitialized) Utill.gson1?.toJson(customerItem) else null}")

        }

    }

    /**
     * Appends one empty option row after the existing ones, fills its spinner with the type list
     * for the current category, wires its close icon, renumbers every header and hides the add
     * icon at five rows. Runs once in add mode and again on each iv_add click.
     */
    private fun dynamicallyAddView() {

        // Inflate the add_question_option_item into the LinearLayout
        val rowView = layoutInflater.inflate(R.layout.add_question_option_item, null)



        // With a null parent at inflate the row's root layout params from XML are dropped, so
        // addView applies llView's defaults; the childCount index places it last.
        mbinding.llView.addView(rowView, mbinding.llView.childCount)

        val closeButton: ImageView = rowView.findViewById<ImageView>(R.id.iv_close)


        val etTxt: EditText = rowView.findViewById<EditText>(R.id.et_txt1)
        val etTxt1: EditText = rowView.findViewById<EditText>(R.id.et_txt2)

        val altType: MutableList<Any> =
            ArrayList()

        val sp: MaterialSpinner = rowView.findViewById<MaterialSpinner>(R.id.sp_option)


        // The selected label's text is sent unchanged by addQuestion as the option type.
        var optionsList = arrayOf<String?>(
            "Open End",
            "Yes/No",
            "Yes/No + Open End",
            "Yes/No + 1 Picture",
            "Yes/No + 2 Pictures",
            "Yes/No + 4 Pictures",
            "Open End + 1 Picture",
            "Open End + 2 Pictures",
            "Open End + 4 Pictures"
        )



        val uomAdapter: ArrayAdapter<String?>?
        val from_loc =
            Utill.LoadPrefString(requireActivity(), getString(R.string.category_id))
        // The stored category_id preference picks the list: "3" gives the two picture labels and
        // shows both description fields, any other value gives the nine labels.
        if (from_loc != "3") {

            uomAdapter = ArrayAdapter<String?>(
                requireActivity(),
                R.layout.spinner_item,
                optionsList.copyOf(9).toMutableList()
            )


            sp.setSelection(5)
        } else {

            optionsList = kotlin.arrayOf(
                "Two pictures + Yes/No/NA/Open End",
                "Four pictures + Yes/No/NA/Open End"
            )

            uomAdapter = ArrayAdapter<String?>(
                requireActivity(),
                R.layout.spinner_item,
                optionsList.copyOf(2).toMutableList()
            )
            // These are et_txt1 and et_txt2, the description fields addQuestion reads from every
            // row; for other categories they keep the layout's visibility.
            etTxt.visibility = View.VISIBLE
            etTxt1.visibility = View.VISIBLE

        }

        uomAdapter.setDropDownViewResource(R.layout.spinner_item)
        sp.setAdapter(uomAdapter)

        // Remove this option row and renumber the remaining ones
        closeButton.setOnClickListener {
            // The row is still a child when its own icon is clicked, so this holds; removing first
            // lets the loop below number only the remaining rows.
            if (mbinding.llView.childCount > 0) {
                mbinding.llView.removeView(rowView)
                // With five rows the icon is gone; closing one leaves four, which shows it again.
                mbinding.ivAdd.visibility = if ((mbinding.llView.childCount < 5)) View.VISIBLE else View.GONE
                mbinding.llView.refreshDrawableState()
            }
            // Headers are recomputed from position: closing Option 2 of 3 renames the old Option 3
            // to Option 2.
            for (a in 0..<mbinding.llView.childCount) {
                val newView: View = mbinding.llView.getChildAt(a)
                val currentHead1: TextView =
                    newView.findViewById(R.id.tv_option_header)

                currentHead1.setText("Option " + (a + 1))
            }

            mbinding.llView.refreshDrawableState()
        }

        // The add icon is hidden at five rows, so a click can bring the count to at most five and
        // this test passes for rows added that way.
        if (mbinding.llView.childCount <= 5) {
            for (i in 0..<mbinding.llView.childCount) {
                var currentHead: View = mbinding.llView.getChildAt(i)
                val currentHead1 =
                    currentHead.findViewById<View?>(R.id.tv_option_header) as TextView

                currentHead1.setText("Option " + (i + 1))
            }
        }

        // The icon shows only while fewer than five rows exist, which caps additions at five.
        mbinding.ivAdd.visibility = if ((mbinding.llView.childCount < 5)) View.VISIBLE else View.GONE
        mbinding.llView.refreshDrawableState()
    }

    /**
     * Rebuilds the edit form from customerQuestions.questionOption, one row per stored option in
     * list order, restoring its text, its type and, for category "3", its two descriptions. A null
     * option list adds no rows. Unlike dynamicallyAddView, each row is inserted at its list index
     * and carries its option id in the tag.
     */
    private fun dynamicallyAddView2() {

        // Inflate the add_question_option_item into the LinearLayout
        var optionItems = customerQuestions.questionOption

        optionItems?.forEachIndexed { index, options ->

            val rowView = layoutInflater.inflate(R.layout.add_question_option_item, null)
            // The stored option's id goes with its row, so a removed row takes no other row's id.
            rowView.tag = options.id
            val currentHead1: TextView = rowView.findViewById(R.id.tv_option_header)


            val sp: MaterialSpinner = rowView.findViewById<MaterialSpinner>(R.id.sp_option)
            // Here etTxt1 is the option text field et_txt, while in dynamicallyAddView that name
            // refers to et_txt2.
            val etTxt1: EditText = rowView.findViewById<EditText>(R.id.et_txt)

            var optionsList = arrayOf<String?>(
                "Open End",
                "Yes/No",
                "Yes/No + Open End",
                "Yes/No + 1 Picture",
                "Yes/No + 2 Pictures",
                "Yes/No + 4 Pictures",
                "Open End + 1 Picture",
                "Open End + 2 Pictures",
                "Open End + 4 Pictures"
            )



            val uomAdapter: ArrayAdapter<String?>?
            val from_loc =
                Utill.LoadPrefString(requireActivity(), getString(R.string.category_id))
            if (from_loc != "3") {

                uomAdapter = ArrayAdapter<String?>(
                    requireActivity(),
                    R.layout.spinner_item,
                    optionsList.copyOf(9).toMutableList()
                )


                sp.setSelection(5)
            } else {

                optionsList = kotlin.arrayOf(
                    "Two pictures + Yes/No/NA/Open End",
                    "Four pictures + Yes/No/NA/Open End"
                )

                uomAdapter = ArrayAdapter<String?>(
                    requireActivity(),
                    R.layout.spinner_item,
                    optionsList.copyOf(2).toMutableList()
                )
                // The stored descriptions are shown for editing, as a new row shows these fields.
                rowView.findViewById<EditText>(R.id.et_txt1).apply { visibility = View.VISIBLE; setText(options.optionDescriptionYes) }
                rowView.findViewById<EditText>(R.id.et_txt2).apply { visibility = View.VISIBLE; setText(options.optionDescriptionNo) }

            }

            uomAdapter.setDropDownViewResource(R.layout.spinner_item)
            sp.setAdapter(uomAdapter)

            etTxt1.setText(options.option)
            // Restores the stored type by the position Utill.getIndex gives for optionType in sp.
            sp.setSelection(Utill.getIndex(sp, options.optionType))
            currentHead1.setText("Option " + (index + 1))
            // Inserting at the option's index keeps rows in stored order.
            mbinding.llView.addView(rowView, index)
            val closeButton: ImageView = rowView.findViewById<ImageView>(R.id.iv_close)
            closeButton.setOnClickListener {
                if (mbinding.llView.childCount > 0) {
                    mbinding.llView.removeView(rowView)
                }
                for (a in 0..<mbinding.llView.childCount) {
                    val newView: View = mbinding.llView.getChildAt(a)
                    val currentHead1: TextView =
                        newView.findViewById(R.id.tv_option_header)

                    currentHead1.setText("Option " + (a + 1))
                }


                // Same five-row rule as the add path: closing one of six stored rows leaves five,
                // so the icon stays hidden.
                mbinding.ivAdd.visibility = if ((mbinding.llView.childCount < 5)) View.VISIBLE else View.GONE

                mbinding.llView.refreshDrawableState()
            }


        }


        // With five or more stored options the add icon starts hidden; with none it shows and no
        // row exists until the user adds one.
        mbinding.ivAdd.visibility = if ((mbinding.llView.childCount < 5)) View.VISIBLE else View.GONE
        mbinding.llView.refreshDrawableState()
    }


    /**
     * view is nullable here; a null view matches no branch and is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_add -> {
                dynamicallyAddView()
            }

            R.id.btn_back -> {
                FragBackStackUtil.backScreen(requireActivity() as BaseActivity)
            }

            R.id.btn_submit -> {

                addQuestion()


            }
        }
    }

    /**
     * Reads every row in llView in order and turns each complete one into a QuestionOptionItem. An
     * incomplete row shows a warning naming its 1-based position and clears optionListFlag, so one
     * bad row of three yields two items and nothing is sent. The request is built either way, but
     * only sent when every row passed.
     */
    private fun addQuestion() {
        val optionList =
            ArrayList<QuestionOptionItem>()
        var optionListFlag = true
        for (u in 0..<mbinding.llView.childCount) {
            val oldView: View = mbinding.llView.getChildAt(u)
            // All three fields are read whatever their visibility, so hidden description fields
            // contribute whatever text they hold.
            val currentHead: EditText = oldView.findViewById(R.id.et_txt)
            val currentHead1: EditText = oldView.findViewById(R.id.et_txt1)
            val currentHead2: EditText = oldView.findViewById(R.id.et_txt2)
            val uOMType: MaterialSpinner = oldView.findViewById(R.id.sp_option)
            // Option text is checked before the type, so only the first failure per row is
            // reported.
            if (TextUtils.isEmpty(currentHead.text.toString())) {
                CustomToast1.showToast(requireContext(), ("Option " + (u + 1)) + " : Enter Option", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                optionListFlag = false
            } else if (uOMType.getSelectedItem() == null) {
                CustomToast1.showToast(requireContext(), ("Option " + (u + 1)) + " : Select Option Type", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                optionListFlag = false
            } else {
                // For rows from dynamicallyAddView the tag is null, the as? cast gives null and
                // the elvis turns it into 0.
                val questionOptionItem =

                    QuestionOptionItem(
                        oldView.tag as? Int ?: 0, 1,
                        0, currentHead.text.toString(),
                        uOMType.getSelectedItem().toString(),
                        currentHead2.text.toString(),
                        currentHead1.text.toString()

                        )
                optionList.add(questionOptionItem)
                Log.e(TAG, "addQuestion optionList.size : ${optionList.size}")
            }
        }


        val addCustQuestionRequest = AddCustQuestionRequest(
            customerItem.id, mbinding.etTitle1.text.toString(), optionList,
            "Customer", 0, 1
        )

        Log.e(TAG, "addQuestion addCustQuestionRequest : $addCustQuestionRequest")
        Log.e(TAG, "addQuestion flag : $optionListFlag")

        if (optionListFlag) {
            // The "groupPosition" argument marks edit mode, as in getIntentData. Each stored row
            // keeps the id of its option; added rows keep the id 0 they were built with. With zero
            // rows the update is not sent and a warning is shown instead.
            if (bundle.getString("groupPosition") != null) {
                // Only edit mode sets the stored questionId; add mode leaves question_id as the
                // constructor set it.
                addCustQuestionRequest.question_id = customerQuestions.questionId
                addCustQuestionRequest.question_option?.let {
                    if (it.size!=0) {
                        updateQuestion(addCustQuestionRequest)
                    }
                    else{
                        CustomToast1.showToast(requireContext(), ("Please add question options"), Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                    }
                }

            } else {
                addQuestion(addCustQuestionRequest)
            }

        }
    }

    /**
     * Shows progress, serialises the request with convertToJSONObject and calls updateQuestion
     * with a bearer header, the Accept constant and question_id, which the !! requires to be
     * non-null. The reply comes back through updatedQuestionResponse or errorMessage, observed in
     * getDataObserver.
     */
    private fun updateQuestion(addCustQuestionRequest: AddCustQuestionRequest) {
        showProgress()

        val authToken = sessionManager.accessToken["key_token"].toString()
        val jsonObj = convertToJSONObject(addCustQuestionRequest)
        val requestBody = jsonObj.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        Log.e(TAG, "addQuestion jsonObj : $jsonObj")

        updateQuestionVM!!.updateQuestion(
            "Bearer $authToken",
            Constants.ACCEPT, addCustQuestionRequest.question_id!!,requestBody
        )
    }

    private fun addQuestion(addCustQuestionRequest: AddCustQuestionRequest) {
        showProgress()

        val authToken = sessionManager.accessToken["key_token"].toString()
        Log.e(TAG, "addQuestion addCustQuestionRequest : $addCustQuestionRequest")
        // This gson tree is only logged; the body actually sent is the org.json object from
        // convertToJSONObject, so wire format changes belong there.
        val jSONObject: JsonObject = JsonParser.parseString(
            Utill.gson1!!.toJson(addCustQuestionRequest).toString()
        ).asJsonObject
        val jsonObj = convertToJSONObject(addCustQuestionRequest)
        Log.e(TAG, "addQuestion jSONObject : $jSONObject")
        val requestBody = jsonObj.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        Log.e(TAG, "addQuestion requestBody : $requestBody")

        addQuestionVM.addQuestion("Bearer $authToken", Constants.ACCEPT, requestBody)


    }

    /**
     * Builds the body by hand with fixed snake_case keys, so wire names do not depend on how
     * AddCustQuestionRequest serialises through gson. is_active is always true and category_id
     * always 1, whatever the category preference holds. Android's org.json removes a key when put
     * with null, so a null question_id is simply absent. An empty option list still gives an empty
     * question_option array, while a null one makes the !! throw.
     */
    private fun convertToJSONObject(addCustQuestionRequest: AddCustQuestionRequest): JSONObject {
        val jsonObj = JSONObject()

        jsonObj.put("customer_id", addCustQuestionRequest.customer_id)
        jsonObj.put("question", addCustQuestionRequest.question)
        jsonObj.put("question_id", addCustQuestionRequest.question_id)
        jsonObj.put("question_type", addCustQuestionRequest.question_type)
        jsonObj.put("status", addCustQuestionRequest.status)
        jsonObj.put("is_active", true)
        jsonObj.put("category_id", 1)

        val array1 = JSONArray()
        if (addCustQuestionRequest.question_option!!.size > 0) {
            for (item in addCustQuestionRequest.question_option!!) {
                val jsonObj1 = JSONObject()

                jsonObj1.put("id", item?.id)
                jsonObj1.put("is_required", item?.is_required)
                jsonObj1.put("is_resolved", item?.is_resolved)
                jsonObj1.put("option", item?.option)
                jsonObj1.put("option_description_no", item?.option_description_no)
                jsonObj1.put("option_description_yes", item?.option_description_yes)
                jsonObj1.put("option_type", item?.option_type)
                array1.put(jsonObj1)
            }
        }


        jsonObj.put("question_option", array1)

        return jsonObj
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen; the !! throws if the host has no action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The title is the same in add and edit mode.
        activity.supportActionBar!!.setTitle("Add Question")
        // The context cast below throws if the host is not a HomeActivity.
        if (Utill.isOnline(requireActivity())) {
            (context as HomeActivity).callNotificationAPI()

        } else {
            CustomToast1.showToast(
                requireContext(), getString(R.string.error_no_internet),
                Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        }

    }

    // handle arrow click here
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow pops the back stack directly, like a successful submit, while btn_back goes
        // through FragBackStackUtil.
        if (item.itemId == android.R.id.home) {
            requireActivity().supportFragmentManager.popBackStack()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

}
