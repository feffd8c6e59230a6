/*
 * Runs the whole app in one activity. It switches to the app theme, lets the Hilt base class
 * inject and prepare saved state inside super.onCreate, then shows the root of the inflated
 * activity_main binding.
 */
package com.dorlatro.android

import android.os.Bundle
import com.dorlatro.android.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The single activity; its container view hosts the navigation graph with every screen.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity starts under SplashScreenTheme; the app theme replaces it before any view
        // is inflated.
        setTheme(R.style.Theme_Dorlatro)
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
