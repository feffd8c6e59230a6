/*
 * Builds the navigation actions that lead away from the home screen, each pairing a destination
 * action id with the arguments that destination reads. Callers go through the companion factory
 * functions, which return NavDirections, while the concrete data classes stay private. Actions
 * without arguments come back as ActionOnlyNavDirections; the others build a new Bundle each time
 * their arguments property is read. Object arguments go into that Bundle as Parcelable when their
 * class implements it, otherwise as Serializable, under a key equal to the parameter name.
 */
package com.dorlatro.android.presentation.feature.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlatro.android.R
import com.dorlatro.android.data.model.Categories
import com.dorlatro.android.data.model.Promotions
import com.dorlatro.android.data.model.Stories
import com.dorlatro.android.domain.UserData
import java.io.Serializable

/**
 * The private constructor blocks instances, so all use goes through the companion functions.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Holds the user passed to the card detail action; as a data class, two actions built with equal
   * users compare equal.
   */
  private data class ActionHomeFragmentToCardDetailFragment(
    val user: UserData
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_cardDetailFragment

    /**
     * Recomputed on every read. The runtime class check picks the storage method: a Parcelable
     * UserData goes in with putParcelable under "user", a Serializable one with putSerializable,
     * and any other type makes this getter throw UnsupportedOperationException instead of
     * returning a Bundle.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern as the card detail action, but for a Categories value stored under "categories".
   */
  private data class ActionHomeFragmentToCategoryFragment(
    val categories: Categories
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_categoryFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Categories::class.java)) {
          result.putParcelable("categories", this.categories as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Categories::class.java)) {
          result.putSerializable("categories", this.categories as Serializable)
        } else {
          throw UnsupportedOperationException(Categories::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Plain string arguments need no type check, so this getter never throws and stores the code
   * under "inviteCode" as given.
   */
  private data class ActionHomeFragmentToFriendInvitationFragment(
    val inviteCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_friendInvitationFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("inviteCode", this.inviteCode)
        return result
      }
  }

  /**
   * The url string is stored unchanged under "url"; nothing here checks its format.
   */
  private data class ActionHomeFragmentToPdfReaderFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_pdfReaderFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Stores the slug under "slug" for the product destination, with no class check because it is a
   * String.
   */
  private data class ActionHomeFragmentToProductFragment(
    val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_productFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }
  }

  /**
   * Same argument shape as the card detail action, under the same "user" key, but tied to the
   * profile action id.
   */
  private data class ActionHomeFragmentToProfileFragment(
    val user: UserData
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_profileFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores Promotions under "promotions", choosing Parcelable or Serializable by its class at
   * runtime.
   */
  private data class ActionHomeFragmentToPromotionFragment(
    val promotions: Promotions
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_promotionFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Promotions::class.java)) {
          result.putParcelable("promotions", this.promotions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Promotions::class.java)) {
          result.putSerializable("promotions", this.promotions as Serializable)
        } else {
          throw UnsupportedOperationException(Promotions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Two arguments: position is stored with putInt before the stories check runs, and if Stories is
   * neither Parcelable nor Serializable the whole getter throws, so no Bundle is returned.
   */
  private data class ActionHomeFragmentToStoriesFragment(
    val position: Int,
    val stories: Stories
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_storiesFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("position", this.position)
        if (Parcelable::class.java.isAssignableFrom(Stories::class.java)) {
          result.putParcelable("stories", this.stories as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Stories::class.java)) {
          result.putSerializable("stories", this.stories as Serializable)
        } else {
          throw UnsupportedOperationException(Stories::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each function wraps its parameters in the matching private action; the ones without parameters
   * share ActionOnlyNavDirections and differ only in action id.
   */
  companion object {
    fun actionHomeFragmentToProductFragment(slug: String): NavDirections =
        ActionHomeFragmentToProductFragment(slug)

    fun actionHomeFragmentToStoriesFragment(position: Int, stories: Stories): NavDirections =
        ActionHomeFragmentToStoriesFragment(position, stories)

    fun actionHomeFragmentToPromotionFragment(promotions: Promotions): NavDirections =
        ActionHomeFragmentToPromotionFragment(promotions)

    fun actionHomeFragmentToProfileFragment(user: UserData): NavDirections =
        ActionHomeFragmentToProfileFragment(user)

    /**
     * ActionOnlyNavDirections carries just the id, so the coupons tab receives an empty argument
     * Bundle.
     */
    fun actionHomeFragmentToCouponsTabFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_couponsTabFragment)

    fun actionHomeFragmentToCategoryFragment(categories: Categories): NavDirections =
        ActionHomeFragmentToCategoryFragment(categories)

    /**
     * The phone destination gets no arguments, only its action id.
     */
    fun actionHomeFragmentToPhoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_phoneFragment)

    /**
     * The maps destination likewise gets only its action id.
     */
    fun actionHomeFragmentToMapsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_mapsFragment)

    fun actionHomeFragmentToCardDetailFragment(user: UserData): NavDirections =
        ActionHomeFragmentToCardDetailFragment(user)

    fun actionHomeFragmentToPdfReaderFragment(url: String): NavDirections =
        ActionHomeFragmentToPdfReaderFragment(url)

    /**
     * The invite code passes through to the Bundle unchanged, with no check made on it here.
     */
    fun actionHomeFragmentToFriendInvitationFragment(inviteCode: String): NavDirections =
        ActionHomeFragmentToFriendInvitationFragment(inviteCode)
  }
}
