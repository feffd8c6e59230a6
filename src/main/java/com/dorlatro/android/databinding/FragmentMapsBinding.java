/*
 * Gives typed access to the seven named views of a map screen with a header: an image button, two
 * ConstraintLayouts, three text views and a map view. bind looks up all seven below the root in a
 * fixed order and only then builds the object, so every public field is non-null once an instance
 * exists. The inflate overloads create the layout with LayoutInflater and delegate to bind, which
 * is also the entry point for a view tree inflated by other means.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBckMaps;

  @NonNull
  public final ConstraintLayout headerMaps;

  @NonNull
  public final TextView mapBreakTime;

  @NonNull
  public final TextView mapStreet;

  @NonNull
  public final TextView mapWorkTime;

  @NonNull
  public final ConstraintLayout persistantMap;

  @NonNull
  public final MapView yandexMapView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for presence.
   */
  private FragmentMapsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnBckMaps, @NonNull ConstraintLayout headerMaps,
      @NonNull TextView mapBreakTime, @NonNull TextView mapStreet, @NonNull TextView mapWorkTime,
      @NonNull ConstraintLayout persistantMap, @NonNull MapView yandexMapView) {
    this.rootView = rootView;
    this.btnBckMaps = btnBckMaps;
    this.headerMaps = headerMaps;
    this.mapBreakTime = mapBreakTime;
    this.mapStreet = mapStreet;
    this.mapWorkTime = mapWorkTime;
    this.persistantMap = persistantMap;
    this.yandexMapView = yandexMapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params because attachToRoot is false. Attaching
    // happens through addView, which throws a NullPointerException if parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, and the first failure skips the rest. Only one missing id is
    // ever reported, even when several views are absent.
    missingId: {
      id = R.id.btnBckMaps;
      // findChildViewById searches the root's children and their descendants, so these views may
      // sit at any depth below the root, but never be the root itself.
      AppCompatImageButton btnBckMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnBckMaps == null) {
        break missingId;
      }

      id = R.id.headerMaps;
      ConstraintLayout headerMaps = ViewBindings.findChildViewById(rootView, id);
      if (headerMaps == null) {
        break missingId;
      }

      id = R.id.mapBreakTime;
      TextView mapBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (mapBreakTime == null) {
        break missingId;
      }

      id = R.id.mapStreet;
      TextView mapStreet = ViewBindings.findChildViewById(rootView, id);
      if (mapStreet == null) {
        break missingId;
      }

      id = R.id.mapWorkTime;
      TextView mapWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (mapWorkTime == null) {
        break missingId;
      }

      id = R.id.persistantMap;
      ConstraintLayout persistantMap = ViewBindings.findChildViewById(rootView, id);
      if (persistantMap == null) {
        break missingId;
      }

      id = R.id.yandexMapView;
      MapView yandexMapView = ViewBindings.findChildViewById(rootView, id);
      if (yandexMapView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other type throws ClassCastException here rather
      // than the missing-view exception.
      return new FragmentMapsBinding((CoordinatorLayout) rootView, btnBckMaps, headerMaps,
          mapBreakTime, mapStreet, mapWorkTime, persistantMap, yandexMapView);
    }
    // If, say, the first six views are found but yandexMapView is not, id still holds
    // R.id.yandexMapView and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
