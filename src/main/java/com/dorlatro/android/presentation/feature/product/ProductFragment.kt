/*
 * Shows one product's details. onViewCreated styles the window, asks ProductViewModel for the
 * product by the slug navigation argument, then collects its product flow while started and fills
 * in the title, compound, nutritional value, price and image. When the product has non-null
 * offers, a ProductSizeAdapter lists them: the first offer sets the starting image and price, and
 * each click swaps them. The back button and a downward swipe both pop the back stack. 300 ms
 * after setup, the bottom sheet's peek height is set to the space left above contentProduct.
 */
package com.dorlatro.android.presentation.feature.product

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentProductBinding
import com.dorlatro.android.presentation.feature.product.adapter.ProductSizeAdapter
import com.dorlatro.android.presentation.feature.stories.OnSwipeTouchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

/**
 * Страничка с подробным отображением конкретного продукта
 */
@AndroidEntryPoint
class ProductFragment : Hilt_ProductFragment() {

    private var _binding: FragmentProductBinding? = null

    /**
     * Uses !! on _binding, so any access while _binding is null throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

    private val args: ProductFragmentArgs by navArgs()

    private val productViewModel: ProductViewModel by viewModels()

    /**
     * Stays null until the delayed runnable in initActions assigns it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Assigned only when an emission carries offers, with a new adapter for each such emission.
     */
    private lateinit var adapter: ProductSizeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductBinding.inflate(inflater, container, false)

        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window styling runs first, then the data request and collection, then the click and
        // swipe handlers.
        configWindowParameters()    // Конфигурация экрана
        initFields()    // Инициализация полей
        initActions()   // Инициализация всех кнопок
    }

    // Инициализация полей
    private fun initFields() {
        // The request is started here, and the collector below renders every value the product
        // flow emits. launchWhenStarted suspends collection while the view is below STARTED.
        productViewModel.getProduct(args.slug)

        lifecycleScope.launchWhenStarted {
            productViewModel.product.collect { response ->
                binding.titleProduct.text = response.data?.name
                    ?: ""    // Название продукта

                // Если пришёл compound инфгормация по ингредиентам - выводим его
                if (response.data?.compound.isNullOrEmpty()) {
                    binding.titleCompoundProduct.visibility = View.GONE
                    binding.compoundProduct.visibility = View.GONE
                } else {
                    binding.compoundProduct.text = response.data?.compound
                        ?: ""
                    binding.titleCompoundProduct.visibility = View.VISIBLE
                    binding.compoundProduct.visibility = View.VISIBLE
                }

                // Если пришёл nutritionalValue инфгормация по витаминам - выводим его
                if (response.data?.nutritional_value.isNullOrEmpty()) {
                    binding.titleNutritionalProduct.visibility = View.GONE
                    binding.nutritionalProduct.visibility = View.GONE
                } else {
                    binding.nutritionalProduct.text = response.data?.nutritional_value
                        ?: ""
                    binding.titleNutritionalProduct.visibility = View.VISIBLE
                    binding.nutritionalProduct.visibility = View.VISIBLE
                }

                // Если приходят только цена и картинка
                // то выбор не размера не выводится
                // в противном случае формируем RecycleiView
                val offers = response.data?.relations?.offers?.filterNotNull()
                // Null entries are dropped first, so a missing relation or an all-null list both
                // take the no-size branch. For example, [null, o1] becomes [o1], and the size list
                // shows only o1.
                if (offers.isNullOrEmpty()) {
                    changeProductImage(response.data?.detail_picture.toString())  // Картинка
                    // The price is converted to Double and rounded, so 149.6 is shown as "150
                    // руб.".
                    binding.priceProduct.text =
                        "${response.data?.price?.toDouble()?.roundToInt()} руб."   // цена
                    binding.titleSizeProduct.visibility = View.GONE
                    binding.recycleSizeProduct.visibility = View.GONE
                } else {
                    val firstOffer = offers.first()
                    changeProductImage(firstOffer.picture_path.toString())     // Картинка
                    binding.priceProduct.text =
                        "${firstOffer.price?.toDouble()?.roundToInt()} руб."  // Цена

                    // Адаптер для нажатия на элемент списка размера
                    adapter = ProductSizeAdapter()
                    adapter.listOffers = offers
                    // Index 0 matches firstOffer, which already set the image and price above, so
                    // the highlighted size and the shown values agree.
                    adapter.selectedPosition = 0    // По умочанию первый пункт выбран
                    // The callback receives the clicked offer and updates only the image and
                    // price.
                    adapter.itemClick = {
                        // Меняем цену и картинку по клику
                        changeProductImage(it.picture_path.toString())
                        binding.priceProduct.text =
                            "${it.price?.toDouble()?.roundToInt()} руб."
                    }

                    // Устанавливаем адаптер
                    binding.recycleSizeProduct.adapter = adapter

                    binding.titleSizeProduct.visibility = View.VISIBLE
                    binding.recycleSizeProduct.visibility = View.VISIBLE
                }
            }
        }
    }

    // Set ProductImage by Glide
    private fun changeProductImage(imagePath: String) {
        // Glide is tied to this fragment's lifecycle and cross-fades the new image over 300 ms.
        Glide.with(this)
            .load(imagePath)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(binding.productImage)
    }

    // Инициализация всех кнопок
    private fun initActions() {
        binding.apply {
            btnExitProduct.setOnClickListener {
                findNavController().popBackStack()
            }

            // A downward swipe on contentProduct closes the screen, just like the back button.
            contentProduct.setOnTouchListener(object : OnSwipeTouchListener(requireActivity()) {
                override fun onSwipeBottom() {
                    findNavController().popBackStack()
                }
            })

        }

        // Переводим bottomSheetBehavior в высоту контента
        Handler().postDelayed({
            // Bottom Sheet Bahavior
            bottomSheetBehavior = BottomSheetBehavior.from(binding.persistantProduct)

            // The 300 ms delay gives layout time to measure the views so both heights are
            // non-zero. Peek height is root height minus content height, animated: with a root of
            // 2000 px and content of 1400 px, the sheet peeks 600 px.
            bottomSheetBehavior!!.setPeekHeight(
                binding.root.height - binding.contentProduct.height,
                true
            )
        }, 300)
    }

    // Конфигурация экрана
    private fun configWindowParameters() {
        activity?.window?.apply {
            navigationBarColor = resources.getColor(R.color.white)
            statusBarColor = resources.getColor(R.color.bottomSheetBackground)
            // Assigning the flags replaces all others with the light status bar flag alone, which
            // draws dark status bar icons.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // The window resizes when the soft keyboard is shown.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
