/*
 * Binds the item_promotion layout, a MaterialCardView whose only required child is the
 * imagePromotion image. Both inflate overloads end in bind, which is also the entry point for a
 * tree that is already inflated. bind returns a binding only when the image is found; otherwise it
 * throws with the id's resource name.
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

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePromotion;

  private ItemPromotionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagePromotion) {
    this.rootView = rootView;
    this.imagePromotion = imagePromotion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes do not become layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; adding the view to it happens in the next
    // step and only on request.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss jumps out of the block to the throw below, so reaching the return means the image
    // exists.
    missingId: {
      id = R.id.imagePromotion;
      ImageView imagePromotion = ViewBindings.findChildViewById(rootView, id);
      if (imagePromotion == null) {
        break missingId;
      }

      // rootView must be the MaterialCardView at the top of this layout, or the cast throws.
      return new ItemPromotionBinding((MaterialCardView) rootView, imagePromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
