package com.brareren.audit2.ui.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentMapsBinding
import com.brareren.audit2.factories.LogoutVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.LogoutViewModel

class MapsFrag : Fragment() {
    lateinit var mbinding: FragmentMapsBinding
    lateinit var viewModel: LogoutViewModel
    lateinit var activity: BaseActivity
    lateinit var sessionManager: SessionManager
    var TAG=this::class.java.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a BaseActivity, so this fragment
        // can only live inside one.
        activity=context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mbinding=FragmentMapsBinding.inflate(layoutInflater)
        val viewModelFactory = LogoutVMFactory(requireContext(), MainRepository(RetrofitService.getInstance()))
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(
            LogoutViewModel::class.java
        )
        sessionManager= SessionManager(requireActivity())

        // The response body is not inspected; any emission is treated as a finished logout.
        viewModel.todoList.observe(viewLifecycleOwner) {
            setLogoutResponse(it)
        }
        viewModel.errorMessage.observe(this) {
            CustomToast1.showToast(requireContext(),it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
        return mbinding.root
    }

    private fun setLogoutResponse(data: CommonResponse){
        // The session is cleared before the activity finishes, so the stored token is gone by the
        // time the screen closes.
        sessionManager.logoutUser()
        requireActivity().finish()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notification, menu)
        // Both items are hidden right after inflation, which leaves logout as the menu's visible
        // action.
        menu.findItem(R.id.noti).setVisible(false)
        menu.findItem(R.id.app_update).setVisible(false)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.logout -> {
                // Offline, the toast uses duration 1, which equals Toast.LENGTH_LONG.
                if (Utill.isOnline(activity)) {
                    callLogout()
                } else
                    CustomToast1.showToast(
                        requireContext(),
                        (getString(R.string.error_no_internet)),
                        1,
                        CustomToast1.ToastType.ERROR
                    )
                // Returning true in both branches marks the logout item as handled, so it is not
                // passed on to the activity.
                true
            }
            R.id.noti -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun callLogout() {
        // The token is read from the session map under "key_token" and later sent with a "Bearer "
        // prefix.
        val authToken = sessionManager.accessToken["key_token"].toString()
        Log.e(TAG,"callLogout")
        if (authToken != null) {
            if (Utill.isOnline(requireContext())){
                // The network call happens only inside the positive-button callback, so no logout
                // request is sent unless the user confirms.
                Utill.showDialog(requireContext(),UserUtils.getUserName,getString(R.string.confirm_logout),getString(R.string.yes)
                ) { dialog, which ->
                    viewModel.logout("Bearer $authToken", Constants.ACCEPT)
                    dialog.dismiss()
                }
            }
        }
    }
}
