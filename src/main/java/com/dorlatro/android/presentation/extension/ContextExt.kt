/*
 * Context helpers that resolve colors, drawables, dimensions and themed attribute colors, build a
 * text appearance span with an optional color override, and open this app's page in system
 * settings. Each function only wraps Android or AndroidX resource calls, and they share no state.
 */
package com.dorlatro.android.presentation.extension

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.color(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}

fun Context.colorStateList(@ColorRes colorStateListResId: Int): ColorStateList? {
    return AppCompatResources.getColorStateList(this, colorStateListResId)
}

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? {
    return AppCompatResources.getDrawable(this, drawableRes)
}

fun Context.dimen(@DimenRes dimenId: Int): Float {
    return resources.getDimension(dimenId)
}

/**
 * Truncates the pixel value, so 1.6px gives 1, while dimenSize rounds it to 2 and returns at least
 * 1 for any non-zero size.
 */
fun Context.dimenOffset(@DimenRes dimenId: Int): Int {
    return resources.getDimensionPixelOffset(dimenId)
}

fun Context.dimenSize(@DimenRes dimenId: Int): Int {
    return resources.getDimensionPixelSize(dimenId)
}

fun Context.getColorFromAttr(@AttrRes attrColor: Int): Int {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attrColor))
    // Index 0 is the single attribute requested; 0 is returned when the theme does not define it,
    // and the array must be recycled after reading.
    val color = typedArray.getColor(0, 0)
    typedArray.recycle()
    return color
}

fun Context.createTextAppearanceSpan(@StyleRes textStyle: Int, @ColorInt textColor: Int?): TextAppearanceSpan {
    return object : TextAppearanceSpan(this, textStyle) {
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            // This runs after the style is applied, so a non-null color overrides the style's text
            // color and null keeps it.
            textColor?.let(textPaint::setColor)
        }
    }
}

fun Context.getScreenWidth(): Int = this.resources.displayMetrics.widthPixels

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * Throws when the drawable cannot be resolved, unlike drawable(), which returns null.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int) = requireNotNull(ContextCompat.getDrawable(this, drawable))

fun Context.openAppLocationSettings() {
    Intent(ACTION_APPLICATION_DETAILS_SETTINGS).also {
        // The package: URI targets this app's own details screen.
        val uri = Uri.parse("package:$packageName")
        it.data = uri
        startActivity(it)
    }
}
