/*
 * Binds the fragment_informing_dialog layout, giving typed access to a title, a content text, two
 * MaterialButtons and a grabber view inside a ConstraintLayout root. inflate produces the tree and
 * passes it to bind, and bind can also wrap a tree created elsewhere. bind finds each child in a
 * fixed order and aborts with a NullPointerException on the first one it cannot find. A built
 * instance therefore always holds all five views.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentInformingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView content;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View grabber;

  @NonNull
  public final MaterialButton secondAction;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private FragmentInformingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull TextView content, @NonNull View grabber,
      @NonNull MaterialButton secondAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.grabber = grabber;
    this.secondAction = secondAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root rather than the
    // parent. The manual addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_informing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it still holds the id that failed. That
    // value is then used to build the error message.
    missingId: {
      id = R.id.action;
      // Because the lookup is generic, a view found under this id that is not a MaterialButton
      // throws ClassCastException here instead of taking the missing-view path.
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }

      id = R.id.secondAction;
      MaterialButton secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentInformingDialogBinding((ConstraintLayout) rootView, action, content,
          grabber, secondAction, title);
    }
    // Turns the numeric id into a readable resource name so the exception tells which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
