/*
 * Binds the product screen layout to typed, non-null references for its fourteen child views, so
 * callers need no lookups of their own. Both inflate methods build the view tree and then hand it
 * to bind, and callers can also pass bind a tree that is already inflated. bind resolves every
 * child by id in a fixed order and only then builds the holder through the private constructor.
 * One missing child aborts the binding with an exception naming that child's resource, so no
 * holder is ever built with a null field.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * root.
 */
public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnExitProduct;

  @NonNull
  public final TextView compoundProduct;

  @NonNull
  public final LinearLayout contentProduct;

  @NonNull
  public final ImageView grabberProduct;

  @NonNull
  public final NestedScrollView nestedScrollProduct;

  @NonNull
  public final TextView nutritionalProduct;

  @NonNull
  public final ConstraintLayout persistantProduct;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RecyclerView recycleSizeProduct;

  @NonNull
  public final TextView titleCompoundProduct;

  @NonNull
  public final TextView titleNutritionalProduct;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView titleSizeProduct;

  /**
   * Only stores references; every null check has already run in bind before this is reached.
   */
  private FragmentProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnExitProduct, @NonNull TextView compoundProduct,
      @NonNull LinearLayout contentProduct, @NonNull ImageView grabberProduct,
      @NonNull NestedScrollView nestedScrollProduct, @NonNull TextView nutritionalProduct,
      @NonNull ConstraintLayout persistantProduct, @NonNull TextView priceProduct,
      @NonNull ImageView productImage, @NonNull RecyclerView recycleSizeProduct,
      @NonNull TextView titleCompoundProduct, @NonNull TextView titleNutritionalProduct,
      @NonNull TextView titleProduct, @NonNull TextView titleSizeProduct) {
    this.rootView = rootView;
    this.btnExitProduct = btnExitProduct;
    this.compoundProduct = compoundProduct;
    this.contentProduct = contentProduct;
    this.grabberProduct = grabberProduct;
    this.nestedScrollProduct = nestedScrollProduct;
    this.nutritionalProduct = nutritionalProduct;
    this.persistantProduct = persistantProduct;
    this.priceProduct = priceProduct;
    this.productImage = productImage;
    this.recycleSizeProduct = recycleSizeProduct;
    this.titleCompoundProduct = titleCompoundProduct;
    this.titleNutritionalProduct = titleNutritionalProduct;
    this.titleProduct = titleProduct;
    this.titleSizeProduct = titleSizeProduct;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the caller sets those
    // when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because an attaching inflate returns the parent rather
    // than the layout's own root, and bind needs that root; the parent is still passed so layout
    // params are built from it.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a missing child throws after the view is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the end of this block is impossible because it ends in a return; the only way out
    // is a break, which leaves id holding the id that failed.
    missingId: {
      id = R.id.btnExitProduct;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no descendant has the id.
      ImageView btnExitProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnExitProduct == null) {
        break missingId;
      }

      id = R.id.compoundProduct;
      TextView compoundProduct = ViewBindings.findChildViewById(rootView, id);
      if (compoundProduct == null) {
        break missingId;
      }

      id = R.id.contentProduct;
      LinearLayout contentProduct = ViewBindings.findChildViewById(rootView, id);
      if (contentProduct == null) {
        break missingId;
      }

      id = R.id.grabberProduct;
      ImageView grabberProduct = ViewBindings.findChildViewById(rootView, id);
      if (grabberProduct == null) {
        break missingId;
      }

      id = R.id.nestedScrollProduct;
      NestedScrollView nestedScrollProduct = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollProduct == null) {
        break missingId;
      }

      id = R.id.nutritionalProduct;
      TextView nutritionalProduct = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalProduct == null) {
        break missingId;
      }

      id = R.id.persistantProduct;
      ConstraintLayout persistantProduct = ViewBindings.findChildViewById(rootView, id);
      if (persistantProduct == null) {
        break missingId;
      }

      id = R.id.priceProduct;
      TextView priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.recycleSizeProduct;
      RecyclerView recycleSizeProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleSizeProduct == null) {
        break missingId;
      }

      id = R.id.titleCompoundProduct;
      TextView titleCompoundProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleCompoundProduct == null) {
        break missingId;
      }

      id = R.id.titleNutritionalProduct;
      TextView titleNutritionalProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleNutritionalProduct == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleSizeProduct;
      TextView titleSizeProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleSizeProduct == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message.
      return new FragmentProductBinding((CoordinatorLayout) rootView, btnExitProduct, compoundProduct,
          contentProduct, grabberProduct, nestedScrollProduct, nutritionalProduct,
          persistantProduct, priceProduct, productImage, recycleSizeProduct, titleCompoundProduct,
          titleNutritionalProduct, titleProduct, titleSizeProduct);
    }
    // The checks run in field order, so if both grabberProduct and titleProduct are absent only
    // grabberProduct is reported, in a message ending in id/grabberProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
