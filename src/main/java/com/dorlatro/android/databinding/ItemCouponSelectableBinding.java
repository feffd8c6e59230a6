/*
 * Binds the item_coupon_selectable layout, a MaterialCardView root with a MaterialCheckBox, an
 * image, a shape View and four TextViews. bind resolves the seven children by id starting with the
 * checkbox, and only a full set produces an instance. The first absent id becomes the text of a
 * NullPointerException. Compared with the coupon item binding, it has no container field and a
 * checkbox instead.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemCouponSelectableBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The binding keeps only the view reference, so the check state lives in the widget and is read
   * from it.
   */
  @NonNull
  public final MaterialCheckBox checked;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View infoShape;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  private ItemCouponSelectableBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checked, @NonNull TextView expirationDate,
      @NonNull ImageView image, @NonNull View infoShape, @NonNull TextView name,
      @NonNull TextView newPrice, @NonNull TextView oldPrice) {
    this.rootView = rootView;
    this.checked = checked;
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
  public static ItemCouponSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachment happens next and only on request, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_coupon_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSelectableBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the checkbox and any of the texts reports the
      // checkbox.
      id = R.id.checked;
      MaterialCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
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

      id = R.id.info_shape;
      // Assigned to a plain View, so any view class carrying info_shape is accepted.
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

      // The root is cast only here, after every lookup succeeded, so a wrong root type surfaces as
      // ClassCastException rather than as a missing view.
      return new ItemCouponSelectableBinding((MaterialCardView) rootView, checked, expirationDate,
          image, infoShape, name, newPrice, oldPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
