/*
 * Holds typed references to the twelve named views of a coupon list screen whose root is a
 * FrameLayout. These include a RecyclerView, a progress bar, two MaterialButtons, six text views,
 * a ConstraintLayout and a plain View. bind resolves each id below the root in turn and returns an
 * instance only if all twelve are present, so a finished object has no null fields. The inflate
 * overloads create the layout and then hand its root to bind.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentMyCouponsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView bookExpiredMessage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView coupons;

  /**
   * Declared only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final MaterialButton howToUse;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton showQr;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final TextView workingHoursLabel;

  /**
   * The constructor is private, so only bind creates instances, and it passes arguments only after
   * each lookup has succeeded.
   */
  private FragmentMyCouponsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressLabel, @NonNull TextView bookExpiredMessage,
      @NonNull ConstraintLayout container, @NonNull RecyclerView coupons, @NonNull View divider,
      @NonNull TextView emptySubtitle, @NonNull TextView emptyTitle,
      @NonNull MaterialButton howToUse, @NonNull ProgressBar loading,
      @NonNull MaterialButton showQr, @NonNull TextView timerLabel,
      @NonNull TextView workingHoursLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.bookExpiredMessage = bookExpiredMessage;
    this.container = container;
    this.coupons = coupons;
    this.divider = divider;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.howToUse = howToUse;
    this.loading = loading;
    this.showQr = showQr;
    this.timerLabel = timerLabel;
    this.workingHoursLabel = workingHoursLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params. Attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // All twelve lookups run in field order, and the first null ends the block. A layout missing
    // both emptyTitle and timerLabel reports only emptyTitle.
    missingId: {
      id = R.id.addressLabel;
      // The generic lookup result is cast to the declared type on assignment. If the layout holds
      // a different view class under this id, a ClassCastException is thrown instead of the
      // missing-view exception.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.bookExpiredMessage;
      TextView bookExpiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookExpiredMessage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coupons;
      RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.howToUse;
      MaterialButton howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      // R.id constants are keyed by name across the app, so this uses the same constant as the
      // map-coupons layout's loading view, though each lookup searches only its own root.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.showQr;
      MaterialButton showQr = ViewBindings.findChildViewById(rootView, id);
      if (showQr == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.workingHoursLabel;
      TextView workingHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass. Any other root type throws
      // ClassCastException after all twelve lookups have passed.
      return new FragmentMyCouponsBinding((FrameLayout) rootView, addressLabel, bookExpiredMessage,
          container, coupons, divider, emptySubtitle, emptyTitle, howToUse, loading, showQr,
          timerLabel, workingHoursLabel);
    }
    // For example, if the first eleven views are found but workingHoursLabel is not, id holds
    // R.id.workingHoursLabel and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
