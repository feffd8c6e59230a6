/*
 * Binds the dialog_profile_delete layout: a CardView root with two MaterialButtons, btnNegative
 * and btnPositive. inflate builds the views and passes them to bind, which finds both buttons by
 * id and throws naming the first missing one, so a returned binding always holds both.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

public final class DialogProfileDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  private DialogProfileDeleteBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_profile_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btnNegative is checked before btnPositive, so when both are missing only btnNegative appears
    // in the message.
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with a different top view fails here with
      // ClassCastException.
      return new DialogProfileDeleteBinding((CardView) rootView, btnNegative, btnPositive);
    }
    // getResourceName turns the failed id into readable package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
