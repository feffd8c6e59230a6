/*
 * Gives typed access to the three views of the item_place layout: a ConstraintLayout holding an
 * address label, a working-hours label and an image. Both inflate overloads create the view tree
 * and hand it to bind, which can also be called directly on an existing tree from that layout.
 * bind looks the children up by id in a fixed order and either returns a complete instance or
 * throws, naming the first id it could not find.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ImageView inDetailsImage;

  @NonNull
  public final TextView workingHoursLabel;

  private ItemPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressLabel,
      @NonNull ImageView inDetailsImage, @NonNull TextView workingHoursLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.inDetailsImage = inDetailsImage;
    this.workingHoursLabel = workingHoursLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it; the
    // view is attached separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id. A tree that has
    // addressLabel but not inDetailsImage stops at the second lookup and reports inDetailsImage,
    // and workingHoursLabel is never checked.
    missingId: {
      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.inDetailsImage;
      ImageView inDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (inDetailsImage == null) {
        break missingId;
      }

      id = R.id.workingHoursLabel;
      TextView workingHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursLabel == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // shows up as ClassCastException at this point.
      return new ItemPlaceBinding((ConstraintLayout) rootView, addressLabel, inDetailsImage,
          workingHoursLabel);
    }
    // This line is reached only through a break, so id is the last one assigned, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
