/*
 * Shows a full-screen dialog where the user files a complaint against an audit. The audit comes in
 * as a JSON string argument, "MeetDetails". It is parsed into AuditDetailsResponse, and its id
 * fills the order or service number field. A send tap goes through createComplaint, which
 * validates the input, and then sendComplaint. sendComplaint disables the button, shows the loader
 * and posts a JSON body through RaiseComplaintVM. A success emission shows a toast and closes the
 * dialog after 800 ms. An error emission shows a toast and makes the button clickable again.
 */
package com.brareren.audit2.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragRaiseComplaintBinding
import com.brareren.audit2.factories.RaiseComplaintVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.auditdetails.AuditDetailsResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.RaiseComplaintVM
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The class is its own click listener, so both buttons are routed through onClick by view id.
 */
class Raise_complaint_dialog : DialogFragment(),View.OnClickListener {
    lateinit var viewModel: RaiseComplaintVM
    lateinit var mbinding: FragRaiseComplaintBinding
    public var TAG: String = this.javaClass.simpleName
    lateinit var sessionManager: SessionManager
    /**
     * This is assigned only when arguments exist. sendComplaint reads it, so the dialog must be
     * opened with a "MeetDetails" argument.
     */
    lateinit var details: AuditDetailsResponse
    lateinit var pd : ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mbinding = FragRaiseComplaintBinding.inflate(layoutInflater)
        val viewModelFactory =
            RaiseComplaintVMFactory(requireContext(), MainRepository(RetrofitService.getInstance()))
        viewModel = ViewModelProvider(
            this, viewModelFactory,
        ).get(
            RaiseComplaintVM::class.java
        )
        sessionManager = SessionManager(requireActivity())
        Log.e(TAG, "onCreateView called : ")

        mbinding.sendmail.setOnClickListener(this)
        mbinding.closeBtn.setOnClickListener(this)

        if (arguments != null) {
            // The argument must be JSON matching AuditDetailsResponse. If details or id is null,
            // setText gets null and the field shows empty.
            details = Utill.gson1!!.fromJson(requireArguments().getString("MeetDetails"), AuditDetailsResponse::class.java)
            mbinding.etOrderServiceNo.setText(details.details?.id?.toString())
        }

        viewModel.todoList.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(),it.message, Toast.LENGTH_SHORT, CustomToast1.ToastType.SUCCESS)
            // The main-looper handler runs dismiss on the UI thread. The 800 ms delay lets the
            // success toast appear before the dialog closes.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                dismiss()
            }, 800)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(),it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
            // The request has ended, so the complaint can be sent again.
            mbinding.sendmail.isClickable=true
        }
        return mbinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // By onStart the dialog window exists, so MATCH_PARENT on both axes takes effect and fills
        // the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun progressBarInit() {
        pd = ProgressBar(requireContext())
        pd.setBackgroundColor(requireContext().resources.getColor(R.color.amber_noti))
        pd.isIndeterminate = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sendmail -> {
                createComplaint()
            }

            R.id.close_btn -> dismiss()
        }
    }

    private fun createComplaint() {
        // The trim drops leading and trailing characters up to the space character, control
        // characters included. For example, "  \n " becomes "" and fails the empty check below.
        val complaint = mbinding.etMessage.text.toString().trim { it <= ' ' }
        // The checks run in order, so a single tap shows at most one warning, with the complaint
        // type checked first.
        if (mbinding.spWith.selectedItem ==null) {
            CustomToast1.showToast(requireContext(), "Select Complaint type", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
        } else if (TextUtils.isEmpty(complaint)) {
            CustomToast1.showToast(requireContext(), "Enter Complaint message", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
        } else {
            sendComplaint()
        }

    }

    private fun sendComplaint() {
        val authToken = sessionManager.accessToken["key_token"].toString()
        val userId = sessionManager.userDetails["user_id"].toString()
        if (Utill.isOnline(requireContext())) {
            // The button is disabled so a second tap cannot send a duplicate complaint while the
            // request is pending. An error enables it again.
            mbinding.sendmail.isClickable=false
            Loader.showProgress(requireActivity(),null)
            // The keys and values here make up the request contract: user id from the session,
            // audit id, spinner text as the type, and the message.
            val obj = JSONObject().apply {
                put("user_id",userId)
                // toString is called on the nullable id, so a null details or id is sent as the
                // text "null".
                put("audit_id",details?.details?.id.toString())
                put("complaint_type",mbinding.spWith.selectedItem.toString())
                // The raw field text is sent here, while validation used the trimmed copy.
                put("message",mbinding.etMessage.text.toString())
            }
            // The JSON string is wrapped as an OkHttp body with media type application/json.
            val body: RequestBody = obj.toString().toRequestBody("application/json".toMediaTypeOrNull())
            viewModel.getRaiseComplaint("Bearer $authToken",body)
        }else{
            CustomToast1.showToast(requireContext(),(getString(R.string.error_no_internet)),Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR)
        }

    }
}
