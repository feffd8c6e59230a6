/*
 * Binds the dialog_free_coffee layout: a CardView root holding a MaterialButton btnFreeDismiss and
 * a TextView tvCoffeeCode. inflate builds the view tree and passes it to bind, which finds both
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

public final class DialogFreeCoffeeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnFreeDismiss;

  @NonNull
  public final TextView tvCoffeeCode;

  private DialogFreeCoffeeBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnFreeDismiss, @NonNull TextView tvCoffeeCode) {
    this.rootView = rootView;
    this.btnFreeDismiss = btnFreeDismiss;
    this.tvCoffeeCode = tvCoffeeCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation; attachToParent true needs a non-null
    // parent because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_free_coffee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeCoffeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnFreeDismiss is checked first, so when both views are missing the message names it
      // rather than tvCoffeeCode.
      id = R.id.btnFreeDismiss;
      MaterialButton btnFreeDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeDismiss == null) {
        break missingId;
      }

      id = R.id.tvCoffeeCode;
      TextView tvCoffeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCoffeeCode == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's top view has
      // another type.
      return new DialogFreeCoffeeBinding((CardView) rootView, btnFreeDismiss, tvCoffeeCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
