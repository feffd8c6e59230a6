/*
 * Shows the privacy policy page in a WebView inside a full-screen bottom sheet, with a progress
 * indicator. Once the view exists, the indicator fades in. The WebView then gets a chrome client
 * and loads the fixed page. When load progress reaches 100, the indicator fades out and the
 * WebView fades in over DURATION milliseconds. binding is set in onCreateView, and every later
 * step depends on it.
 */
package com.dorlatro.android.presentation.feature.privacy_policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentPricacyPolicyBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PrivacyPolicyFragment : BottomSheetDialogFragment() {
    companion object {
        const val URL = "https://mobile.app-vendor.example/privacy.html"
        const val DURATION: Long = 400
    }

    private lateinit var binding: FragmentPricacyPolicyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without a parent container, so the returned root is not yet attached to
        // anything.
        binding = FragmentPricacyPolicyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogFullScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeStateIndicator(true)
        initWebView()
    }

    private fun initWebView() {
        binding.privacyPolicyWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress can reach 100 again on later page loads, and each time the same two
                // fade animations simply run again.
                if (newProgress == 100) {
                    changeStateIndicator(false)
                    binding.privacyPolicyWebView.animate().alpha(1F).setDuration(DURATION)
                }
            }
        }

        binding.privacyPolicyWebView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            settings.javaScriptEnabled = true
            loadUrl(URL)
        }
    }

    private fun changeStateIndicator(isShowIndicator: Boolean) {
        if (isShowIndicator) {
            binding.progressIndicator.animate().alpha(1F).setDuration(DURATION)
        } else {
            binding.progressIndicator.animate().alpha(0F).setDuration(DURATION)
        }
    }
}
