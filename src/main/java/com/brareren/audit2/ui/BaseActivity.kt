/*
 * Supplies shared activity behaviour: once created, it builds a session manager and a
 * LogoutViewModel, and it offers helpers for a progress dialog, fragment switching, a GPS prompt,
 * bitmap encoding, cache files, toasts, snackbars and toolbar setup. Creation passes a repository
 * built on RetrofitService.getInstance() to the view model and then observes it. A logout result
 * clears the session and closes the activity, while an error message shows an error toast.
 * showProgress and hideProgress share one dialog field, and createSourceFile writes cache files
 * under a name that readSourceFile reads back.
 */
package com.brareren.audit2.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.ActivityHomeBinding
import com.brareren.audit2.factories.LogoutVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.LogoutViewModel
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.ByteArrayOutputStream

open class BaseActivity : NewBaseActivity() {

    /**
     * javaClass is the runtime class, so each subclass gets its own simple name here.
     */
    var TAGG: String = javaClass.simpleName
    lateinit var binding: ActivityHomeBinding
    /**
     * Only showProgress assigns this, so hideProgress expects showProgress to have run at least
     * once.
     */
    private lateinit var dialogg: Dialog
    lateinit var sessionManager: SessionManager
    lateinit var viewModel: LogoutViewModel

    // get toolbar from xml from every activity
    val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    /**
     * Order matters: viewModel must be assigned before viewModelDataObservers reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        sessionManager = SessionManager(this)

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        // The provider hands back the same LogoutViewModel for this activity across configuration
        // changes, and the factory supplies the activity and repository.
        viewModel = ViewModelProvider(
            this@BaseActivity,
            LogoutVMFactory(
                this@BaseActivity,
                mainRepository
            )
        ).get(LogoutViewModel::class.java)

        viewModelDataObservers()

    }

    fun showProgress(activity: Context) {

        // Each call builds a new dialog; one that is still showing is dismissed before the
        // reference is replaced.
        if (::dialogg.isInitialized && dialogg.isShowing) {
            dialogg.dismiss()
        }
        dialogg = Dialog(activity)
        dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the progress layout visible.
        dialogg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside and pressing back are both ignored, so only hideProgress or the next
        // showProgress closes this dialog.
        dialogg.setCanceledOnTouchOutside(false)
        dialogg.setCancelable(false)
        dialogg.setContentView(R.layout.progress_bar_layout)

        dialogg.show()
    }

    fun hideProgress() {
        if (dialogg.isShowing) {
            dialogg.dismiss()
        }
    }

    /**
     * Set Observer in View Model
     */
    private fun viewModelDataObservers() {


        //observer for logout
        viewModel.todoList.observe(this@BaseActivity, Observer {
            setLogoutResponse(it)
        })

        viewModel.errorMessage.observe(this@BaseActivity, Observer {
            CustomToast1.showToast(this@BaseActivity, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })
    }

    /**
     * set response of logout
     */
    private fun setLogoutResponse(response: CommonResponse) {

        // The session is cleared before finish, so the next screen sees a logged-out state.
        sessionManager.logoutUser()
        finish()

    }

    open fun showFreg(frag: Fragment) {

        /*Show pervious fragment from backstack*/
        val fragmentManagerG = supportFragmentManager
        // The loop runs countG - 1 times and keeps the bottom entry. For example, a count of 3
        // pops 2 entries.
        val countG = fragmentManagerG.backStackEntryCount
        for (i in 1 until countG) {
            fragmentManagerG.popBackStack()
        }
        // The tag is the class's simple name, so any existing fragment of the same class counts as
        // already shown, and then nothing is replaced.
        if (supportFragmentManager.findFragmentByTag(frag.javaClass.simpleName) == null
        ) {
            val fragTran = supportFragmentManager.beginTransaction()
            fragTran.replace(R.id.ll_container, frag, frag.javaClass.simpleName)
                .addToBackStack(frag.javaClass.simpleName)
                .commit()
        }
    }

    open fun showDialogGPS(context: Context?) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle("Enable GPS")
        builder.setMessage("To continue, let your device turn on location using Google's location service.")
        builder.setInverseBackgroundForced(true)
        // Enable only opens the system location settings. Whether GPS was actually turned on is
        // not checked here.
        builder.setPositiveButton(
            "Enable"
        ) { dialog, which ->
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        builder.setNegativeButton("Deny") { dialog, which -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    //Bitmap to String ...........
    open fun getStringFromBitmap(bm: Bitmap?): String {
        // A null bitmap, or one that compresses to zero bytes, yields an empty string.
        var ba = ""
        if (bm != null) {
            var encodedImage = ""

            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val b = baos.toByteArray()

            if (b.size > 0) {
                // Base64.DEFAULT wraps output with line breaks, and the receiver must accept them.
                encodedImage = Base64.encodeToString(b, Base64.DEFAULT)
            }
            ba = encodedImage
        }
        return ba
    }

    open fun getRecycleLinearLayout(context: Context?): RecyclerView.LayoutManager {

        return LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
    }

    open fun showLog(tag: String, msg: String) {
        Utill.showLog(tag, msg)
    }

    open fun showToast(msg: String?) {

        // Null and empty messages are dropped without showing anything.
        if (!(msg == null || msg == "")) {
            Utill.showToast(applicationContext, msg)
        }
    }

    /**
     * Method to invoke the garbage collector
     */
    open fun runTimeGC() {
        // This only requests a collection, and the runtime may ignore it.
        Runtime.getRuntime().gc()
    }

    /**
     * Method to create source file in the cache directory
     *
     * @param ctx context
     * @param data Source string Data
     * @param fileName name of the file
     */
    open fun createSourceFile(ctx: Context, data: String?, fileName: String) {
        try {
            println("Source File creation start")
            val textData = data
            // FileWriter without append truncates, so an existing file of the same name is
            // replaced.
            val myExternalFile = File(
                ctx.cacheDir.path,
                fileName
            )
            val fileWriter =
                FileWriter(myExternalFile)
            // use closes the writer even when write throws.
            fileWriter.use { it.write(textData) }
            println("Source File created")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * method to read source file from the cache directory
     * @param ctx context
     * @param fileName name of the file
     */
    open fun readSourceFile(ctx: Context, fileName: String): String? {
        Log.v("Read file called", "")
        var ret: String? = null
        try {
            val textFile = File(
                ctx.cacheDir.path,
                fileName
            )
            // A missing file returns null, while an existing empty file returns an empty string.
            if (!textFile.exists()) {
                return null
            }
            val inputStream = FileReader(textFile)
            val reader = BufferedReader(inputStream)
            var line: String? = ""
            val stringBuilder = java.lang.StringBuilder()
            // Each line gets "\n" appended, so non-empty output always ends with a newline and
            // CRLF endings become LF. For example, "a\r\nb" reads back as "a\nb\n".
            reader.use { _ ->
                while (reader.readLine().also {
                        if (it != null) {
                            line = it
                        }
                    } != null) {
                    stringBuilder.append(line).append("\n")
                }
            }
            ret = stringBuilder.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return ret
    }

    override fun onDestroy() {
        super.onDestroy()
        // The collection request comes after super.onDestroy has completed teardown.
        runTimeGC()
    }

    open fun buttonDisable(button: Button) {

        // Both branches set the same state, so the button always ends up disabled and not
        // clickable.
        if (button.isEnabled) {
            button.isEnabled = false
            button.isClickable = false
        } else {
            button.isEnabled = false
            button.isClickable = false
        }
    }

    /**
     * Launches a snackbar with a message as long as it's possible.
     * Optional action button text and click handler can also be provided.
     *
     * @param snackStrId   The text of message.
     * @param actionStrId  The text of action button.
     * @param listener     The action button click handler.
     */
    private fun showSnackbar(
        snackStrId: Int, actionStrId: Int = 0,
        listener: View.OnClickListener? = null
    ) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or replaced. It is
        // attached to the content root view.
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content), getString(snackStrId),
            Snackbar.LENGTH_INDEFINITE
        )
        // An action is added only when both the text id and the listener are given, and an id of 0
        // means no action.
        if (actionStrId != 0 && listener != null) {
            snackbar.setAction(getString(actionStrId), listener)
        }
        snackbar.show()
    }

    /**
     * Complete the initialization of toolbar with sub-title and display-home-button option
     */
    fun initChildActivityToolbar(
        toolbarTitle: String?,
        isNeededDisplayHomeEnabled: Boolean = true
    ) {
        // initToolbar must run first, because supportActionBar exists only after
        // setSupportActionBar installs the toolbar.
        initToolbar(toolbarTitle)
        supportActionBar?.setDisplayHomeAsUpEnabled(isNeededDisplayHomeEnabled)
        // The navigation icon acts as back instead of going through options-menu handling.
        toolbar?.setNavigationOnClickListener { onBackPressed() }

    }

    /**
     * Complete the initialization of toolbar
     */
    private fun initToolbar(toolbarTitle: String?) {
        toolbar?.apply {
            // A null title falls back to the app name.
            title = toolbarTitle ?: getString(R.string.app_name)
        }
        setSupportActionBar(toolbar)
    }


}
