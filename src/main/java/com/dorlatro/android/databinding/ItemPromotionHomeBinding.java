/*
 * Holds the views of item_promotion_home: the MaterialCardView root and the imagePromotionHome
 * image inside it. Callers get an instance from inflate, which builds the tree and then binds it,
 * or from bind on an existing tree. bind fails with a NullPointerException naming the id when the
 * image is not among the root's descendants.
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

public final class ItemPromotionHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePromotionHome;

  private ItemPromotionHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagePromotionHome) {
    this.rootView = rootView;
    this.imagePromotionHome = imagePromotionHome;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params that fit parent; addView
    // below attaches the view only on request.
    View root = inflater.inflate(R.layout.item_promotion_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id pointing at the missing view and skips the return.
    missingId: {
      id = R.id.imagePromotionHome;
      ImageView imagePromotionHome = ViewBindings.findChildViewById(rootView, id);
      if (imagePromotionHome == null) {
        break missingId;
      }

      return new ItemPromotionHomeBinding((MaterialCardView) rootView, imagePromotionHome);
    }
    // The message carries the resource name rather than the bare integer, for example one ending
    // in id/imagePromotionHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
