/*
 * Inflates or wraps the category layout and exposes its back button, list and tab row as typed,
 * non-null fields. The inflate overloads inflate R.layout.fragment_category and delegate to bind.
 * bind checks the three IDs in order and either returns a full binding or throws, naming the first
 * ID it could not find.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed, final references to the three category views plus the ConstraintLayout root.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBackCategory;

  @NonNull
  public final RecyclerView recycleCategory;

  @NonNull
  public final TabLayout tabsCategory;

  /**
   * Private, so instances come only from bind once all three children are confirmed.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBackCategory, @NonNull RecyclerView recycleCategory,
      @NonNull TabLayout tabsCategory) {
    this.rootView = rootView;
    this.btnBackCategory = btnBackCategory;
    this.recycleCategory = recycleCategory;
    this.tabsCategory = tabsCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below only when requested, and it
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // For example, if only R.id.tabsCategory is absent, the first two lookups succeed, the third
    // breaks out, and the message names tabsCategory.
    missingId: {
      id = R.id.btnBackCategory;
      AppCompatImageButton btnBackCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCategory == null) {
        break missingId;
      }

      id = R.id.recycleCategory;
      RecyclerView recycleCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleCategory == null) {
        break missingId;
      }

      id = R.id.tabsCategory;
      TabLayout tabsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabsCategory == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top view is a ConstraintLayout; otherwise this
      // throws ClassCastException.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, btnBackCategory,
          recycleCategory, tabsCategory);
    }
    // Turns the int ID back into its full resource name, for example
    // "com.dorlatro.android:id/tabsCategory", so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
