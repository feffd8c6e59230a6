/*
 * Builds the navigation action from the promotion screen to the PDF reader, carrying the document
 * URL as a Bundle argument under the key "url".
 */
package com.dorlatro.android.presentation.feature.promotion

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorlatro.android.R

class PromotionFragmentDirections private constructor() {
  private data class ActionPromotionFragmentToPdfReaderFragment(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_promotionFragment_to_pdfReaderFragment

    /**
     * The getter builds a new Bundle on every read, so each access returns a separate Bundle
     * holding the current url.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public
        fun actionPromotionFragmentToPdfReaderFragment(url: String): NavDirections =
        ActionPromotionFragmentToPdfReaderFragment(url)
  }
}
