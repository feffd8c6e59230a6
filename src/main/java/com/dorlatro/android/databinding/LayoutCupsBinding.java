/*
 * Binds layout_cups, whose MaterialCardView root must hold an ImageView with the id ivCard. bind
 * can be reached from either inflate overload or called directly. It returns an instance that
 * exposes the image and the root, the latter both through getRoot and the root field, or throws a
 * NullPointerException naming ivCard.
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

public final class LayoutCupsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCard;

  /**
   * This refers to the same object as rootView.
   */
  @NonNull
  public final MaterialCardView root;

  private LayoutCupsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCard,
      @NonNull MaterialCardView root) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.root = root;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCupsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the explicit addView below does, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_cups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ivCard is absent, the break lands on the error path with id still set to ivCard.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // The root is cast after the image check, so a wrong root type throws ClassCastException
      // only once ivCard has been found.
      MaterialCardView root = (MaterialCardView) rootView;

      return new LayoutCupsBinding((MaterialCardView) rootView, ivCard, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
