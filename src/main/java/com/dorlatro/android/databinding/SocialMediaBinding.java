/*
 * Holds typed references to the social_media row, a LinearLayout, and its three icons. Inflation
 * goes through bind, which finds iconOk, iconTelegram and iconVk in that order among the root's
 * children. It builds the binding only when all three exist, and otherwise throws with the name of
 * the first one missing.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

/**
 * Binding for social_media, the row of social network icons included in fragment_home.
 */
public final class SocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconOk;

  @NonNull
  public final ImageView iconTelegram;

  @NonNull
  public final ImageView iconVk;

  private SocialMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconOk,
      @NonNull ImageView iconTelegram, @NonNull ImageView iconVk) {
    this.rootView = rootView;
    this.iconOk = iconOk;
    this.iconTelegram = iconTelegram;
    this.iconVk = iconVk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params while the add is left
    // to the next step. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the view that was not found. If
    // iconTelegram is missing, for example, iconVk is never looked up and the message names
    // iconTelegram.
    missingId: {
      id = R.id.iconOk;
      ImageView iconOk = ViewBindings.findChildViewById(rootView, id);
      if (iconOk == null) {
        break missingId;
      }

      id = R.id.iconTelegram;
      ImageView iconTelegram = ViewBindings.findChildViewById(rootView, id);
      if (iconTelegram == null) {
        break missingId;
      }

      id = R.id.iconVk;
      ImageView iconVk = ViewBindings.findChildViewById(rootView, id);
      if (iconVk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of a missing-view
      // error.
      return new SocialMediaBinding((LinearLayout) rootView, iconOk, iconTelegram, iconVk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
