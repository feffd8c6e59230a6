/*
 * Binds a privacy-policy screen whose root is a FrameLayout holding a WebView and a circular
 * progress indicator. bind looks up both children in order and builds the object only when both
 * exist. Otherwise it throws a NullPointerException naming the first absent id. inflate creates
 * the layout and passes its root to bind.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPricacyPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView privacyPolicyWebView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentPricacyPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull WebView privacyPolicyWebView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.privacyPolicyWebView = privacyPolicyWebView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params. addView then
    // attaches it, which fails with a NullPointerException for a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_pricacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.privacyPolicyWebView;
      // Only presence and type are checked. No page is loaded and no WebView settings are changed
      // here.
      WebView privacyPolicyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWebView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentPricacyPolicyBinding((FrameLayout) rootView, privacyPolicyWebView,
          progressIndicator);
    }
    // If the WebView is present but the indicator is not, id still holds R.id.progressIndicator,
    // and getResourceName turns it into the entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
