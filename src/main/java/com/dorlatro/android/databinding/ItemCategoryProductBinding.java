/*
 * Binds the item_category_product layout, a MaterialCardView holding an image and two texts. bind
 * takes the card itself as itemCategoryProduct, then resolves the image, subtitle and title by id.
 * Any absent one stops the binding with an exception naming that id. Both inflate overloads end in
 * bind, so every creation path checks the same views.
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

public final class ItemCategoryProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final MaterialCardView itemCategoryProduct;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final TextView productTitle;

  private ItemCategoryProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemCategoryProduct, @NonNull ImageView productImage,
      @NonNull TextView productSubtitle, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.itemCategoryProduct = itemCategoryProduct;
    this.productImage = productImage;
    this.productSubtitle = productSubtitle;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below and only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_category_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryProductBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is set; if the root is not a MaterialCardView,
      // ClassCastException is thrown and the missing-view message is never built.
      MaterialCardView itemCategoryProduct = (MaterialCardView) rootView;

      // Field names drop the underscores of the resource ids, so product_image here becomes
      // productImage.
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_subtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new ItemCategoryProductBinding((MaterialCardView) rootView, itemCategoryProduct,
          productImage, productSubtitle, productTitle);
    }
    // If product_subtitle were missing, the message would read Missing required view with ID:
    // followed by a qualified name ending in id/product_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
