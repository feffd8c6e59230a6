/*
 * Inflates or wraps the all-coupons layout and exposes its eleven named children as typed,
 * non-null fields. Callers use either inflate overload, which inflates
 * R.layout.fragment_all_coupons and hands the result to bind, or they call bind directly on a view
 * they already have. bind finds each child by ID in a fixed order and builds the instance only
 * when every one is present. If any child is missing, it throws instead of returning a partial
 * binding. Once built, the binding never changes; every field is final.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the layout's views, so callers never repeat findViewById lookups; an
 * instance always has all eleven children set.
 */
public final class FragmentAllCouponsBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, kept as a FrameLayout so getRoot can return it without a cast;
   * it is the layout's top view, not a child looked up by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView coupons;

  @NonNull
  public final TextView couponsTitle;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView locationNotAvailableMessage;

  @NonNull
  public final RecyclerView places;

  @NonNull
  public final TextView placesTitle;

  @NonNull
  public final Button requestLocationAction;

  @NonNull
  public final MaterialButton showAllCoupons;

  @NonNull
  public final MaterialButton showAllPlaces;

  /**
   * Filled from R.id.swipe_to_refresh; the field name is the camel-cased form of that ID, so
   * renaming the ID in the layout changes this lookup too.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentAllCouponsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView coupons,
      @NonNull TextView couponsTitle, @NonNull LayoutEmptyBinding emptyView,
      @NonNull ProgressBar loading, @NonNull TextView locationNotAvailableMessage,
      @NonNull RecyclerView places, @NonNull TextView placesTitle,
      @NonNull Button requestLocationAction, @NonNull MaterialButton showAllCoupons,
      @NonNull MaterialButton showAllPlaces, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.coupons = coupons;
    this.couponsTitle = couponsTitle;
    this.emptyView = emptyView;
    this.loading = loading;
    this.locationNotAvailableMessage = locationNotAvailableMessage;
    this.places = places;
    this.placesTitle = placesTitle;
    this.requestLocationAction = requestLocationAction;
    this.showAllCoupons = showAllCoupons;
    this.showAllPlaces = showAllPlaces;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the returned
    // view is the layout root, not the parent; attaching happens below. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_all_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCouponsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Each failed lookup breaks out of this block and skips the return. id still holds the ID just
    // tried, so the code after the block names exactly that view.
    missingId: {
      id = R.id.coupons;
      RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.couponsTitle;
      TextView couponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponsTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding as soon as its root is found, before the
      // later children are looked up.
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.locationNotAvailableMessage;
      TextView locationNotAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (locationNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.places;
      RecyclerView places = ViewBindings.findChildViewById(rootView, id);
      if (places == null) {
        break missingId;
      }

      id = R.id.placesTitle;
      TextView placesTitle = ViewBindings.findChildViewById(rootView, id);
      if (placesTitle == null) {
        break missingId;
      }

      id = R.id.requestLocationAction;
      Button requestLocationAction = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationAction == null) {
        break missingId;
      }

      id = R.id.showAllCoupons;
      MaterialButton showAllCoupons = ViewBindings.findChildViewById(rootView, id);
      if (showAllCoupons == null) {
        break missingId;
      }

      id = R.id.showAllPlaces;
      MaterialButton showAllPlaces = ViewBindings.findChildViewById(rootView, id);
      if (showAllPlaces == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other root type throws
      // ClassCastException here even if every child was found.
      return new FragmentAllCouponsBinding((FrameLayout) rootView, coupons, couponsTitle,
          binding_emptyView, loading, locationNotAvailableMessage, places, placesTitle,
          requestLocationAction, showAllCoupons, showAllPlaces, swipeToRefresh);
    }
    // getResourceName returns the full name, e.g. "com.dorlatro.android:id/coupons". Only the
    // first missing ID in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
