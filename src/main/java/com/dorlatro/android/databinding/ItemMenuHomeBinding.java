/*
 * Holds typed references to the views of the item_menu_home layout: a card root, exposed again as
 * itemCategoryProduct, containing an image and a title and subtitle text view. Callers get an
 * instance from either inflate overload, both of which end in bind, or by calling bind on a tree
 * already inflated from that layout. bind finds each child by id and builds the instance only when
 * all three are present; otherwise it throws and names the first missing id. Every field is final
 * and set once in the private constructor, so a binding stays tied to the views it was built with.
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

public final class ItemMenuHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView; the card root is exposed a second time under this name.
   */
  @NonNull
  public final MaterialCardView itemCategoryProduct;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final TextView productTitle;

  private ItemMenuHomeBinding(@NonNull MaterialCardView rootView,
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
  public static ItemMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view to it; the view is attached below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.item_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    MaterialCardView itemCategoryProduct = (MaterialCardView) rootView;

    // The root cast above runs before any lookup, so a root that is not a MaterialCardView fails
    // with ClassCastException instead of the missing-view error.
    int id;
    // A break skips the return and lands on the error path with id still holding the id that was
    // not found. Lookups run in this order and stop at the first miss: with product_image present
    // but product_subtitle absent, product_title is never searched and the message names
    // product_subtitle.
    missingId: {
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

      return new ItemMenuHomeBinding((MaterialCardView) rootView, itemCategoryProduct, productImage,
          productSubtitle, productTitle);
    }
    // getResourceName turns the int id into its full resource name, one ending in id/product_title
    // for example, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so any binding it returns has no null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
