/*
 * Wraps the fragment_coupons_tab layout so callers reach its SegmentedTabView, its included
 * toolbar and its ViewPager2 through typed fields instead of repeated id lookups. Callers either
 * call inflate, which builds the view tree and passes it to bind, or hand an existing tree to bind
 * directly. bind resolves every child before building the object and throws if any child is
 * absent. As a result, an instance only exists with all three children filled in.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlatro.android.R;
import com.dorlatro.android.uikit.SegmentedTabView;

public final class FragmentCouponsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentedTabView tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentCouponsTabBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedTabView tabLayout, @NonNull LayoutToolbarBinding toolbar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters resolve against it, while
    // attachToRoot stays false and attaching is done below. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupons_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves the first missing id in place.
    // For example, with tabLayout found but toolbar absent, id is R.id.toolbar and the message
    // ends with a resource name like ...id/toolbar.
    missingId: {
      id = R.id.tabLayout;
      SegmentedTabView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the found view is wrapped in its own binding rather
      // than kept as a raw View.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentCouponsTabBinding((FrameLayout) rootView, tabLayout, binding_toolbar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
