/*
 * Shows the splash screen. It inflates the view binding, recolors the window's system bars, and
 * plays the splash animation on the image. When that animation ends, it navigates to the home
 * screen using the generated direction.
 */
package com.dorlatro.android.presentation.feature.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentSplashBinding
import com.dorlatro.android.presentation.extension.safeNavigationTo

class SplashFragment : Fragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentSplashBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned root view itself.
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configWindowParameters()

        val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
        val splashAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.splash
        )
        binding.splashImage.startAnimation(splashAnimation)

        splashAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {

                // Navigation happens only in onAnimationEnd, so the splash stays visible for the
                // animation's full length.
                safeNavigationTo(action)
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
    }

    private fun configWindowParameters() {
        activity?.window?.apply {
            navigationBarColor = resources.getColor(R.color.splashNavigationBar)
            statusBarColor = resources.getColor(R.color.homeFragmentBackground)
            // Plain assignment replaces every other system UI flag with only the light-status-bar
            // flag, which gives dark status bar icons.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // This sets the activity's window, not just this fragment, so the resize mode stays
            // after navigating away.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
