/*
 * Top-level UI helpers: a custom bottom notification built on a Snackbar, px/dp conversions and
 * screen metrics, keyboard show and hide, a styled text snackbar, guarded navigation, a SHA-256
 * hex digest, an implicit-intent launcher and a seconds timestamp. The only shared value is dpi,
 * read once from the system display metrics when this file's class is first loaded. The
 * screen-size and Int/Float dp helpers also use system metrics rather than a Context's. No
 * function depends on another having been called first.
 */
package com.dorlatro.android.presentation.extension

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.dorlatro.android.R
import com.dorlatro.android.databinding.VpnNotificationBinding
import com.dorlatro.android.presentation.model.NotificationModel
import com.google.android.material.snackbar.Snackbar
import java.security.MessageDigest

/**
 * Custom duration in milliseconds, passed straight to Snackbar.make in place of a LENGTH_
 * constant.
 */
private const val NOTIFICATION_DURATION = 3000
val dpi = Resources.getSystem().displayMetrics.density
fun showNotification(
    parentView: View,
    notificationModel: NotificationModel
) {
    val context = parentView.context

    // The Snackbar serves only as a host. Its text is empty, and its default children are replaced
    // by the inflated notification layout.
    Snackbar
        .make(parentView, "", NOTIFICATION_DURATION)
        .also { snack ->
            snack.view.setBackgroundColor(Color.TRANSPARENT)
            // Full width, content height, pinned to the bottom centre.
            snack.view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
            (snack.view as? Snackbar.SnackbarLayout)?.let { snackbarView ->
                with(snackbarView) {
                    // Dropping the default message and action views, together with zero elevation
                    // and the transparent background, leaves only the inflated card visible
                    // without the stock shadowed box.
                    removeAllViews()
                    setElevation(0f)
                    context.resources.getDimensionPixelSize(R.dimen.notification_horizontal_padding).also {
                        setPadding(it, 0, it, 0)
                    }
                    // attachToParent is true, so the inflated layout is added directly into the
                    // snackbar layout.
                    VpnNotificationBinding.inflate(LayoutInflater.from(context), this, true)
                        .also {
                            it.title.text = notificationModel.title
                            it.description.text = notificationModel.description
                            it.icon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    context,
                                    notificationModel.iconResId
                                )
                            )
                            // Lets the user dismiss the notification before the 3000 ms duration
                            // ends.
                            it.close.setOnClickListener { snack.dismiss() }
                        }
                }

                snack.show()
            }
        }
}



/**
 * Uses the given context's density. At density 3.0, 300 px gives 100 dp, and convertDpToPx(100)
 * gives 300 back.
 */
fun convertPxToDp(context: Context, px: Float) =
    px / context.resources.displayMetrics.density
fun convertDpToPx(context: Context, dp: Float) =
    dp * context.resources.displayMetrics.density

fun getScreenWidthPx(): Int = Resources.getSystem().displayMetrics.widthPixels
fun getScreenHeightPx(): Int = Resources.getSystem().displayMetrics.heightPixels
/**
 * Divides by the cached dpi. For example, 1080 px at density 2.75 gives about 392.7 dp.
 */
fun getScreenWidthDp(): Float = Resources.getSystem().displayMetrics.widthPixels / dpi
fun getScreenHeightDp(): Float = Resources.getSystem().displayMetrics.heightPixels / dpi
/**
 * getLocationOnScreen fills the array with [x, y] of the view's top-left corner in screen pixels.
 * This returns x, and the next function returns y.
 */
fun getWidthPositionView(view: View): Int =
    IntArray(2).run {
        view.getLocationOnScreen(this)
        this[0]
    }
fun getHeightPositionView(view: View): Int =
    IntArray(2).run {
        view.getLocationOnScreen(this)
        this[1]
    }

/**
 * The view's window token identifies which window's input focus loses the keyboard. Flags are 0.
 */
fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * SHOW_IMPLICIT marks the request as not explicitly user-initiated.
 */
fun showKeyboard(context: Context, editText: EditText) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun showSnackbar(view: View, title: String) {
    // setDuration below replaces LENGTH_SHORT with 2500 ms before show.
    val snack: Snackbar = Snackbar.make(view, title, Snackbar.LENGTH_SHORT)
    // Dark grey box with white text wrapping up to four lines, sliding in from the bottom.
    snack.setBackgroundTint(Color.DKGRAY)
    snack.setTextColor(Color.WHITE)
    snack.setTextMaxLines(4)
    snack.animationMode = Snackbar.ANIMATION_MODE_SLIDE
    snack.setDuration(2500)
    snack.show()
}

/**
 * Any exception is logged at debug level and swallowed, for example when no NavController is found
 * or the action is unknown from the current destination. The caller gets no signal that navigation
 * did not happen.
 */
fun Fragment.safeNavigationTo(action: NavDirections) {
    try {
        NavHostFragment.findNavController(this).navigate(action)
    } catch (e: Exception) {
        Log.d("TAG", "Navigation exception $e")
    }
}

/**
 * Returns the lowercase 64-character hex SHA-256 of the input's UTF-8 bytes, or null if any
 * exception is thrown along the way.
 */
fun buildHash(input: String): String? {
    var result: String? = null
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(input.toByteArray())
        val messageDigest = digest.digest()

        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" instead of
            // "ffffffff". The loop pads single digits, so 10 becomes "a" and then "0a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            while (h.length < 2)
                h = "0$h"
            hexString.append(h)
        }
         result = hexString.toString()
    } catch (nsae: Exception) {
    }
    return result
}

/**
 * Builds an implicit intent from the given action and parsed URI. Nothing is caught, so an
 * ActivityNotFoundException reaches the caller.
 */
fun startActivity(info: String, intentAction: String, context: Context){
    val uri: Uri = Uri.parse(info)
    context.startActivity(Intent(intentAction, uri))
}

/**
 * Unix time in whole seconds. Integer division truncates, so 1999 ms becomes 1.
 */
fun getTimestamp(): Long {
    return System.currentTimeMillis() / 1000
}
/**
 * Uses system display metrics and truncates. At density 2.625, 166.dp() is 435.75, which becomes
 * 435.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}
/**
 * Same conversion, but the fractional pixel is kept.
 */
fun Float.dp(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}
