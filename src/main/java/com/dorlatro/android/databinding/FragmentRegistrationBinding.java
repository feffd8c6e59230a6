/*
 * Binds the registration form layout, whose root is a ScrollView, to thirteen typed references:
 * back and next buttons, a container, two radio buttons with their FrameLayout containers and six
 * text input fields. Each inflate overload creates the tree and delegates to bind, and bind can
 * also be called directly on a tree that is already inflated. bind resolves each child in field
 * order and calls the private constructor only once all thirteen are present. The first absent
 * child stops the binding with a NullPointerException naming its resource.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnBackRegistration;

  @NonNull
  public final MaterialButton btnNextRegistration;

  @NonNull
  public final LinearLayout containerRegistration;

  @NonNull
  public final AppCompatRadioButton genderM;

  @NonNull
  public final FrameLayout genderMContainer;

  @NonNull
  public final AppCompatRadioButton genderW;

  @NonNull
  public final FrameLayout genderWContainer;

  @NonNull
  public final TextInputEditText inputDateBird;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputInviteCode;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputSurname;

  /**
   * Only bind calls this, and only after confirming that each view argument is non-null.
   */
  private FragmentRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton btnBackRegistration,
      @NonNull MaterialButton btnNextRegistration,
      @NonNull LinearLayout containerRegistration, @NonNull AppCompatRadioButton genderM,
      @NonNull FrameLayout genderMContainer, @NonNull AppCompatRadioButton genderW,
      @NonNull FrameLayout genderWContainer, @NonNull TextInputEditText inputDateBird,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputInviteCode,
      @NonNull TextInputEditText inputName, @NonNull TextInputEditText inputPhone,
      @NonNull TextInputEditText inputSurname) {
    this.rootView = rootView;
    this.btnBackRegistration = btnBackRegistration;
    this.btnNextRegistration = btnNextRegistration;
    this.containerRegistration = containerRegistration;
    this.genderM = genderM;
    this.genderMContainer = genderMContainer;
    this.genderW = genderW;
    this.genderWContainer = genderWContainer;
    this.inputDateBird = inputDateBird;
    this.inputEmail = inputEmail;
    this.inputInviteCode = inputInviteCode;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputSurname = inputSurname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params for the root; the caller supplies them
    // when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate would return the parent, not the
    // ScrollView that bind casts; the parent is passed only to build layout params.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackRegistration;
      AppCompatImageButton btnBackRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnBackRegistration == null) {
        break missingId;
      }

      id = R.id.btnNextRegistration;
      MaterialButton btnNextRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnNextRegistration == null) {
        break missingId;
      }

      id = R.id.containerRegistration;
      LinearLayout containerRegistration = ViewBindings.findChildViewById(rootView, id);
      if (containerRegistration == null) {
        break missingId;
      }

      id = R.id.genderM;
      // Both radio buttons and both of their containers are required; a layout that keeps genderM
      // but drops genderMContainer fails at the next check.
      AppCompatRadioButton genderM = ViewBindings.findChildViewById(rootView, id);
      if (genderM == null) {
        break missingId;
      }

      id = R.id.genderMContainer;
      FrameLayout genderMContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderMContainer == null) {
        break missingId;
      }

      id = R.id.genderW;
      AppCompatRadioButton genderW = ViewBindings.findChildViewById(rootView, id);
      if (genderW == null) {
        break missingId;
      }

      id = R.id.genderWContainer;
      FrameLayout genderWContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderWContainer == null) {
        break missingId;
      }

      id = R.id.inputDateBird;
      TextInputEditText inputDateBird = ViewBindings.findChildViewById(rootView, id);
      if (inputDateBird == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputInviteCode;
      TextInputEditText inputInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inputInviteCode == null) {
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

      // The cast happens only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new FragmentRegistrationBinding((ScrollView) rootView, btnBackRegistration,
          btnNextRegistration, containerRegistration, genderM, genderMContainer, genderW,
          genderWContainer, inputDateBird, inputEmail, inputInviteCode, inputName, inputPhone,
          inputSurname);
    }
    // When both inputEmail and inputPhone are absent, inputEmail is reported because it is checked
    // earlier, and the message ends in id/inputEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
