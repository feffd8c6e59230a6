/*
 * Shows a full-screen dialog that loads a QR image from the URL passed in its navigation arguments
 * and reports taps on its action button through the injected QrResult. onCreate sets the style,
 * onCreateView inflates the binding, and onViewCreated loads the image and wires the click. The
 * click posts QrEvent.ActionClicked from a coroutine in the view lifecycle scope, so the post is
 * cancelled if the view is destroyed first.
 */
package com.dorlatro.android.presentation.feature.qr

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentQrDialogBinding
import com.dorlatro.android.presentation.extension.setOnSafeClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class QrDialogFragment : Hilt_QrDialogFragment() {

    @Inject
    lateinit var qrResult: QrResult

    private val args: QrDialogFragmentArgs by navArgs()

    private var _binding: FragmentQrDialogBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before the dialog is built, for the full-screen style to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareUi()
    }

    private fun prepareUi() {
        with(binding) {
            loadQr()
            action.setOnSafeClickListener {
                // postEvent is a suspend function, so it needs a coroutine; this scope ends with
                // the fragment's view.
                viewLifecycleOwner.lifecycleScope.launch {
                    qrResult.postEvent(QrEvent.ActionClicked)
                }
            }
        }
    }

    private fun loadQr() {
        // The Glide request is tied to the image view, and fitCenter scales the image to fit
        // inside the view while keeping its aspect ratio.
        Glide.with(binding.qrImage)
            .load(args.param.qrUrl)
            .fitCenter()
            .into(binding.qrImage)
    }

    /**
     * Parcelable so QrDialogFragmentArgs can store it in a Bundle or SavedStateHandle under
     * "param".
     */
    @Parcelize
    data class QrDialogArguments(
        val qrUrl: String,
    ) : Parcelable
}
