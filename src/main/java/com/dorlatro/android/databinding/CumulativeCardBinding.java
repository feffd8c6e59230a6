/*
 * Binds the cumulative_card layout: a MaterialCardView holding a balance text, a LinearLayout used
 * as the debit-points button, a QR image and a status text. inflate creates the view tree and
 * passes it to bind, which looks up each child by id and throws a NullPointerException naming the
 * first one missing. The resulting binding exposes the children as public fields.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;

public final class CumulativeCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView balanceCard;

  @NonNull
  public final LinearLayout debitPointsButton;

  @NonNull
  public final ImageView qrCodeCard;

  /**
   * The same object as rootView, exposed publicly as a MaterialCardView; getRoot returns this same
   * view.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView statusCard;

  private CumulativeCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView balanceCard, @NonNull LinearLayout debitPointsButton,
      @NonNull ImageView qrCodeCard, @NonNull MaterialCardView root, @NonNull TextView statusCard) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.debitPointsButton = debitPointsButton;
    this.qrCodeCard = qrCodeCard;
    this.root = root;
    this.statusCard = statusCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CumulativeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CumulativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.cumulative_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CumulativeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order balanceCard, debit_points_button, qrCodeCard, statusCard, so if
    // several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.balanceCard;
      TextView balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.debit_points_button;
      LinearLayout debitPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (debitPointsButton == null) {
        break missingId;
      }

      id = R.id.qrCodeCard;
      ImageView qrCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCard == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if the layout's top view is
      // not a MaterialCardView.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.statusCard;
      TextView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      return new CumulativeCardBinding((MaterialCardView) rootView, balanceCard, debitPointsButton,
          qrCodeCard, root, statusCard);
    }
    // getResourceName turns the stored numeric id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
