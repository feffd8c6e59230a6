/*
 * Wraps the map-with-coupons screen, whose root is a CoordinatorLayout, and gives typed access to
 * its progress bar, its map view and two included sub-layouts. Callers can inflate the layout,
 * which then hands the new root to bind, or they can call bind directly on a view tree inflated
 * elsewhere. bind finds every required child before the constructor runs, so a finished instance
 * never holds a null field. The included bottom sheet and toolbar are wrapped in their own binding
 * objects, each built from that included view's root.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentMapCouponsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MapView map;

  @NonNull
  public final LayoutBottomSheetMapCouponsBinding sheetCoupons;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentMapCouponsBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar loading,
      @NonNull MapView map, @NonNull LayoutBottomSheetMapCouponsBinding sheetCoupons,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.map = map;
    this.sheetCoupons = sheetCoupons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params and the explicit addView below does the attaching. A null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.sheet_coupons;
      View sheetCoupons = ViewBindings.findChildViewById(rootView, id);
      if (sheetCoupons == null) {
        break missingId;
      }
      // Binding the included layout runs that layout's own bind. A view missing inside the bottom
      // sheet therefore fails there, before the toolbar lookup is reached.
      LayoutBottomSheetMapCouponsBinding binding_sheetCoupons = LayoutBottomSheetMapCouponsBinding.bind(sheetCoupons);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast assumes the root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, and only after all lookups have succeeded.
      return new FragmentMapCouponsBinding((CoordinatorLayout) rootView, loading, map,
          binding_sheetCoupons, binding_toolbar);
    }
    // Turns the id into its full resource name for the message. For example, if loading is found
    // but map is not, id still holds R.id.map and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
