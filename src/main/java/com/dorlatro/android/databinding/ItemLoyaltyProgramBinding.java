/*
 * Binds the item_loyalty_program layout, a MaterialCardView root carrying three TextViews for
 * cashback, description and status. bind looks up the texts by id, takes the card itself as
 * itemLoyaltyProgram between the second and third lookups, and throws naming the first text it
 * could not find.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemLoyaltyProgramBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cashBackLoyaltyProgram;

  @NonNull
  public final TextView descLoyaltyProgram;

  /**
   * Same object as rootView; it is not searched for by id.
   */
  @NonNull
  public final MaterialCardView itemLoyaltyProgram;

  @NonNull
  public final TextView statusLoyaltyProgram;

  private ItemLoyaltyProgramBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cashBackLoyaltyProgram, @NonNull TextView descLoyaltyProgram,
      @NonNull MaterialCardView itemLoyaltyProgram, @NonNull TextView statusLoyaltyProgram) {
    this.rootView = rootView;
    this.cashBackLoyaltyProgram = cashBackLoyaltyProgram;
    this.descLoyaltyProgram = descLoyaltyProgram;
    this.itemLoyaltyProgram = itemLoyaltyProgram;
    this.statusLoyaltyProgram = statusLoyaltyProgram;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so this overload never touches a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false keeps layout params from the parent;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_loyalty_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyProgramBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cashBackLoyaltyProgram;
      TextView cashBackLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (cashBackLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.descLoyaltyProgram;
      TextView descLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (descLoyaltyProgram == null) {
        break missingId;
      }

      // This cast runs only if the first two texts were found; a non-card root then throws
      // ClassCastException, with id still holding descLoyaltyProgram but never read.
      MaterialCardView itemLoyaltyProgram = (MaterialCardView) rootView;

      id = R.id.statusLoyaltyProgram;
      TextView statusLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (statusLoyaltyProgram == null) {
        break missingId;
      }

      return new ItemLoyaltyProgramBinding((MaterialCardView) rootView, cashBackLoyaltyProgram,
          descLoyaltyProgram, itemLoyaltyProgram, statusLoyaltyProgram);
    }
    // With statusLoyaltyProgram absent, the message ends in the qualified name of that id, one
    // ending in id/statusLoyaltyProgram.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
