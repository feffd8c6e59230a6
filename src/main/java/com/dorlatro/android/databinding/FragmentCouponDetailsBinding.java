/*
 * Inflates or wraps the coupon-details layout and exposes its twenty named children as typed,
 * non-null fields. Those children include two ConstraintLayout Group helpers, a Barrier, and a
 * nested binding for the included toolbar. Both inflate overloads inflate
 * R.layout.fragment_coupon_details and hand the view to bind. bind finds every child by ID in a
 * fixed order, binds the toolbar last, and builds the instance only when all are present. If any
 * child is missing, it throws, naming the first absent ID.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Final references to the coupon-details views. An instance always holds all twenty children, with
 * the toolbar given as its own binding rather than a view.
 */
public final class FragmentCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton allowGeo;

  @NonNull
  public final TextView compositionLabel;

  @NonNull
  public final TextView compositionValue;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final MaterialButton howToUse;

  @NonNull
  public final MaterialButton howToUse2;

  @NonNull
  public final ImageView image;

  /**
   * A ConstraintLayout Barrier is a helper that takes no space on screen. bind still requires it
   * under R.id.mainContentBarrier like any visible view.
   */
  @NonNull
  public final Barrier mainContentBarrier;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newPrice;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so
   * callers can show or hide a set of views through this one field.
   */
  @NonNull
  public final Group noGeoGroup;

  @NonNull
  public final TextView noPermissionLabel;

  @NonNull
  public final TextView nutritionLabel;

  @NonNull
  public final TextView nutritionValue;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final RecyclerView places;

  /**
   * A second Group, separate from noGeoGroup. Each one controls only the views that the layout
   * assigns to it.
   */
  @NonNull
  public final Group placesGroup;

  @NonNull
  public final TextView placesLabel;

  @NonNull
  public final MaterialButton showAllPlaces;

  /**
   * The binding of the included toolbar layout, built in bind from the view found under
   * R.id.toolbar; its inner views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private, so every instance comes from bind with all twenty-one arguments already checked for
   * null.
   */
  private FragmentCouponDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton allowGeo, @NonNull TextView compositionLabel,
      @NonNull TextView compositionValue, @NonNull TextView expirationDate,
      @NonNull MaterialButton howToUse, @NonNull MaterialButton howToUse2, @NonNull ImageView image,
      @NonNull Barrier mainContentBarrier, @NonNull TextView name, @NonNull TextView newPrice,
      @NonNull Group noGeoGroup, @NonNull TextView noPermissionLabel,
      @NonNull TextView nutritionLabel, @NonNull TextView nutritionValue,
      @NonNull TextView oldPrice, @NonNull RecyclerView places, @NonNull Group placesGroup,
      @NonNull TextView placesLabel, @NonNull MaterialButton showAllPlaces,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allowGeo = allowGeo;
    this.compositionLabel = compositionLabel;
    this.compositionValue = compositionValue;
    this.expirationDate = expirationDate;
    this.howToUse = howToUse;
    this.howToUse2 = howToUse2;
    this.image = image;
    this.mainContentBarrier = mainContentBarrier;
    this.name = name;
    this.newPrice = newPrice;
    this.noGeoGroup = noGeoGroup;
    this.noPermissionLabel = noPermissionLabel;
    this.nutritionLabel = nutritionLabel;
    this.nutritionValue = nutritionValue;
    this.oldPrice = oldPrice;
    this.places = places;
    this.placesGroup = placesGroup;
    this.placesLabel = placesLabel;
    this.showAllPlaces = showAllPlaces;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent only provides
    // layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The block runs twenty lookups. With allowGeo and compositionLabel found but compositionValue
    // absent, the break leaves id at R.id.compositionValue, and no later child is searched.
    missingId: {
      id = R.id.allowGeo;
      MaterialButton allowGeo = ViewBindings.findChildViewById(rootView, id);
      if (allowGeo == null) {
        break missingId;
      }

      id = R.id.compositionLabel;
      TextView compositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (compositionLabel == null) {
        break missingId;
      }

      id = R.id.compositionValue;
      TextView compositionValue = ViewBindings.findChildViewById(rootView, id);
      if (compositionValue == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.howToUse;
      MaterialButton howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.howToUse2;
      MaterialButton howToUse2 = ViewBindings.findChildViewById(rootView, id);
      if (howToUse2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainContentBarrier;
      // A Barrier has no drawing of its own, but its absence here fails bind just as a missing
      // TextView would.
      Barrier mainContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainContentBarrier == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.noGeoGroup;
      // Groups are looked up by ID like ordinary views; removing one from the layout makes bind
      // throw.
      Group noGeoGroup = ViewBindings.findChildViewById(rootView, id);
      if (noGeoGroup == null) {
        break missingId;
      }

      id = R.id.noPermissionLabel;
      TextView noPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLabel == null) {
        break missingId;
      }

      id = R.id.nutritionLabel;
      TextView nutritionLabel = ViewBindings.findChildViewById(rootView, id);
      if (nutritionLabel == null) {
        break missingId;
      }

      id = R.id.nutritionValue;
      TextView nutritionValue = ViewBindings.findChildViewById(rootView, id);
      if (nutritionValue == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.places;
      RecyclerView places = ViewBindings.findChildViewById(rootView, id);
      if (places == null) {
        break missingId;
      }

      id = R.id.placesGroup;
      Group placesGroup = ViewBindings.findChildViewById(rootView, id);
      if (placesGroup == null) {
        break missingId;
      }

      id = R.id.placesLabel;
      TextView placesLabel = ViewBindings.findChildViewById(rootView, id);
      if (placesLabel == null) {
        break missingId;
      }

      id = R.id.showAllPlaces;
      MaterialButton showAllPlaces = ViewBindings.findChildViewById(rootView, id);
      if (showAllPlaces == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the included layout's root type is handled by
      // LayoutToolbarBinding.bind rather than here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after all nineteen earlier children are found, so it is the last
      // step before the instance is built.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the layout's top view to be a FrameLayout; any other root throws
      // ClassCastException even after every lookup succeeds.
      return new FragmentCouponDetailsBinding((FrameLayout) rootView, allowGeo, compositionLabel,
          compositionValue, expirationDate, howToUse, howToUse2, image, mainContentBarrier, name,
          newPrice, noGeoGroup, noPermissionLabel, nutritionLabel, nutritionValue, oldPrice, places,
          placesGroup, placesLabel, showAllPlaces, binding_toolbar);
    }
    // The message carries the full resource name, e.g. "com.dorlatro.android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind or inflate get a NullPointerException rather than a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
