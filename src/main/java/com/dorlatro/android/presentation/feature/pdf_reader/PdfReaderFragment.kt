/*
 * Shows a PDF fetched from the URL navigation argument, with a back button that pops the back
 * stack. onViewCreated restyles the activity window first, then starts loading only when the URL
 * is non-empty. Loading opens the network stream on the IO dispatcher and hands it to the viewer.
 * The viewer then calls onInitiallyRendered, which fades the progress indicator out.
 */
package com.dorlatro.android.presentation.feature.pdf_reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentPdfReaderBinding
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfReaderFragment: Fragment(), OnRenderListener {

    private val args by navArgs<PdfReaderFragmentArgs>()


    /**
     * Set in onCreateView; the binding getter throws if it is read while this is still null.
     */
    private var _binding: FragmentPdfReaderBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configWindowParameters()

        // With an empty URL nothing is loaded, so the progress indicator never fades.
        if (args.url.isNotEmpty()) {
            loadPdf(args.url)
        }

        binding.btnBckPdfReader.setOnClickListener {
            findNavController().popBackStack()
        }

    }

    private fun loadPdf(url: String) {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and does not reach the binding afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Opening the URL blocks on network I/O, so it runs on Dispatchers.IO. If the document
            // can't be fetched, the reader stays as it is.
            val stream = try {
                withContext(Dispatchers.IO) {
                    URL(args.url).openStream()
                }
            } catch (e: IOException) {
                return@launch
            }

            // The viewer shows page 0 first and swipes horizontally; passing this fragment to
            // onRender is what triggers the progress fade.
            binding.pdfReader.fromStream(stream)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .onRender(this@PdfReaderFragment)
                .load()
        }
    }

    private fun configWindowParameters() {
        // Nothing changes if the fragment has no activity. Both system bars take the
        // bottomSheetBackground color, and assigning systemUiVisibility replaces any flags set
        // before with only the light status bar flag, which gives dark status icons.
        activity?.window?.apply {
            navigationBarColor = resources.getColor(R.color.bottomSheetBackground)
            statusBarColor = resources.getColor(R.color.bottomSheetBackground)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Fades the progress indicator out over 500 ms once pages first render; the page count is
     * unused.
     */
    override fun onInitiallyRendered(nbPages: Int) {
        binding.progressIndicator.animate()
            .alpha(0.0f)
            .setDuration(500L)
    }
}
