/*
 * Binds the fragment_loyalty_program layout, exposing a description text, back and info image
 * buttons, a grabber image, two ConstraintLayouts and a RecyclerView under a CoordinatorLayout
 * root. inflate builds the view tree and forwards it to bind, while bind also accepts a tree from
 * elsewhere. bind looks up the seven children one after another and only calls the private
 * constructor when all were found. It throws a NullPointerException naming the first missing id
 * otherwise. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

public final class FragmentLoyaltyProgramBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bodyLoyalityDesc;

  @NonNull
  public final AppCompatImageButton btnBackLoyaltyProgram;

  @NonNull
  public final AppCompatImageButton btnInfoLoyaltyProgram;

  @NonNull
  public final ImageView grabberLoyality;

  /**
   * A child ConstraintLayout found by id, separate from the CoordinatorLayout root.
   */
  @NonNull
  public final ConstraintLayout headerLoyaltyProgram;

  /**
   * A second ConstraintLayout child with its own id. It is a different view from
   * headerLoyaltyProgram even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout persistantLoyalty;

  @NonNull
  public final RecyclerView recycleLoyaltyProgram;

  /**
   * The two AppCompatImageButton parameters and the two ConstraintLayout parameters share types.
   * The argument order in bind is therefore the only thing keeping each view in its own field.
   */
  private FragmentLoyaltyProgramBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bodyLoyalityDesc, @NonNull AppCompatImageButton btnBackLoyaltyProgram,
      @NonNull AppCompatImageButton btnInfoLoyaltyProgram, @NonNull ImageView grabberLoyality,
      @NonNull ConstraintLayout headerLoyaltyProgram, @NonNull ConstraintLayout persistantLoyalty,
      @NonNull RecyclerView recycleLoyaltyProgram) {
    this.rootView = rootView;
    this.bodyLoyalityDesc = bodyLoyalityDesc;
    this.btnBackLoyaltyProgram = btnBackLoyaltyProgram;
    this.btnInfoLoyaltyProgram = btnInfoLoyaltyProgram;
    this.grabberLoyality = grabberLoyality;
    this.headerLoyaltyProgram = headerLoyaltyProgram;
    this.persistantLoyalty = persistantLoyalty;
    this.recycleLoyaltyProgram = recycleLoyaltyProgram;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be computed, while attachToRoot false
    // keeps the inflater from adding it. The conditional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_loyalty_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the throw below. Because each id is
    // stored before its lookup, the thrown message always names the first view in this order that
    // was not found.
    missingId: {
      id = R.id.bodyLoyalityDesc;
      TextView bodyLoyalityDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyLoyalityDesc == null) {
        break missingId;
      }

      id = R.id.btnBackLoyaltyProgram;
      // The lookup returns whatever view has this id, so one that is not an AppCompatImageButton
      // fails the assignment with ClassCastException rather than reporting a missing view.
      AppCompatImageButton btnBackLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.btnInfoLoyaltyProgram;
      AppCompatImageButton btnInfoLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.grabberLoyality;
      ImageView grabberLoyality = ViewBindings.findChildViewById(rootView, id);
      if (grabberLoyality == null) {
        break missingId;
      }

      id = R.id.headerLoyaltyProgram;
      ConstraintLayout headerLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (headerLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.persistantLoyalty;
      ConstraintLayout persistantLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (persistantLoyalty == null) {
        break missingId;
      }

      // Last lookup, so a missing RecyclerView is reported only when all six earlier children were
      // present. For example, with only this view absent, the message would end with
      // id/recycleLoyaltyProgram.
      id = R.id.recycleLoyaltyProgram;
      RecyclerView recycleLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (recycleLoyaltyProgram == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; a layout with any other root type would throw
      // ClassCastException here.
      return new FragmentLoyaltyProgramBinding((CoordinatorLayout) rootView, bodyLoyalityDesc,
          btnBackLoyaltyProgram, btnInfoLoyaltyProgram, grabberLoyality, headerLoyaltyProgram,
          persistantLoyalty, recycleLoyaltyProgram);
    }
    // getResourceName turns the stored numeric id into its package, type and entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
