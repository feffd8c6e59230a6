/*
 * Collects the nine required views of the layout_bottom_sheet_map_coupons layout under a
 * ConstraintLayout root: title, address and working-hours labels, a coupons RecyclerView with its
 * empty-state message and loading spinner, two action buttons, and a grabber view. The inflate
 * overloads build the tree and pass it to bind, and bind can also adopt a tree inflated elsewhere.
 * bind resolves the views in a fixed order and either returns an instance holding all nine or
 * throws, naming the first id it could not find. The fields are final, so one binding stays tied
 * to one view tree.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomSheetMapCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabel;

  /**
   * Only the list view is bound here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView coupons;

  @NonNull
  public final TextView emptyMessage;

  /**
   * This field is declared as plain View, so bind accepts a view of any class under the grabber
   * id.
   */
  @NonNull
  public final View grabber;

  @NonNull
  public final MaterialButton howToUseCouponsAction;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton reserveAction;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workingHoursLabel;

  private LayoutBottomSheetMapCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabel, @NonNull RecyclerView coupons, @NonNull TextView emptyMessage,
      @NonNull View grabber, @NonNull MaterialButton howToUseCouponsAction,
      @NonNull ProgressBar loading, @NonNull MaterialButton reserveAction, @NonNull TextView title,
      @NonNull TextView workingHoursLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.coupons = coupons;
    this.emptyMessage = emptyMessage;
    this.grabber = grabber;
    this.howToUseCouponsAction = howToUseCouponsAction;
    this.loading = loading;
    this.reserveAction = reserveAction;
    this.title = title;
    this.workingHoursLabel = workingHoursLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetMapCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no container and no layout params
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetMapCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens in the next step, when
    // requested.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_map_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetMapCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run in this order and stop at the first miss. A tree lacking both
    // emptyMessage and loading reports only emptyMessage, because the break at the third lookup
    // skips grabber, howToUseCouponsAction, loading and the rest. Reordering the lookups changes
    // which id is reported, not whether bind fails.
    missingId: {
      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.coupons;
      RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }

      id = R.id.howToUseCouponsAction;
      // Both action buttons must be MaterialButton instances in the layout; a plain button under
      // either id makes this assignment throw ClassCastException.
      MaterialButton howToUseCouponsAction = ViewBindings.findChildViewById(rootView, id);
      if (howToUseCouponsAction == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reserveAction;
      MaterialButton reserveAction = ViewBindings.findChildViewById(rootView, id);
      if (reserveAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workingHoursLabel;
      TextView workingHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found; a
      // different root class throws ClassCastException.
      return new LayoutBottomSheetMapCouponsBinding((ConstraintLayout) rootView, addressLabel,
          coupons, emptyMessage, grabber, howToUseCouponsAction, loading, reserveAction, title,
          workingHoursLabel);
    }
    // id still holds the failing lookup's id because each assignment comes just before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
