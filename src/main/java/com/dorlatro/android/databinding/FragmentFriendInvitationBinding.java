/*
 * Binds the fragment_friend_invitation layout, exposing its back button, its copy icon and the
 * text view for the code value as typed fields over a LinearLayout root. inflate creates the view
 * tree and forwards it to bind, and bind can also be used on a tree built elsewhere. bind checks
 * each child in turn and throws as soon as one is missing. A finished binding therefore never
 * carries a null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

public final class FragmentFriendInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final TextView tvCodeValue;

  /**
   * Reached only from bind after all three views were found. Holding the views directly means
   * later access costs no further tree searches.
   */
  private FragmentFriendInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageView ivCopy,
      @NonNull TextView tvCodeValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCopy = ivCopy;
    this.tvCodeValue = tvCodeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and the view is added by hand instead. This way the root is
    // always what bind receives, whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_friend_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendInvitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exiting this labeled block is the single failure path. Each id is assigned just before its
    // lookup, so after a break id names the view that was missing.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvCodeValue;
      // findChildViewById is generic, so a view with this id but another class fails the
      // assignment with ClassCastException, not with the missing-view error below.
      TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValue == null) {
        break missingId;
      }

      // Requires a LinearLayout at the root of the layout, or the cast throws.
      return new FragmentFriendInvitationBinding((LinearLayout) rootView, btnBack, ivCopy,
          tvCodeValue);
    }
    // Converts the numeric id into its resource name so the exception names the missing view, such
    // as one ending in id/ivCopy when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
