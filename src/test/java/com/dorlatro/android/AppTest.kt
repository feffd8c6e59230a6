/*
 * Prepares each test around a fresh backend. startBackend runs before every test to point the app
 * at that backend and clear process-wide state. stopBackend runs afterwards, stops the backend and
 * turns any recorded crash into a failure. Tests call signIn and launch, then poll the screen
 * through waitUntil and the controller extensions in the companion.
 */
package com.dorlatro.android

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import coil3.SingletonImageLoader
import com.bumptech.glide.Glide
import com.dorlatro.android.presentation.feature.push.Preferences
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.BackendStandIn

/**
 * Base of the app's tests: the backend stand-in on localhost with the app pointed at it, the app
 * started from its launcher activity, and waits that run the main looper until the screen settles.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendStandIn

    /**
     * Makes a new Preferences over the Robolectric application on each read.
     */
    val preferences get() = Preferences(RuntimeEnvironment.getApplication())

    /** What would end the app on a device: exceptions no app code caught, such as a coroutine's. */
    private val crashes = Collections.synchronizedList(ArrayList<Throwable>())

    @Before
    fun startBackend() {
        backend = BackendStandIn().start(0)
        // baseUrl is read after start, so the property names the backend this test actually
        // started.
        System.setProperty("dorlatro.api.url", backend.baseUrl())
        // The image loaders outlive a test and cache by URL, and the stand-in's port can come
        // round again (Coil's disk cache even lives in the JVM's temporary directory), so each
        // test starts with empty image caches and fetches its pictures from its own stand-in.
        SingletonImageLoader.reset()
        SingletonImageLoader.get(RuntimeEnvironment.getApplication()).diskCache?.clear()
        Glide.tearDown()
        // Material's SnackbarManager is a process singleton, and the timeout that would end its
        // current snackbar is lost when the looper is cleared between tests; a snackbar of an
        // earlier test's app would stay current and hold this test's snackbars in its queue.
        Class.forName("com.google.android.material.snackbar.SnackbarManager")
            .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        // Errors on the backend's own thread are only printed; any other uncaught throwable is
        // recorded and fails the test in stopBackend.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (thread.name == "backend-stand-in") e.printStackTrace() else crashes.add(e)
        }
    }

    @After
    fun stopBackend() {
        backend.stop()
        // Clearing the handler keeps this test's list from collecting exceptions thrown in later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Only the first crash is rethrown, as the cause of the AssertionError, and only after the
        // backend has stopped.
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /**
     * Saves a token the backend issues for phone through Preferences; phone defaults to
     * KNOWN_PHONE.
     */
    fun signIn(phone: String = KNOWN_PHONE) = preferences.saveToken(backend.issueToken(phone))

    /** Starts MainActivity as Android does and waits for the splash to hand over to home. */
    fun launch(): ActivityController<MainActivity> {
        // setup() takes the activity through create, start and resume until it is visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { controller.navController().currentDestination?.id == R.id.homeFragment }
        return controller
    }

    /** Runs the main looper (and its clock) until [condition] holds; network calls run on real threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is wall-clock time, while each round advances the looper's clock 50 ms and
        // sleeps 10 ms so network threads can answer. A condition that is already true returns
        // without any deadline check.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // A final idle runs whatever the last round posted for the current moment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val KNOWN_PHONE = "+79123456789"

        fun ActivityController<MainActivity>.navHost() =
            get().supportFragmentManager.findFragmentById(R.id.containerView) as NavHostFragment

        fun ActivityController<MainActivity>.navController(): NavController = navHost().navController

        /**
         * The navigation host's primary child is the destination on screen; it is null before any
         * destination shows.
         */
        fun ActivityController<MainActivity>.currentFragment(): Fragment? =
            navHost().childFragmentManager.primaryNavigationFragment
    }
}
