/*
 * Binds the item_choice_size layout, a MaterialCardView with one title TextView. bind reuses the
 * card as itemSize and finds only the title by id, so the title is the one child whose absence can
 * raise the missing-view exception.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemChoiceSizeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, so getRoot() and itemSize are interchangeable.
   */
  @NonNull
  public final MaterialCardView itemSize;

  @NonNull
  public final TextView titleItemSize;

  private ItemChoiceSizeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemSize, @NonNull TextView titleItemSize) {
    this.rootView = rootView;
    this.itemSize = itemSize;
    this.titleItemSize = titleItemSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes layout params during inflation; addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choice_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceSizeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id variable is still unassigned at this cast; if the cast fails, ClassCastException
      // leaves bind before any id is read.
      MaterialCardView itemSize = (MaterialCardView) rootView;

      id = R.id.titleItemSize;
      TextView titleItemSize = ViewBindings.findChildViewById(rootView, id);
      if (titleItemSize == null) {
        break missingId;
      }

      return new ItemChoiceSizeBinding((MaterialCardView) rootView, itemSize, titleItemSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
