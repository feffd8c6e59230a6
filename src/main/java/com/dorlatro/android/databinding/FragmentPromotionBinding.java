/*
 * Binds the promotion screen layout to four typed references under a ConstraintLayout root: a back
 * button, a header, a RecyclerView and the NestedScrollView around it. Inflation through either
 * inflate overload ends in bind, which checks each child in field order and builds the holder only
 * when all four exist. A missing child ends the binding with a NullPointerException naming its
 * resource.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBackPromotion;

  @NonNull
  public final ConstraintLayout headerPromotion;

  @NonNull
  public final RecyclerView recyclePromotion;

  @NonNull
  public final NestedScrollView scrollPromotion;

  /**
   * Called only from bind, so each stored reference has passed a null check.
   */
  private FragmentPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBackPromotion,
      @NonNull ConstraintLayout headerPromotion, @NonNull RecyclerView recyclePromotion,
      @NonNull NestedScrollView scrollPromotion) {
    this.rootView = rootView;
    this.btnBackPromotion = btnBackPromotion;
    this.headerPromotion = headerPromotion;
    this.recyclePromotion = recyclePromotion;
    this.scrollPromotion = scrollPromotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root, which bind requires; when the
    // caller asks for attachment, it is done through addView instead.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    // Throws NullPointerException if true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackPromotion;
      AppCompatImageButton btnBackPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPromotion == null) {
        break missingId;
      }

      id = R.id.headerPromotion;
      ConstraintLayout headerPromotion = ViewBindings.findChildViewById(rootView, id);
      if (headerPromotion == null) {
        break missingId;
      }

      id = R.id.recyclePromotion;
      RecyclerView recyclePromotion = ViewBindings.findChildViewById(rootView, id);
      if (recyclePromotion == null) {
        break missingId;
      }

      id = R.id.scrollPromotion;
      NestedScrollView scrollPromotion = ViewBindings.findChildViewById(rootView, id);
      if (scrollPromotion == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a non-ConstraintLayout root with every child
      // present fails with ClassCastException.
      return new FragmentPromotionBinding((ConstraintLayout) rootView, btnBackPromotion,
          headerPromotion, recyclePromotion, scrollPromotion);
    }
    // For example, a layout lacking scrollPromotion passes the first three checks, leaves id set
    // to that view's id, and the message ends in id/scrollPromotion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
