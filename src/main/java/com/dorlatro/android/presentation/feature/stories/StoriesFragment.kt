/*
 * Shows a full-screen run of story images taken from the navigation arguments, with counter
 * selecting the one on screen. onCreateView reads the start position and list, and onViewCreated
 * loads the first image, wires the previous and next views to one touch listener, and registers
 * the fragment as listener of the progress view. The progress view's onBack and onNext callbacks
 * move counter by one within bounds and reload the image through Glide. onResume starts the
 * progress view at counter and onPause abandons it. The dismiss button, a downward swipe,
 * onComplete and, by default, a tap past either end all pop the back stack.
 */
package com.dorlatro.android.presentation.feature.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dorlatro.android.R
import com.dorlatro.android.data.model.Story
import com.dorlatro.android.databinding.FragmentStoriesBinding
import com.dorlatro.android.uikit.StoriesProgressView

class StoriesFragment : Fragment(), StoriesProgressView.StoriesListener, PageViewOperator {

    /**
     * Throws IllegalStateException if read while _binding is null, for example before onCreateView
     * has run.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: FragmentStoriesBinding? = null
    private val args: StoriesFragmentArgs by navArgs()

    /**
     * Index into stories of the shown story; set from args.position and then moved only by onBack
     * and onNext.
     */
    internal var counter = 0

    internal var stories: ArrayList<Story>? = null
    /**
     * Time of the last ACTION_DOWN, compared against limit on ACTION_UP to tell a hold from a tap.
     */
    internal var pressTime = 0L
    /**
     * Duration in milliseconds handed to setAllStoryDuration.
     */
    private var time = 4000L
    internal var limit = 500L
    /**
     * Set by the first onResume and never cleared, so resumeCurrentStory does nothing before the
     * fragment has resumed once.
     */
    private var onResumeCalled = false
    /**
     * Defaults to this fragment, whose backPageView and nextPageView pop the back stack; onClick
     * calls whatever is assigned here.
     */
    internal var pageViewOperator: PageViewOperator? = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStoriesBinding.inflate(inflater, container, false)

        // args.position must be a valid index into stories, or updateStory's get throws
        // IndexOutOfBoundsException.
        counter = args.position
        stories = args.stories.data

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup window parameters
        configWindowParameters()

        // init story content
        updateStory()

        // setup UI for stories view
        setUpUi()

        // setup action listeners
        initActions()
    }

    private fun initActions() {
        binding.btnDismissStories.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onResume() {
        super.onResume()
        onResumeCalled = true
        // Starts the progress view at counter, so after a pause it restarts from the story that
        // was showing.
        binding.storiesProgressView.startStories(counter)
    }

    override fun onPause() {
        super.onPause()
        binding.storiesProgressView.abandon()
    }

    override fun onComplete() {
        findNavController().popBackStack()
    }

    // One page of stories: a tap past its first or last story leaves it, as onComplete does.
    override fun backPageView() { findNavController().popBackStack() }

    override fun nextPageView() { findNavController().popBackStack() }

    override fun onBack() {
        // On the first story, counter - 1 is -1, so the call returns without moving.
        if (counter - 1 < 0) return
        counter--
        updateStory()
    }

    override fun onNext() {
        val size = stories?.size ?: 0
        // With 3 stories and counter 2, size 3 <= 3 returns unchanged; a null list gives size 0
        // and never advances.
        if (size <= (counter + 1)) return
        counter++
        updateStory()
    }

    private fun updateStory() {
        binding.storyDisplayImage.visibility = View.VISIBLE
        // Loads the picture of the story at counter; with a null list the load model is null.
        Glide.with(this)
            .load(stories?.get(counter)?.detail_picture)
            .into(binding.storyDisplayImage)
    }

    private fun setUpUi() {
        val onTouchListener: View.OnTouchListener = object : OnSwipeTouchListener(requireActivity()) {
            override fun onSwipeBottom() {
                findNavController().popBackStack()
            }

            override fun onTouchView(view: View, event: MotionEvent): Boolean {
                super.onTouchView(view, event)

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A press pauses playback right away; the matching release resumes it.
                        pressTime = System.currentTimeMillis()
                        pauseCurrentStory()
                        return false
                    }
                    MotionEvent.ACTION_UP -> {
                        showStoryOverlay()
                        resumeCurrentStory()

                        // True only when the press lasted longer than limit: down at 1000 ms and
                        // up at 1600 ms gives 600 > 500, so true; up at 1300 ms gives 300, so
                        // false.
                        return limit < System.currentTimeMillis() - pressTime
                    }
                }

                return false
            }

            override fun onClick(view: View) {
                if (view === binding.next) {
                    val index = counter
                    val size = stories?.size ?: 0

                    // With 3 stories, a tap on next at index 2 calls nextPageView instead of skip;
                    // a null list gives size - 1 = -1, which counter never equals.
                    if (index == size - 1) {
                            pageViewOperator?.nextPageView()
                    } else {
                        binding.storiesProgressView.skip()
                    }
                } else if (view === binding.previous) {
                    // On the first story a tap on previous calls backPageView instead of reverse.
                    if (counter == 0) {
                            pageViewOperator?.backPageView()
                    } else {
                        binding.storiesProgressView.reverse()
                    }
                }
            }

            override fun onLongClick() {
                // The overlay hidden here comes back through showStoryOverlay on the next
                // ACTION_UP.
                hideStoryOverlay()
            }

            override fun onSwipeTop() {}

        }

        binding.previous.setOnTouchListener(onTouchListener)
        binding.next.setOnTouchListener(onTouchListener)
        // Passes the story count and the starting index, so the bar begins at counter rather than
        // at 0.
        binding.storiesProgressView.setStoriesCountDebug(stories?.size ?: 0, counter)
        binding.storiesProgressView.setAllStoryDuration(time)
        // Registers this fragment for the onComplete, onBack and onNext callbacks above.
        binding.storiesProgressView.setStoriesListener(this)
    }

    internal fun showStoryOverlay() {
        // Fades in over 100 ms only from alpha exactly 0; any value in between, as while a
        // fade-out is running, leaves it untouched.
        if (binding.storyOverlay.alpha != 0F) return
        binding.storyOverlay.animate()
            .setDuration(100)
            .alpha(1F)
            .start()
    }

    internal fun hideStoryOverlay() {
        // Fades out over 200 ms only from alpha exactly 1, mirroring showStoryOverlay.
        if (binding.storyOverlay.alpha != 1F) return
        binding.storyOverlay.animate()
            .setDuration(200)
            .alpha(0F)
            .start()
    }

    fun pauseCurrentStory() {
        binding.storiesProgressView.pause()
    }

    fun resumeCurrentStory() {
        // A release before the first onResume neither shows the overlay nor resumes the progress
        // view.
        if (onResumeCalled) {
            showStoryOverlay()
            binding.storiesProgressView.resume()
        }
    }

    private fun configWindowParameters() {
        // Does nothing when the fragment has no activity or the activity has no window.
        activity?.window?.apply {
            // make navbar black
            navigationBarColor = resources.getColor(R.color.black)

            // make status bar black
            statusBarColor = resources.getColor(R.color.black)

            // clear system UI visibility flags
            decorView.systemUiVisibility = 0

            // adjust screen to see all content while keyboard is visible
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
