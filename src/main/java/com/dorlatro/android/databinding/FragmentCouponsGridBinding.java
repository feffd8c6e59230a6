/*
 * Inflates or wraps the coupon-grid layout and exposes its list, progress bar and included toolbar
 * as typed, non-null fields. Both inflate overloads inflate R.layout.fragment_coupons_grid and
 * pass the root to bind. bind looks up the three IDs in order, wraps the toolbar in its own
 * binding, and throws, naming the first missing ID, instead of returning a partial result.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

/**
 * Final references to the grid views; an instance exists only when all three children were found.
 */
public final class FragmentCouponsGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView coupons;

  @NonNull
  public final ProgressBar loading;

  /**
   * A nested binding for the included toolbar layout, not a view; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentCouponsGridBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView coupons,
      @NonNull ProgressBar loading, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.coupons = coupons;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, provides layout params only; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupons_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // If coupons and loading are found but R.id.toolbar is not, the break leaves id at
    // R.id.toolbar and the message names the toolbar.
    missingId: {
      id = R.id.coupons;
      RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding only after it and the two earlier children have
      // been found.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast assumes the layout's top view is a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentCouponsGridBinding((FrameLayout) rootView, coupons, loading,
          binding_toolbar);
    }
    // Converts the failing int ID into its full resource name, for example
    // "com.dorlatro.android:id/loading", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
