/*
 * Holds the two tab texts of the view_segmented_tab merge layout. A merge layout has no root view,
 * so inflate adds its children straight into the given parent and binds against that parent. bind
 * finds firstTabText, then secondTabText, and throws naming the first one missing.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

/**
 * Binding for view_segmented_tab, a merge layout holding the two tab texts of SegmentedTabView.
 * Its root is the parent the layout was merged into.
 */
public final class ViewSegmentedTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView secondTabText;

  private ViewSegmentedTabBinding(@NonNull View rootView, @NonNull TextView firstTabText,
      @NonNull TextView secondTabText) {
    this.rootView = rootView;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout has no root of its own, so it is always inflated straight into parent.
   */
  @NonNull
  public static ViewSegmentedTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A Java caller can ignore @NonNull, so this check fails early with the message "parent",
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires. Its children
    // become parent's own children, and bind searches among them.
    inflater.inflate(R.layout.view_segmented_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSegmentedTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstTabText;
      TextView firstTabText = ViewBindings.findChildViewById(rootView, id);
      if (firstTabText == null) {
        break missingId;
      }

      id = R.id.secondTabText;
      TextView secondTabText = ViewBindings.findChildViewById(rootView, id);
      if (secondTabText == null) {
        break missingId;
      }

      // The root is not cast, so any View works as the container the layout was merged into.
      return new ViewSegmentedTabBinding(rootView, firstTabText, secondTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
