/*
 * Binds layout_coupons, a MaterialCardView root with one ivCoupons image. The root is exposed
 * twice, through getRoot and through the public root field, and both refer to the same object.
 * inflate builds the tree and calls bind, which throws and names ivCoupons if the image is
 * missing.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCouponsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCoupons;

  /**
   * This is the same instance that getRoot returns.
   */
  @NonNull
  public final MaterialCardView root;

  private LayoutCouponsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCoupons,
      @NonNull MaterialCardView root) {
    this.rootView = rootView;
    this.ivCoupons = ivCoupons;
    this.root = root;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the view is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing ivCoupons breaks out of the block to the throw below, with id set to ivCoupons.
    missingId: {
      id = R.id.ivCoupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      // The cast comes after the lookup succeeds, so a missing ivCoupons is reported before a
      // wrong root type would be.
      MaterialCardView root = (MaterialCardView) rootView;

      return new LayoutCouponsBinding((MaterialCardView) rootView, ivCoupons, root);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
