/*
 * Binds the item_category layout, a LinearLayout root containing a RecyclerView and a title
 * TextView. bind finds those two children by id, reuses the root itself as the swiper field, and
 * throws naming the first id it could not find.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCategory;

  /**
   * Same object as the root view, so changes made through swiper and through getRoot() affect one
   * view.
   */
  @NonNull
  public final LinearLayout swiper;

  @NonNull
  public final TextView titleCategory;

  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleCategory, @NonNull LinearLayout swiper,
      @NonNull TextView titleCategory) {
    this.rootView = rootView;
    this.recycleCategory = recycleCategory;
    this.swiper = swiper;
    this.titleCategory = titleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it solely when
    // attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycleCategory;
      RecyclerView recycleCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleCategory == null) {
        break missingId;
      }

      // Taken by cast rather than id lookup, since the searched views lie under the root; a root
      // of another type throws ClassCastException.
      LinearLayout swiper = (LinearLayout) rootView;

      id = R.id.titleCategory;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, recycleCategory, swiper,
          titleCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
