/*
 * Drives the home screen. It shows the user's greeting, a loyalty card with a QR code of the card
 * number, stories, promotions and a product menu, and sends taps to other destinations.
 * onCreateView inflates the binding. onViewCreated then wires views and listeners, starts
 * collecting HomeViewModel flows tied to the view lifecycle, and after a delay sets up the bottom
 * sheet, the window colors and the notification permission step. Flow handlers keep the latest
 * user and categories in fields, which click listeners read later when they navigate or open the
 * points and free coffee code dialogs. onResume asks the view model to check the user again on
 * every resume.
 */
package com.dorlatro.android.presentation.feature.home

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.dorlatro.android.R
import com.dorlatro.android.data.model.Categories
import com.dorlatro.android.data.model.Promotions
import com.dorlatro.android.data.model.Stories
import com.dorlatro.android.databinding.DialogDebitPointsBinding
import com.dorlatro.android.databinding.DialogFreeCoffeeBinding
import com.dorlatro.android.databinding.FragmentHomeBinding
import com.dorlatro.android.domain.UserData
import com.dorlatro.android.presentation.extension.safeNavigationTo
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.extension.showSnackbar
import com.dorlatro.android.presentation.feature.home.adapter.HomeCategoriesAdapter
import com.dorlatro.android.presentation.feature.home.adapter.PromotionHomeAdapter
import com.dorlatro.android.presentation.feature.home.adapter.StoriesHomeAdapter
import com.dorlatro.android.presentation.feature.push.Preferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements the three adapter callback interfaces, so row taps in the categories, stories and
 * promotions lists come back here as navigation calls.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(),
    HomeCategoriesAdapter.HomeCategories,
    StoriesHomeAdapter.ClickStory,
    PromotionHomeAdapter.ClickPromotion {

    /**
     * Set in onCreateView. binding unwraps it with !!, so any access before inflation throws a
     * NullPointerException.
     */
    private var _binding: FragmentHomeBinding? = null
    internal val binding get() = _binding!!

    /**
     * Resolved once, without synchronisation, and handed to the store, extras and factory
     * producers below, so all three use the same owner.
     */
    private val homeViewModelOwner = lazy(
        LazyThreadSafetyMode.NONE,
        HomeFragmentViewModelOwnerProducer(HomeFragmentViewModelFragmentProducer(this))
    )

    internal val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        HomeFragmentViewModelStoreProducer(homeViewModelOwner),
        HomeFragmentViewModelExtrasProducer(null, homeViewModelOwner),
        HomeFragmentViewModelFactoryProducer(this, homeViewModelOwner)
    )

    /**
     * Spins the refresh icon from 0 to 180 degrees about its centre every 500 ms and restarts from
     * 0 until it is cleared. This single instance is reused by every start.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 180f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 500
        repeatMode = Animation.RESTART
        repeatCount = Animation.INFINITE
    }

    /**
     * Latest user from the user flow, null until one arrives. The menu, card and debit points
     * click handlers read it at tap time.
     */
    private var localUser: UserData? = null
    /**
     * Replaced only when the first category carries products, and passed whole to the category
     * screen.
     */
    private var localCategories: Categories = Categories()

    /**
     * Assigned in initBehavior after the start delay, so reading it earlier throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private var snapHelper: PagerSnapHelper? = null

    /**
     * The adapters start empty and are filled by the flows in observeViewModel. As fragment fields
     * they outlive a recreated view and are reattached to the new lists.
     */
    private val adapterStories: StoriesHomeAdapter by lazy {
        StoriesHomeAdapter(Stories(), this)
    }

    private val adapterAction: PromotionHomeAdapter by lazy {
        PromotionHomeAdapter(Promotions(), this)
    }

    private val adapterMenu: HomeCategoriesAdapter by lazy {
        HomeCategoriesAdapter(emptyList(), this)
    }

    /**
     * Null until set. It is internal, so code elsewhere in the module can read and write it.
     */
    internal var previousVpnActiveState : Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on the fragment's scope, so the check repeats on every resume and is cancelled only
        // when the fragment is destroyed.
        lifecycleScope.launch {
            homeViewModel.checkUserAvailability()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prepareView adds the toolbar menu before observeViewModel runs, because the
        // showProfileMenuIcon handler looks up an item in that menu.
        prepareView()
        observeAnimation()
        observeIsVPNActiveState()
        observeViewModel()
        initNavigation()
        // These steps read measured view heights and the window, so they run only after the delay.
        // DELAY is read when the wait starts, not when it ends. The wait belongs to the view, so
        // it ends with it; a new view waits again.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(DELAY)
            initBehavior()
            configWindowParameters()
            permissionNotification()
        }
    }

    private fun startRotationAnimation() {
        with(binding) {
            // Clearing first drops any running animation, so the shared instance starts again from
            // its beginning.
            ivRefreshRotate.clearAnimation()
            ivRefreshRotate.startAnimation(rotateAnimation)
        }
    }

    private fun stopRotationAnimation() {
        binding.ivRefreshRotate.clearAnimation()
    }

    private fun prepareView() {
        prepareLayoutCoupons()

        // Makes the promotions list stop on one item per fling. A new helper is attached on every
        // view creation.
        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(binding.recycleActionHome)
        }

        binding.recycleStoriesHome.apply {
            // Nested scrolling is turned off on all three lists, so they do not take part in
            // nested scrolling with their parent.
            isNestedScrollingEnabled = false
            adapter = adapterStories
        }

        binding.recycleActionHome.apply {
            isNestedScrollingEnabled = false
            adapter = adapterAction
        }

        binding.recycleMenuHome.apply {
            isNestedScrollingEnabled = false
            adapter = adapterMenu
        }

        binding.cumulativeCard.debitPointsButton.setOnClickListener {
            // The card number is read at tap time. If the user or card is missing, toString turns
            // the null into the text "null" before it reaches getPointsCode.
            val cardNumber = localUser?.relations?.card?.card_number
            dialogDebitPoints(
                homeViewModel.getPointsCode(cardNumber.toString())
            )
        }

        binding.socialMedia.iconTelegram.setOnClickListener {
            homeViewModel.openSocialMedia(
                SocialMedia.Telegram,
                requireActivity()
            )
        }

        binding.socialMedia.iconVk.setOnClickListener {
            homeViewModel.openSocialMedia(
                SocialMedia.Vk,
                requireActivity()
            )
        }

        binding.socialMedia.iconOk.setOnClickListener {
            homeViewModel.openSocialMedia(
                SocialMedia.Ok,
                requireActivity()
            )
        }

        binding.supportButton.setOnClickListener {
            homeViewModel.openSupportService(
                requireActivity()
            )
        }

        binding.cvRefresh.setOnClickListener {
            // Runs on the fragment's lifecycleScope, not the view's, and passes this coroutine's
            // scope to HomeFragmentPrepareView.
            lifecycleScope.launch {
                HomeFragmentPrepareView(this@HomeFragment)(this)
            }
        }

        prepareMenu()
    }

    private fun prepareLayoutCoupons() {
        binding.cvCoupons.setOnSafeClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_couponsTabFragment)
        }
    }

    private fun prepareMenu() {
        // Registered with the view lifecycle at RESUMED. The items exist only while the view is
        // resumed and are removed when it drops below that state.
        binding.toolbarHome.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(
                        R.menu.home_toolbar,
                        menu
                    )
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returns true only for the profile item and leaves other items unhandled. A
                    // missing user is sent as an empty UserData.
                    return if (menuItem.itemId == R.id.menu_action_profile) {
                        safeNavigationTo(
                            HomeFragmentDirections.actionHomeFragmentToProfileFragment(
                                localUser ?: UserData()
                            )
                        )
                        true
                    } else false
                }
            },
            viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    internal fun initLottieAnimation(animation: String) {
        // Loads the JSON and starts an endless loop at normal speed, rendered in hardware, only
        // once. While the view already holds an animation, later calls do nothing.
        if (binding.homeLottie.animation == null) {
            binding.homeLottie.apply {
                setAnimationFromJson(animation, null)
                renderMode = RenderMode.HARDWARE
                speed = 1.0f
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
    }

    private fun permissionNotification() {
        // Before Android 13 notifications need no runtime permission, so they count as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            savePushSettings()
        } else {
            // The request waits 500 ms on the view's scope, so it is dropped if the view goes away
            // first. The answer arrives in onRequestPermissionsResult.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                requestNotificationPermission()
            }
        }
    }

    private fun requestNotificationPermission() {
        // Uses the fragment's own requestPermissions. NOTIFICATION_PERMISSION_CODE lets the result
        // handler pick this request out.
        requestPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            NOTIFICATION_PERMISSION_CODE
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored here.
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            // An empty result array counts as a refusal, just like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePushSettings()
            } else {
                val preferences = Preferences(requireContext())
                // The snackbar shows only while fetchMessagePush returns false. saveMessagePush is
                // called right after it, so whether it appears again depends on that stored flag.
                if (!preferences.fetchMessagePush()) {
                    showSnackbar(
                        binding.root,
                        "Без вашего согласия мы не сможем вам отправлять уведомления"
                    )
                    preferences.saveMessagePush()
                }
            }
        }
    }

    /**
     * Called at start when the permission is granted or not needed, and again after a grant.
     */
    private fun savePushSettings() {
        Preferences(
            context = requireContext()
        ).savePushSettings()
    }

    private fun initBehavior() {
        with(binding.persistantHome) {
            // Takes the behavior already attached to the persistent sheet view. from() throws if
            // the view has no BottomSheetBehavior in its layout params.
            bottomSheetBehavior = BottomSheetBehavior.from(this)
            bottomSheetBehavior.run {
                state = Companion.BEHAVIOR_STATE
                // Lowers the shared start delay to 500 ms, so every later onViewCreated in this
                // process waits less before this setup runs.
                DELAY = 500
                // The peek height is the root height minus the lion image height. For example, a
                // 2000 px root and a 700 px image give a 1300 px peek. Both heights must be
                // measured, which is why this runs late. true animates the change.
                setPeekHeight(binding.root.height - binding.ivBackLion.height, true)

                addBottomSheetCallback(HomeFragmentBottomSheetCallback())
            }
        }
    }

    private fun observeViewModel() {
        // Handlers given to listenValueOnView may touch binding, because their collection stops
        // with the view.
        listenValueOnView(homeViewModel.user) { user ->
            setUserData(user.data)
        }
        listenValueOnView(homeViewModel.inviteSectionFlow) { model ->
            model?.let {
                // Each picture flow skips null models and loads the model's image URL into its own
                // view through Coil's shared image loader.
                val imageView = binding.ivInviteCard
                SingletonImageLoader.get(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(it.imageUrl)
                        .target(imageView)
                        .build()
                )
            }
        }

        listenValueOnView(homeViewModel.couponsSectionFlow) { model ->
            model?.let {
                val imageView = binding.ivCoupons
                SingletonImageLoader.get(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(it.imageUrl)
                        .target(imageView)
                        .build()
                )
            }
        }

        listenValueOnView(homeViewModel.eventPictureFlow) { model ->
            model?.let {
                val imageView = binding.ivUserCups
                SingletonImageLoader.get(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(it.imageUrl)
                        .target(imageView)
                        .build()
                )
            }
        }


        listenValue(homeViewModel.stories) {
            // Replaces the whole list and redraws every row. The same holds for promotions below.
            adapterStories.stories = it
            adapterStories.notifyDataSetChanged()
        }
        listenValue(homeViewModel.promotions) {
            adapterAction.promotions = it
            adapterAction.notifyDataSetChanged()
        }
        // Products come only from the first category. If it has no relations or products, both
        // localCategories and the menu keep their previous values.
        listenValue(homeViewModel.categories) { categories ->
            categories.data?.firstOrNull()?.let { category ->
                category.relations?.let { relations ->
                    relations.products?.let { products ->
                        localCategories = categories
                        adapterMenu.productList = products
                        adapterMenu.notifyDataSetChanged()
                    }
                }
            }
        }

        listenValueOnView(homeViewModel.time) {
            binding.tvTermGreeting.text =
                it
        }

        listenValueOnView(homeViewModel.showProfileMenuIcon) {
            // Toggles the profile item added by prepareMenu.
            binding.toolbarHome.menu
                .findItem(R.id.menu_action_profile)
                .isVisible = it
        }

        // The collector handles one value at a time, so a true that arrives during the 500 ms wait
        // is applied only after the stop.
        listenValueOnView(homeViewModel.isAnimationActive) { isActive ->
            if (isActive) {
                startRotationAnimation()
            } else {
                delay(timeMillis = 500)
                stopRotationAnimation()
            }
        }
    }

    private fun setUserData(user: UserData?) {
        // Stores the user for later clicks, then rebuilds visibility, the loyalty card and the
        // invite tap. A user counts as signed in when its name is non-empty.
        localUser = user
        updateViewsVisibility(!localUser?.name.isNullOrEmpty())
        creatingLoyaltyCard(localUser)
        // A null invite code leaves any earlier invite listener in place.
        localUser?.let { handleInviteBlock(it.inviteCode) }
        // A free coffee code is offered only while the current data has the gift's cup count.
        binding.cvUserCups.setOnClickListener(null)
        localUser?.run {
            relations?.card?.let { card ->
                card.cups_amount?.let { cups ->
                    if (cups == CUPS_REQUIRED_FOR_GIFT) {
                        binding.cvUserCups.setOnClickListener {
                            // The card number is read again at tap time, and a null number is sent
                            // as an empty string.
                            val cardNumber = relations?.card?.card_number

                            dialogFreeCoffee(
                                homeViewModel.getCoffeeCode(cardNumber ?: "")
                            )
                        }
                    }
                }
            }
            binding.tvUserName.text = name
        }
    }

    private fun observeIsVPNActiveState() {
        lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when the view
            // stops. repeatOnLifecycle returns when the view is destroyed, which ends the outer
            // coroutine.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                HomeFragmentObserveIsVPNActiveState(this@HomeFragment)(this)
            }
        }
    }

    private fun observeAnimation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's scope and stops with the view.
            homeViewModel.animation.collect(HomeFragmentObserveAnimation(this@HomeFragment))
        }
    }

    private fun updateViewsVisibility(isUsername: Boolean) {
        // Signed-in content and the refresh button show only when there is a name, and the sign-in
        // card shows only without one. Both isVisible and isGone switch between VISIBLE and GONE.
        with(binding) {
            cvUnauth.isVisible = !isUsername
            cvCoupons.isVisible = isUsername
            cvUserCups.isVisible = isUsername
            cvInviteFriend.isVisible = isUsername
            tvTermGreeting.isVisible = isUsername
            tvUserName.isVisible = isUsername
            cvRefresh.isGone = !isUsername
        }
    }

    private fun creatingLoyaltyCard(userData: UserData?) {
        // The card status picks the background and the label. An unknown or missing status sets
        // only the fallback color and leaves the label as it was.
        when (userData?.relations?.card?.status) {
            "platinum" -> {
                binding.cumulativeCard.root.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#969DA7")
                    )
                )
                binding.cumulativeCard.statusCard.text = "Платиновый лев"
            }

            "gold" -> {
                binding.cumulativeCard.root.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#C69F4B")
                    )
                )
                binding.cumulativeCard.statusCard.text = "Золотой лев"
            }

            "silver" -> {
                binding.cumulativeCard.root.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#CFCFCF")
                    )
                )
                binding.cumulativeCard.statusCard.text = "Серебряный лев"
            }

            else -> {
                binding.cumulativeCard.root.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#CFCFCF")
                    )
                )
            }
        }
        // The balance is formatted with card_balance, and the text is cleared when there is no
        // points amount.
        binding.cumulativeCard.balanceCard.text = userData?.relations?.card?.points_amount?.let {
            getString(
                R.string.card_balance,
                it
            )
        } ?: ""

        // Only a card number that is still non-empty after trimming is encoded; otherwise the
        // previous QR image stays.
        userData?.relations?.card?.card_number?.trim()?.let { number ->
            if (number.isNotEmpty()) {
                val qrCodeWriter = QRCodeWriter()
                try {
                    val qrCodeSize = resources.getDimensionPixelSize(R.dimen.qrcode_size)
                    val qrCodePadding = resources.getDimensionPixelSize(R.dimen.qrcode_padding)

                    // ZXing puts a white quiet zone around the code inside the requested size; it
                    // is cropped below.
                    val matrix: BitMatrix = qrCodeWriter.encode(
                        number,
                        BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize
                    )
                    val matrixWidth = matrix.width
                    val matrixHeight = matrix.height
                    // Pixels are copied one for one in RGB_565: black for set modules, white
                    // otherwise.
                    val bitmap: Bitmap =
                        Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.RGB_565)

                    var minX = 0
                    var minY = 0
                    var found = false

                    // Columns are scanned left to right and each column top to bottom. The first
                    // set pixel therefore gives the leftmost dark column and the top dark pixel in
                    // it, which is the corner of the top-left finder pattern.
                    for (x in 0 until matrixWidth) {
                        for (y in 0 until matrixHeight) {
                            if (!found && matrix[x, y]) {
                                found = true
                                minX = x
                                minY = y
                            }
                            val color =
                                if (matrix[x, y]) Color.BLACK else Color.WHITE
                            bitmap.setPixel(x, y, color)
                        }
                    }

                    // Crop the white margin around the code, keeping the configured padding
                    val croppedSize = matrixWidth - minX * 2 + qrCodePadding * 2
                    // The margin is taken to be equal on all sides. With width 300, minX 24 and
                    // padding 8, the size is 300 - 48 + 16 = 268 px, starting at (16, minY - 8).
                    val croppedBitmap =
                        Bitmap.createBitmap(
                            bitmap,
                            minX - qrCodePadding,
                            minY - qrCodePadding,
                            croppedSize,
                            croppedSize
                        )

                    binding.cumulativeCard.qrCodeCard.setImageBitmap(croppedBitmap)
                } catch (e: WriterException) {
                    // An encoding failure is only logged, and the card keeps any earlier QR image.
                    e.printStackTrace()
                }
            }
        }

        // The card is hidden only when there is no user at all; a user without a card still shows
        // it.
        binding.cumulativeCard.root.isGone = userData == null
    }

    private fun handleInviteBlock(inviteCode: String?) {
        inviteCode?.let { code ->
            binding.cvInviteFriend.setOnClickListener {
                safeNavigationTo(
                    HomeFragmentDirections
                        .actionHomeFragmentToFriendInvitationFragment(code)
                )
            }
        }
    }

    private fun initNavigation() {
        binding.btnNextAction.setOnClickListener {
            // Sends the promotions the adapter holds now, which is an empty Promotions before the
            // first emission.
            safeNavigationTo(
                HomeFragmentDirections.actionHomeFragmentToPromotionFragment(
                    adapterAction.promotions
                )
            )
        }
        binding.btnNextMenu.setOnClickListener {
            // Sends the last Categories that had products, or an empty Categories before then.
            safeNavigationTo(
                HomeFragmentDirections.actionHomeFragmentToCategoryFragment(localCategories)
            )
        }
        binding.cumulativeCard.root.setOnClickListener {
            // Opens card details with the stored user, or with an empty UserData when none is
            // known.
            safeNavigationTo(
                HomeFragmentDirections.actionHomeFragmentToCardDetailFragment(
                    localUser ?: UserData()
                )
            )
        }
        binding.btnGetLocation.setOnClickListener {
            safeNavigationTo(
                HomeFragmentDirections.actionHomeFragmentToMapsFragment()
            )
        }
        binding.btnAuthApp.setOnClickListener {
            safeNavigationTo(
                HomeFragmentDirections.actionHomeFragmentToPhoneFragment()
            )
        }
    }

    private fun configWindowParameters() {
        // Skipped when the fragment has no activity. This runs after the start delay.
        activity?.window?.apply {
            statusBarColor = ContextCompat.getColor(
                requireContext(), R.color.homeFragmentBackground
            )
            navigationBarColor = ContextCompat.getColor(
                requireContext(), R.color.bottomSheetBackground
            )
            // Assigning replaces every other system UI flag with just the light status bar flag,
            // which draws the status bar icons dark.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Shows the code from getPointsCode in its own dialog, which the button or a back press
     * closes.
     */
    private fun dialogDebitPoints(code: String) {
        Dialog(requireContext()).fire { dialog ->
            val binding: DialogDebitPointsBinding =
                DialogDebitPointsBinding.inflate(layoutInflater)

            binding.tvPointsCode.text = code

            binding.btnPointsDismiss.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(binding.root)
        }
    }

    /**
     * Follows the same pattern as dialogDebitPoints, showing the code from getCoffeeCode.
     */
    private fun dialogFreeCoffee(code: String) {
        Dialog(requireContext()).fire { dialog ->
            val binding: DialogFreeCoffeeBinding = DialogFreeCoffeeBinding.inflate(layoutInflater)

            binding.tvCoffeeCode.text = code

            binding.btnFreeDismiss.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(binding.root)
        }
    }

    /**
     * The slug goes straight to the product screen as its argument.
     */
    override fun openProduct(slug: String) {
        safeNavigationTo(
            HomeFragmentDirections.actionHomeFragmentToProductFragment(slug)
        )
    }

    override fun openPdf(url: String) {
        safeNavigationTo(
            HomeFragmentDirections.actionHomeFragmentToPdfReaderFragment(url)
        )
    }

    /**
     * Passes the tapped position along with the whole Stories list.
     */
    override fun sendPositionStory(stories: Stories, position: Int) {
        safeNavigationTo(
            HomeFragmentDirections.actionHomeFragmentToStoriesFragment(
                position, stories
            )
        )
    }

    private fun <T> listenValueOnView(
        flow: Flow<T>,
        handler: suspend (T) -> Unit
    ) {
        // Collected in the view's lifecycleScope, so it ends with the view. Because the handler
        // suspends, the next value waits until it returns. The cast to T is unchecked.
        flow.onEach(HomeFragmentListenValueOnView { handler(this as T) }::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Collects in the view's lifecycleScope, so a recreated view replaces the collection instead
     * of adding one. Handlers passed here touch only adapters and fields, never binding.
     */
    private fun <T> listenValue(
        flow: Flow<T>,
        handler: (T) -> Unit
    ) {
        flow.onEach(HomeFragmentListenValue { handler(this as T) }::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Order: the action fills the dialog first, then the window background is made transparent,
     * back press is allowed to cancel, and the dialog is shown.
     */
    private fun Dialog.fire(action: (Dialog) -> Unit) {
        apply {
            action(this)
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            setCancelable(true)
            show()
        }
    }

    companion object {
        /**
         * BEHAVIOR_STATE and DELAY are mutable and shared by every instance for the life of the
         * process.
         */
        var BEHAVIOR_STATE = BottomSheetBehavior.STATE_COLLAPSED
        var DELAY: Long = 1300
        private const val CUPS_REQUIRED_FOR_GIFT = 10

        const val NOTIFICATION_PERMISSION_CODE = 193
    }
}
