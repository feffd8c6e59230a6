/*
 * Shows a full-screen dialog whose title, body text, alignment and one or two button labels all
 * come from the navigation argument `param`. Each button click launches a coroutine on the view's
 * lifecycle scope and posts an `InformingEvent` to the injected `InformingResult`. The event
 * carries the caller's `requestCode`, so whoever listens can tell which dialog was answered. The
 * view binding exists only between `onCreateView` and whatever later clears it.
 */
package com.dorlatro.android.presentation.feature.informing

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentInformingDialogBinding
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@AndroidEntryPoint
class InformingDialogFragment : Hilt_InformingDialogFragment() {

    /**
     * `requestCode` is copied into every event this dialog posts. Both gravities default to
     * `Gravity.START`. A null or empty `secondActionName` hides the second button.
     */
    @Parcelize
    data class InformingDialogArguments(
        val requestCode: Int,
        val title: String,
        val titleGravity: Int = Gravity.START,
        val content: String,
        val contentGravity: Int = Gravity.START,
        val actionName: String,
        val secondActionName: String? = null,
    ) :
        Parcelable

    private var _binding: FragmentInformingDialogBinding? = null
    /**
     * Throws if read before `onCreateView` has set `_binding`, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var informingResult: InformingResult
    private val args: InformingDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in `onCreate` so the full-screen style is set before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentInformingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareUi()
    }

    private fun prepareUi() {
        binding.apply {
            title.text = args.param.title
            title.gravity = args.param.titleGravity
            content.text = args.param.content
            content.gravity = args.param.contentGravity
            action.text = args.param.actionName
            action.setOnSafeClickListener {
                // The post runs in the view's lifecycle scope, so it is cancelled if the view is
                // destroyed before it completes.
                viewLifecycleOwner.lifecycleScope.launch {
                    informingResult.postEvent(InformingEvent.ActionClicked(args.param.requestCode))
                }
            }
            // Hides the second button for both null and `""`, even though the text is still
            // assigned on the next line.
            secondAction.isVisible = !args.param.secondActionName.isNullOrEmpty()
            secondAction.text = args.param.secondActionName
            secondAction.setOnSafeClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    informingResult.postEvent(
                        InformingEvent.SecondActionClicked(
                            args.param.requestCode
                        )
                    )
                }
            }
        }
    }
}
