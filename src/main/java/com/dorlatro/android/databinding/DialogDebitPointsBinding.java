/*
 * Binds the dialog_debit_points layout: a CardView root holding a MaterialButton btnPointsDismiss
 * and a TextView tvPointsCode. inflate builds the view tree and hands it to bind, which finds both
 * children by id and throws naming the first missing one, so a returned binding always has both
 * fields non-null.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDebitPointsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnPointsDismiss;

  @NonNull
  public final TextView tvPointsCode;

  private DialogDebitPointsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnPointsDismiss, @NonNull TextView tvPointsCode) {
    this.rootView = rootView;
    this.btnPointsDismiss = btnPointsDismiss;
    this.tvPointsCode = tvPointsCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebitPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebitPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_debit_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebitPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is looked up before the text, so if both are absent the error names
      // btnPointsDismiss.
      id = R.id.btnPointsDismiss;
      MaterialButton btnPointsDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnPointsDismiss == null) {
        break missingId;
      }

      id = R.id.tvPointsCode;
      TextView tvPointsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsCode == null) {
        break missingId;
      }

      // The root is cast to CardView, which throws ClassCastException if the layout's top view is
      // another type.
      return new DialogDebitPointsBinding((CardView) rootView, btnPointsDismiss, tvPointsCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
