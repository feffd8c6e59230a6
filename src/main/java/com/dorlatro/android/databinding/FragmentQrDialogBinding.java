/*
 * Binds the QR dialog layout to six references under a ConstraintLayout root: a MaterialButton, an
 * ImageView, a TextView and three views held only as plain View. Both inflate overloads create the
 * tree and delegate to bind, which resolves the children in field order and constructs the holder
 * only after every lookup succeeds. A missing child makes bind throw with the name of the first
 * absent resource.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentQrDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; qrBackgroundPrimary and
   * qrBackgroundSecondary are held the same way.
   */
  @NonNull
  public final View grabber;

  @NonNull
  public final View qrBackgroundPrimary;

  @NonNull
  public final View qrBackgroundSecondary;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentQrDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull View grabber, @NonNull View qrBackgroundPrimary,
      @NonNull View qrBackgroundSecondary, @NonNull ImageView qrImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.grabber = grabber;
    this.qrBackgroundPrimary = qrBackgroundPrimary;
    this.qrBackgroundSecondary = qrBackgroundSecondary;
    this.qrImage = qrImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the result; attachment, if
    // requested, happens through addView with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // MaterialButton throws ClassCastException here instead of breaking out.
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }

      id = R.id.qrBackgroundPrimary;
      View qrBackgroundPrimary = ViewBindings.findChildViewById(rootView, id);
      if (qrBackgroundPrimary == null) {
        break missingId;
      }

      id = R.id.qrBackgroundSecondary;
      View qrBackgroundSecondary = ViewBindings.findChildViewById(rootView, id);
      if (qrBackgroundSecondary == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentQrDialogBinding((ConstraintLayout) rootView, action, grabber,
          qrBackgroundPrimary, qrBackgroundSecondary, qrImage, title);
    }
    // With grabber missing, action has already passed, id holds grabber's id, and the message ends
    // in id/grabber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
