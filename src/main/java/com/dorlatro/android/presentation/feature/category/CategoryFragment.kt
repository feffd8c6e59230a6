/*
 * Shows a category screen with a tab row and a vertical list, both built from the same category
 * list passed in as a navigation argument. The two listeners use a position from one widget
 * directly as an index into the other. Selecting a tab scrolls the list, and scrolling the list
 * selects the matching tab after a 300 ms delay. Both directions share lastPosition so that one
 * does not set off the other again. Taps forwarded by the adapter reach sendSlugProduct, which
 * opens the product screen for that slug.
 */
package com.dorlatro.android.presentation.feature.category

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentCategoryBinding
import com.dorlatro.android.presentation.extension.safeNavigationTo
import com.dorlatro.android.presentation.feature.category.adapter.CategoryAdapter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment(), CategoryAdapter.FeedbackNestedProduct {

    /**
     * Resolved lazily from the fragment's arguments bundle the first time it is read.
     */
    private val args: CategoryFragmentArgs by navArgs()

    private var _binding: FragmentCategoryBinding? = null
    /**
     * Valid only once onCreateView has inflated the layout; reading it earlier throws a
     * NullPointerException.
     */
    private val binding: FragmentCategoryBinding get() = _binding!!

    private lateinit var adapter: CategoryAdapter

    private val handler = Handler()
    /**
     * -1 means no position is remembered yet. As a fragment field it outlives the view, so a
     * recreated view can reselect the last tab.
     */
    private var lastPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configWindowParameters()
        // Tabs are filled and reselected before tabLayoutListener registers, so the reselection in
        // initTabLayout does not scroll the list.
        initTabLayout()
        initRecycleView()
        tabLayoutListener()
        recycleViewListener()
        initAction()
    }

    //handle button action
    private fun initAction() {
        binding.btnBackCategory.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    //init tab layout
    private fun initTabLayout() {
        // Tab i gets the name of category i; null data gives no tabs.
        args.categories.data?.forEach { item ->
            binding.tabsCategory.addTab(
                binding.tabsCategory.newTab().setText(item.name)
            )
        }
        //reselect the last remembered tab
        if (lastPosition != -1) {
            // getTabAt returns null for an index outside the tab count, so a stale position such
            // as 3 with only 2 tabs selects nothing.
            binding.tabsCategory.getTabAt(lastPosition)?.select()
        }
    }

    //init recycleview
    private fun initRecycleView() {
        // Null data gives an empty adapter, which matches the empty tab row.
        adapter = CategoryAdapter(args.categories.data ?: listOf(), this)
        with(binding.recycleCategory) {
            isNestedScrollingEnabled = false
            // The qualifier is needed because inside with() a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@CategoryFragment.adapter
        }
    }

    //set listener tab layout to recyclerview
    private fun tabLayoutListener() {
        binding.tabsCategory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position: Int = tab.position
                // Equal positions do nothing. After the scroll listener stores 2 and selects tab
                // 2, this sees 2 == 2 and does not pull the list back.
                if (lastPosition == position) {
                } else {
                    lastPosition = position
                    binding.recycleCategory.scrollToPosition(lastPosition)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    //set listener recycleview to tab layout
    private fun recycleViewListener() {
        val layoutManager =
            binding.recycleCategory.layoutManager as LinearLayoutManager
        binding.recycleCategory.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (lastPosition != layoutManager.findFirstVisibleItemPosition()) {
                    // Each scroll event that finds a different first item posts its own callback,
                    // so a long fling can queue several.
                    handler.postDelayed({
                        // The position is read again when the callback runs, so the tab follows
                        // where the list is after the delay. An empty list gives -1, and
                        // getTabAt(-1) returns null.
                        lastPosition = layoutManager.findFirstVisibleItemPosition()
                        binding.tabsCategory.getTabAt(lastPosition)?.select()
                    }, 300)
                }
            }
        })
    }

    //config status and navigation bar parameters
    private fun configWindowParameters() {
        activity?.window?.let { window ->
            window.navigationBarColor = resources.getColor(R.color.white)
            window.statusBarColor = resources.getColor(R.color.white)
            // Assigning rather than OR-ing replaces any other system UI flags. Light-status-bar
            // mode draws dark icons so they stay visible on the white bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // The window resizes when the soft keyboard opens instead of being covered by it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    //send slug to next fragment and navigate to product fragment
    override fun sendSlugProduct(slug: String) {
        // The slug travels to the product screen in the bundle under the key "slug".
        val direction =
            CategoryFragmentDirections.actionCategoryFragmentToProductFragment(slug)
        safeNavigationTo(direction)
    }
}
