/*
 * Loads a completed audit's PDF report into a WebView. The audit id is read from the fragment's
 * arguments and appended to REPORT_URL, and a WebViewClient shows the progress bar while a page is
 * loading and hides it when the page finishes.
 */
package com.brareren.audit2.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.brareren.audit2.databinding.FragmentWebViewBinding
import com.brareren.audit2.network.http.service.HttpConstants
import com.brareren.audit2.utils.Constants

/**
 * Shows the report of a completed audit in a WebView. Expects the audit id as a string under "Id".
 */
class WebViewFrag : Fragment() {

    lateinit var mbinding: FragmentWebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        mbinding = FragmentWebViewBinding.inflate(inflater, container, false)
        return mbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or no "Id" key; the string template then puts the text
        // "null" into the URL.
        val auditId = arguments?.getString("Id")

        mbinding.wvSite.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mbinding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                mbinding.progressBar.visibility = View.GONE
            }
        }
        // For an id of "42" this loads Constants.BASE_URL + HttpConstants.DOWNLOAD_REPORT +
        // "pdf/42".
        mbinding.wvSite.loadUrl("$REPORT_URL$auditId")
    }

    companion object {
        /**
         * The PDF report path on the server, followed by the audit id.
         */
        private val REPORT_URL get() = Constants.BASE_URL + HttpConstants.DOWNLOAD_REPORT + "pdf/"
    }
}
