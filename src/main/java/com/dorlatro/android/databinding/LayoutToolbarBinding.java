/*
 * Holds typed references to the toolbar layout's root FrameLayout and its homeAction and title
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind finds the two
 * children by id and builds the binding, throwing if either one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

/**
 * Binding for layout_toolbar, the screen header included as @id/toolbar: a title and the
 * homeAction back button.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView homeAction;

  @NonNull
  public final TextView title;

  private LayoutToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView homeAction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.homeAction = homeAction;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so parent still supplies layout params, then
    // the root is added by hand. For that reason, attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first missing child decides the message.
    // A missing title, for example, ends the message with a resource name of the form
    // package:id/title.
    missingId: {
      id = R.id.homeAction;
      ImageView homeAction = ViewBindings.findChildViewById(rootView, id);
      if (homeAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; a root of any other type throws
      // ClassCastException.
      return new LayoutToolbarBinding((FrameLayout) rootView, homeAction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
