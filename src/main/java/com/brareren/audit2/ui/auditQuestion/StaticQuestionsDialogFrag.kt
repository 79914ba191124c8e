/*
 * Shows a dialog that lists audit questions, lets the user answer them through
 * StaticQuestionsAdapter, and returns the finished list through StaticQuestionsListener.
 * newInstance serializes the incoming questions into the arguments under "staticQuestions".
 * onViewCreated decodes that JSON, and setUpAdapter substitutes eleven default questions when the
 * decoded list is empty. The adapter callbacks replace entries of staticQuestionList in place, so
 * the Done handler validates the user's edits. Done delivers the list and closes the dialog only
 * when each question has a non-empty response and a non-null remark; otherwise it shows a warning
 * toast.
 */
package com.brareren.audit2.ui.auditQuestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.databinding.StaticQuestionsDialogBinding
import com.brareren.audit2.request.StaticQuestion
import com.brareren.audit2.ui.adapters.StaticQuestionsAdapter
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.Utill

class StaticQuestionsDialogFrag : DialogFragment(){

    /**
     * Assigned only by newInstance and not stored in the arguments, so a fragment recreated by the
     * system has it uninitialized; the Done handler checks for that before using it.
     */
    lateinit var listener : StaticQuestionsListener
    lateinit var binding : StaticQuestionsDialogBinding
    private var iv_close: ImageView? = null
    private var rv_list: RecyclerView? = null
    private var adapter: StaticQuestionsAdapter? = null
    private var tv_toolbar_title: TextView? = null
    private var tv_done: TextView? = null

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    /**
     * Working list: replaced wholesale by the decoded JSON or by generateStaticQuestions, then
     * mutated in place by the adapter callbacks.
     */
    var staticQuestionList : MutableList<StaticQuestion> = ArrayList()

    interface StaticQuestionsListener{
        fun getStaticQuestions(bankModel : List<StaticQuestion>)
    }

    /**
     * Uses an unchecked `as` cast, so passing an object that does not implement
     * StaticQuestionsListener throws ClassCastException here.
     */
    private fun  setListener(listener: Any){
        this.listener = listener as StaticQuestionsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StaticQuestionsDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups search the binding root returned by onCreateView; setUpAdapter later
        // force-unwraps rv_list, so a layout without R.id.rv_list would crash there.
        iv_close = view.findViewById(R.id.iv_close);
        rv_list = view.findViewById(R.id.rv_list);
        tv_toolbar_title = view.findViewById(R.id.tv_toolbar_title);
        tv_done = view.findViewById(R.id.tv_done);

        binding.header.tvToolbarTitle.setText("Audit Assessment")
        // setUpAdapter runs only when the arguments carry the JSON string; without it the list
        // stays empty and no adapter is attached.
        if (arguments != null) {
            val staticQuestionsJson = requireArguments().getString("staticQuestions")
            if (staticQuestionsJson != null) {
                staticQuestionList = Utill.getListFromJson(
                    staticQuestionsJson,
                    StaticQuestion::class.java
                ) as MutableList<StaticQuestion>
                setUpAdapter()
            }
        }

        binding.header.tvDone.setOnClickListener {

            // Every question needs a non-empty response and a remark
            var allQuestionFilled = true
            for (staticQuestion in staticQuestionList) {
                // An empty remark still passes; only a null remark or a null or empty response
                // blocks Done.
                if (staticQuestion.response == null || staticQuestion.response!!.isEmpty() || staticQuestion.remark == null) {
                    allQuestionFilled = false
                    break
                }
            }

            if (allQuestionFilled) {
                // Prefers the listener passed to newInstance, then a parent fragment implementing
                // the interface, then the host activity; if none match, the result is dropped but
                // the dialog still dismisses.
                val target = if (::listener.isInitialized) listener
                else parentFragment as? StaticQuestionsListener ?: activity as? StaticQuestionsListener
                target?.getStaticQuestions(staticQuestionList)
                dismiss()
            } else {
                CustomToast1.showToast(
                    requireContext(),
                    getString(R.string.audit_assessment_msg),
                    0,
                    CustomToast1.ToastType.WARNING
                )
            }
        }

        binding.header.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setUpAdapter() {
        // An empty decoded list is replaced by the eleven generated defaults before the adapter is
        // built.
        if (staticQuestionList != null) {
            if (staticQuestionList!!.size == 0) {
                generateStaticQuestions()
            }
        } else {
            generateStaticQuestions()
        }

        // The adapter gets the current list reference, so any default generation has to happen
        // before this line for both sides to share one list.
        adapter = StaticQuestionsAdapter(context, staticQuestionList, object : StaticQuestionsAdapter.StaticQuestionListener{
            override fun onSelectedQuestionResponse(
                position: Int,
                model: StaticQuestion
            ) {
                // Removing and then re-inserting at the same index swaps in the new model while
                // keeping the list's size and order; position must be a valid index or removeAt
                // throws.
                staticQuestionList.removeAt(position)
                staticQuestionList.add(position,model)
            }

            override fun onSelectedQuestionScore(
                position: Int,
                model: StaticQuestion
            ) {
                staticQuestionList.removeAt(position)
                staticQuestionList.add(position,model)
            }
        })

        rv_list!!.adapter = adapter
    }

    private fun generateStaticQuestions() {
        // Assigns a fresh list instead of clearing the old one, so the previous list object is
        // left untouched.
        staticQuestionList = ArrayList()
        // Defaults are grouped by category (two Financial, three Operational, three Efficacy,
        // three Relationship), and each starts with "" and "NA" as its last two constructor
        // values.
        staticQuestionList.add(
            StaticQuestion(
                "Financial",
                "Any Outstanding more than 90 days?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Financial",
                "Has the Customer Accepted the invoice?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Operational",
                "Any Escalation from the customer?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Operational",
                "Has the HE been adhering to the protocol according...",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Operational",
                "Are all the areas being covered during service ?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Efficacy",
                "Does this account require technical support ?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Efficacy",
                "Service been effective for the client ?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Efficacy",
                "Has the openings been closed by the client ?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Relationship",
                "Do you get to meet with the KDM ?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Relationship",
                "Does the client use the protocol made for them ?",
                "",
                "NA"
            )
        )
        staticQuestionList.add(
            StaticQuestion(
                "Relationship",
                "Has the client approached the competitors ?",
                "",
                "NA"
            )
        )
    }

    companion object {

        /**
         * The questions survive recreation because they live in the arguments as JSON; the
         * listener is held only on this instance.
         */
        fun newInstance(bankList : List<StaticQuestion> , listener : StaticQuestionsListener ): StaticQuestionsDialogFrag {

            val args = Bundle()
            args.putString("staticQuestions",  Utill.getStringFromModel(bankList))
            val fragment = StaticQuestionsDialogFrag()
            fragment.arguments = args
            fragment.setListener(listener)
            return fragment
        }
    }
}
