/*
 * Inflates or wraps the card-detail layout, whose root is a ConstraintLayout, and exposes its nine
 * named children as typed, non-null fields. Both inflate overloads inflate
 * R.layout.fragment_card_detail and pass the result to bind. bind finds each child by ID in a
 * fixed order and returns a binding only when all of them are present. A missing child makes it
 * throw, naming the first absent ID.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Gives typed, final references to the card-detail views; an instance exists only after every
 * child has been found.
 */
public final class FragmentCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceCard;

  @NonNull
  public final AppCompatImageButton btnBackDetailCard;

  /**
   * Typed as LinearLayout, not a button, so the view under R.id.btnMoreDetails must be a
   * LinearLayout. The assignment in bind fails otherwise.
   */
  @NonNull
  public final LinearLayout btnMoreDetails;

  @NonNull
  public final ImageView coffeePercentCardDetail;

  /**
   * Filled from R.id.cumulative_card; the field name is the camel-cased form of that snake_case
   * ID.
   */
  @NonNull
  public final MaterialCardView cumulativeCard;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, found by ID like any other child
   * and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout headerDetailCard;

  @NonNull
  public final TextView percentCard;

  @NonNull
  public final CircularProgressIndicator progressCardDetail;

  @NonNull
  public final TextView statusCard;

  /**
   * Private, so only bind builds instances, after each view has been checked for null.
   */
  private FragmentCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceCard, @NonNull AppCompatImageButton btnBackDetailCard,
      @NonNull LinearLayout btnMoreDetails, @NonNull ImageView coffeePercentCardDetail,
      @NonNull MaterialCardView cumulativeCard, @NonNull ConstraintLayout headerDetailCard,
      @NonNull TextView percentCard, @NonNull CircularProgressIndicator progressCardDetail,
      @NonNull TextView statusCard) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.btnBackDetailCard = btnBackDetailCard;
    this.btnMoreDetails = btnMoreDetails;
    this.coffeePercentCardDetail = coffeePercentCardDetail;
    this.cumulativeCard = cumulativeCard;
    this.headerDetailCard = headerDetailCard;
    this.percentCard = percentCard;
    this.progressCardDetail = progressCardDetail;
    this.statusCard = statusCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always the layout root. Attaching is a
    // separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // If balanceCard is found but btnBackDetailCard is not, the break runs with id equal to
    // R.id.btnBackDetailCard. That ID, not balanceCard's, goes into the exception.
    missingId: {
      id = R.id.balanceCard;
      TextView balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.btnBackDetailCard;
      AppCompatImageButton btnBackDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDetailCard == null) {
        break missingId;
      }

      id = R.id.btnMoreDetails;
      LinearLayout btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.coffeePercentCardDetail;
      ImageView coffeePercentCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (coffeePercentCardDetail == null) {
        break missingId;
      }

      id = R.id.cumulative_card;
      MaterialCardView cumulativeCard = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeCard == null) {
        break missingId;
      }

      id = R.id.headerDetailCard;
      ConstraintLayout headerDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailCard == null) {
        break missingId;
      }

      id = R.id.percentCard;
      TextView percentCard = ViewBindings.findChildViewById(rootView, id);
      if (percentCard == null) {
        break missingId;
      }

      id = R.id.progressCardDetail;
      CircularProgressIndicator progressCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressCardDetail == null) {
        break missingId;
      }

      id = R.id.statusCard;
      TextView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentCardDetailBinding((ConstraintLayout) rootView, balanceCard,
          btnBackDetailCard, btnMoreDetails, coffeePercentCardDetail, cumulativeCard,
          headerDetailCard, percentCard, progressCardDetail, statusCard);
    }
    // The message carries the full resource name, e.g. "com.dorlatro.android:id/statusCard".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
