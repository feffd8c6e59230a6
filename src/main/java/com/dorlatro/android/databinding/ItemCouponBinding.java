/*
 * Binds the item_coupon layout: a MaterialCardView root whose children include a ConstraintLayout
 * container, an image, a shape View and four TextViews for name, prices and expiration. bind looks
 * up all seven by id in field order and constructs the binding only if each one is found,
 * otherwise throwing for the first absent id. The inflate overloads share this path, so a binding
 * always carries all seven views.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id below the root, so it is a different view from the card returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView image;

  /**
   * Plain View, so only generic View properties are reachable without a cast.
   */
  @NonNull
  public final View infoShape;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  private ItemCouponBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView expirationDate,
      @NonNull ImageView image, @NonNull View infoShape, @NonNull TextView name,
      @NonNull TextView newPrice, @NonNull TextView oldPrice) {
    this.rootView = rootView;
    this.container = container;
    this.expirationDate = expirationDate;
    this.image = image;
    this.infoShape = infoShape;
    this.name = name;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params and attached only when
    // attachToParent is true; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The resource id uses an underscore, info_shape, while the field is infoShape.
      id = R.id.info_shape;
      View infoShape = ViewBindings.findChildViewById(rootView, id);
      if (infoShape == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass; the root cast here requires a MaterialCardView.
      return new ItemCouponBinding((MaterialCardView) rootView, container, expirationDate, image,
          infoShape, name, newPrice, oldPrice);
    }
    // With image and oldPrice both missing, id is R.id.image here, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
