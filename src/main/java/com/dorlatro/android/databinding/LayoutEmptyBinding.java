/*
 * Provides the views of layout_empty, a ConstraintLayout with title and subtitle text views and
 * primary and secondary buttons. inflate builds that tree and passes it to bind. bind looks up the
 * four children in order and returns an instance only when all of them are present; otherwise it
 * throws with the first missing id's resource name. This class sets no text or click listeners;
 * the views are reached through the public fields.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  /**
   * The views under the primary and secondary ids must be MaterialButton instances, or the lookups
   * in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton primary;

  @NonNull
  public final MaterialButton secondary;

  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptySubtitle,
      @NonNull TextView emptyTitle, @NonNull MaterialButton primary,
      @NonNull MaterialButton secondary) {
    this.rootView = rootView;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller receives an unattached root and must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // adding it; addView below does that on request.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is emptySubtitle, emptyTitle, primary, secondary. With both buttons
    // missing, only primary is reported, because the break at its lookup skips secondary.
    missingId: {
      id = R.id.emptySubtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.primary;
      MaterialButton primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.secondary;
      MaterialButton secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; another root
      // class throws ClassCastException here.
      return new LayoutEmptyBinding((ConstraintLayout) rootView, emptySubtitle, emptyTitle, primary,
          secondary);
    }
    // id holds whichever lookup failed, since every path into this line comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
