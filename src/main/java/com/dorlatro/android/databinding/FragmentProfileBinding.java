/*
 * Binds the profile screen layout, whose root is a ConstraintLayout, to seven typed references:
 * two image buttons, a header container and four text input fields. The inflate overloads create
 * the tree and pass it to bind, and callers may also call bind directly on an existing tree. bind
 * looks up each child in field order and calls the private constructor only after all seven are
 * found, so no holder is built with a null field.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBackProfile;

  @NonNull
  public final AppCompatImageButton btnOptionProfile;

  @NonNull
  public final ConstraintLayout headerProfile;

  @NonNull
  public final TextInputEditText inputDateBird;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputSurname;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBackProfile,
      @NonNull AppCompatImageButton btnOptionProfile,
      @NonNull ConstraintLayout headerProfile, @NonNull TextInputEditText inputDateBird,
      @NonNull TextInputEditText inputName, @NonNull TextInputEditText inputPhone,
      @NonNull TextInputEditText inputSurname) {
    this.rootView = rootView;
    this.btnBackProfile = btnBackProfile;
    this.btnOptionProfile = btnOptionProfile;
    this.headerProfile = headerProfile;
    this.inputDateBird = inputDateBird;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputSurname = inputSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes produce no layout params until
    // the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent instead
    // of this layout's root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Needs a non-null parent when true, otherwise addView throws a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackProfile;
      AppCompatImageButton btnBackProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnBackProfile == null) {
        break missingId;
      }

      id = R.id.btnOptionProfile;
      AppCompatImageButton btnOptionProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionProfile == null) {
        break missingId;
      }

      id = R.id.headerProfile;
      ConstraintLayout headerProfile = ViewBindings.findChildViewById(rootView, id);
      if (headerProfile == null) {
        break missingId;
      }

      id = R.id.inputDateBird;
      TextInputEditText inputDateBird = ViewBindings.findChildViewById(rootView, id);
      if (inputDateBird == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputSurname;
      TextInputEditText inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      // The root is cast only after the lookups succeed, so a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnBackProfile,
          btnOptionProfile, headerProfile, inputDateBird, inputName, inputPhone, inputSurname);
    }
    // If inputName and inputPhone are both absent, inputName is reported, since it is checked
    // first, and the message ends in id/inputName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
