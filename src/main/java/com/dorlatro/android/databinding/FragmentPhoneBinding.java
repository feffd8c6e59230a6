/*
 * Binds a phone-entry screen whose root is a LinearLayout, holding a checkbox, an image button, a
 * MaterialButton, a text view and a text input field. bind looks up these five children by id and
 * takes the root itself as containerPhone. The binding therefore exposes the same LinearLayout
 * twice, once through getRoot and once through that field. Any absent child stops bind with a
 * NullPointerException naming its id, and inflate creates the layout and funnels into bind.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreePrivacyPolicy;

  @NonNull
  public final AppCompatImageButton btnBackPhone;

  @NonNull
  public final MaterialButton btnNextPhone;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final LinearLayout containerPhone;

  @NonNull
  public final TextInputEditText inputPhone;

  /**
   * bind passes the same object as rootView and containerPhone.
   */
  private FragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreePrivacyPolicy,
      @NonNull AppCompatImageButton btnBackPhone, @NonNull MaterialButton btnNextPhone,
      @NonNull TextView btnPrivacyPolicy, @NonNull LinearLayout containerPhone,
      @NonNull TextInputEditText inputPhone) {
    this.rootView = rootView;
    this.agreePrivacyPolicy = agreePrivacyPolicy;
    this.btnBackPhone = btnBackPhone;
    this.btnNextPhone = btnNextPhone;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.containerPhone = containerPhone;
    this.inputPhone = inputPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false. addView does the
    // attaching and throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Five lookups run in order, and the first null leaves the block with id naming that view.
    missingId: {
      id = R.id.agreePrivacyPolicy;
      CheckBox agreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (agreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnBackPhone;
      AppCompatImageButton btnBackPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPhone == null) {
        break missingId;
      }

      id = R.id.btnNextPhone;
      MaterialButton btnNextPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPhone == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      // containerPhone is the root, not a child, so it is taken by cast instead of looked up. No
      // id check runs, and this step cannot fail on a missing view, only on a root that is not a
      // LinearLayout.
      LinearLayout containerPhone = (LinearLayout) rootView;

      id = R.id.inputPhone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // This is the same cast as for containerPhone. A root of another type has already failed
      // above, before inputPhone was looked up.
      return new FragmentPhoneBinding((LinearLayout) rootView, agreePrivacyPolicy, btnBackPhone,
          btnNextPhone, btnPrivacyPolicy, containerPhone, inputPhone);
    }
    // If agreePrivacyPolicy through btnPrivacyPolicy are found but inputPhone is not, id holds
    // R.id.inputPhone and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
