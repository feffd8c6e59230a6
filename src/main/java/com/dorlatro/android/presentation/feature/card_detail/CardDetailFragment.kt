/*
 * Shows a user's loyalty card in detail. onViewCreated tints the system bars, fills the card face
 * from the card status and points balance, sizes a cup image and a progress indicator from the
 * screen width, and picks the cup image and progress from the spent amount. It then wires the back
 * and more-details buttons. All data comes from the one user argument read through navArgs. Every
 * step touches the binding, so all of them run only after onCreateView has inflated it.
 */
package com.dorlatro.android.presentation.feature.card_detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentCardDetailBinding
import com.dorlatro.android.presentation.extension.convertDpToPx
import com.dorlatro.android.presentation.extension.safeNavigationTo
import android.content.res.ColorStateList
import kotlin.math.roundToInt

class CardDetailFragment : Fragment() {

    /**
     * The binding getter unwraps this with !!, so any access before onCreateView throws.
     */
    private var _binding: FragmentCardDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Read lazily from the fragment's arguments; a missing or null user throws
     * IllegalArgumentException.
     */
    private val args: CardDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configWindowParameters()
        creatingLoyaltyCard()
        creatingProgress()
        initNavigation()
    }

    /**
     * Sizes come from the full display width. For example, at 1080 px wide, if convertDpToPx gives
     * 96 for 32 dp and 300 for 100 dp, the indicator is 984 px, the cup is 684 px tall, and its
     * width is 684 / 100 × 62.5 = 427.5, rounded to 428 px.
     */
    private fun creatingProgress() {
        val handler = Handler()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val sizeAdjustHorizontalProgress = convertDpToPx(requireContext(), 32F)
        val sizeAdjustVerticalProgress = convertDpToPx(requireContext(), 100F)
        val horizontalProgress = width - sizeAdjustHorizontalProgress
        val verticalProgress = horizontalProgress - sizeAdjustVerticalProgress
        val coffeePercentHorizontal = (verticalProgress / 100) * 62.5
        binding.progressCardDetail.setIndicatorSize(horizontalProgress.roundToInt())
        binding.coffeePercentCardDetail.layoutParams.height = verticalProgress.roundToInt()
        binding.coffeePercentCardDetail.layoutParams.width = coffeePercentHorizontal.roundToInt()
        // A missing relation, card or amount counts as 0, which gives cup_1 and zero progress.
        val spentAmount = args.user.relations?.card?.spent_amount ?: 0
        // Branches are tried in order and the first match wins, so shared bounds go to the lower
        // tier: 600 picks cup_1 and 1280 picks cup_2. Anything above 4000, or below 0, falls to
        // cup_9.
        when {
            spentAmount in 0..600 -> {
                // The branches differ only in the drawable. Glide ties each load to this
                // fragment's lifecycle and cross-fades the image in over 1500 ms.
                Glide.with(this)
                    .load(R.drawable.cup_1)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            600 <= spentAmount && spentAmount < 1281 -> {
                Glide.with(this)
                    .load(R.drawable.cup_2)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            1280 <= spentAmount && spentAmount < 1801 -> {
                Glide.with(this)
                    .load(R.drawable.cup_3)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            1800 <= spentAmount && spentAmount < 2241 -> {
                Glide.with(this)
                    .load(R.drawable.cup_4)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            2240 <= spentAmount && spentAmount < 2801 -> {
                Glide.with(this)
                    .load(R.drawable.cup_5)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            2800 <= spentAmount && spentAmount < 3281 -> {
                Glide.with(this)
                    .load(R.drawable.cup_6)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            3280 <= spentAmount && spentAmount < 3881 -> {
                Glide.with(this)
                    .load(R.drawable.cup_7)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            3880 <= spentAmount && spentAmount < 4001 -> {
                Glide.with(this)
                    .load(R.drawable.cup_8)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
            else -> {
                Glide.with(this)
                    .load(R.drawable.cup_9)
                    .transition(DrawableTransitionOptions.withCrossFade(1500))
                    .into(binding.coffeePercentCardDetail)
            }
        }
        // An unknown or null status leaves the indicator color unchanged.
        when (args.user.relations?.card?.status) {
            "gold" -> binding.progressCardDetail.setIndicatorColor(Color.parseColor("#FAB958"))
            "platinum" -> binding.progressCardDetail.setIndicatorColor(Color.parseColor("#969DA7"))
            "silver" -> binding.progressCardDetail.setIndicatorColor(Color.parseColor("#CFCFCF"))
        }
        // Progress is set one second later, with animation. The raw spent amount is the progress
        // value, read against the indicator's configured maximum.
        handler.postDelayed({
            binding.progressCardDetail.setProgressCompat(spentAmount, true)
        }, 1000)
    }

    /**
     * Each of the three known statuses sets the card background, the status label and the percent
     * text; any other or null status leaves all three unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun creatingLoyaltyCard() {
        when (args.user.relations?.card?.status) {
            "gold" -> {
                binding.cumulativeCard.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#C69F4B")))
                binding.statusCard.text = "Золотой лев"
                binding.percentCard.text = "5%"
            }
            "platinum" -> {
                binding.cumulativeCard.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#969DA7")))
                binding.statusCard.text = "Платиновый лев"
                binding.percentCard.text = "7%"
            }
            "silver" -> {
                binding.cumulativeCard.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#CFCFCF")))
                binding.statusCard.text = "Серебряный лев"
                binding.percentCard.text = "3%"
            }
        }
        // Formats points_amount into the card_balance string; a null anywhere in the chain shows
        // an empty balance.
        binding.balanceCard.text = args.user.relations?.card?.points_amount?.let {
            requireContext().getString(R.string.card_balance, it)
        } ?: ""
    }

    /**
     * The back button pops this screen off the back stack; the more-details button goes to the
     * loyalty program screen through safeNavigationTo.
     */
    private fun initNavigation() {
        binding.apply {
            btnBackDetailCard.setOnClickListener {
                findNavController().popBackStack()
            }
            btnMoreDetails.setOnClickListener {
                val direction =
                    CardDetailFragmentDirections.actionCardDetailFragmentToLoyaltyProgramFragment()
                safeNavigationTo(direction)
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity; otherwise it recolors both system bars and
     * makes the window resize for the keyboard.
     */
    private fun configWindowParameters() {
        val window = activity?.window
        if (window != null) {
            window.navigationBarColor = resources.getColor(R.color.bottomSheetBackground)
            window.statusBarColor = resources.getColor(R.color.bottomSheetBackground)
            // This is a plain assignment, so it clears every other system UI flag on the decor
            // view and leaves only the light status bar flag.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
