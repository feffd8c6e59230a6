/*
 * Holds typed references to the views of the fragment_sms_code layout: two buttons, four code
 * inputs, a subtitle and a timer. Either inflate overload builds the view tree and passes its root
 * to bind, which resolves each required child by id and throws if one is absent. A caller can also
 * run bind alone on a view it inflated itself.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBackSmsCode;

  @NonNull
  public final MaterialButton btnNextSmsCode;

  /**
   * This field is not looked up by id; bind casts the root LinearLayout into it, so it and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout containerSmsCode;

  @NonNull
  public final TextInputEditText inputCode1;

  @NonNull
  public final TextInputEditText inputCode2;

  @NonNull
  public final TextInputEditText inputCode3;

  @NonNull
  public final TextInputEditText inputCode4;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timer;

  private FragmentSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBackSmsCode, @NonNull MaterialButton btnNextSmsCode,
      @NonNull LinearLayout containerSmsCode, @NonNull TextInputEditText inputCode1,
      @NonNull TextInputEditText inputCode2, @NonNull TextInputEditText inputCode3,
      @NonNull TextInputEditText inputCode4, @NonNull TextView subtitle, @NonNull TextView timer) {
    this.rootView = rootView;
    this.btnBackSmsCode = btnBackSmsCode;
    this.btnNextSmsCode = btnNextSmsCode;
    this.containerSmsCode = containerSmsCode;
    this.inputCode1 = inputCode1;
    this.inputCode2 = inputCode2;
    this.inputCode3 = inputCode3;
    this.inputCode4 = inputCode4;
    this.subtitle = subtitle;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent supply layout params, and the next step
    // attaches the root only on request; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and each writes its id before searching, so if both inputCode2
    // and timer were absent the exception would name inputCode2; no partial binding is ever
    // returned.
    missingId: {
      id = R.id.btnBackSmsCode;
      AppCompatImageButton btnBackSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSmsCode == null) {
        break missingId;
      }

      id = R.id.btnNextSmsCode;
      MaterialButton btnNextSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSmsCode == null) {
        break missingId;
      }

      // The root is taken by cast because the child lookup searches only below it; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout containerSmsCode = (LinearLayout) rootView;

      id = R.id.inputCode1;
      TextInputEditText inputCode1 = ViewBindings.findChildViewById(rootView, id);
      if (inputCode1 == null) {
        break missingId;
      }

      id = R.id.inputCode2;
      TextInputEditText inputCode2 = ViewBindings.findChildViewById(rootView, id);
      if (inputCode2 == null) {
        break missingId;
      }

      id = R.id.inputCode3;
      TextInputEditText inputCode3 = ViewBindings.findChildViewById(rootView, id);
      if (inputCode3 == null) {
        break missingId;
      }

      id = R.id.inputCode4;
      TextInputEditText inputCode4 = ViewBindings.findChildViewById(rootView, id);
      if (inputCode4 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new FragmentSmsCodeBinding((LinearLayout) rootView, btnBackSmsCode, btnNextSmsCode,
          containerSmsCode, inputCode1, inputCode2, inputCode3, inputCode4, subtitle, timer);
    }
    // getResourceName turns the numeric id into a name such as one ending in id/timer, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
