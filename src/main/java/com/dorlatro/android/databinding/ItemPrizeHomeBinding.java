/*
 * Wraps the item_prize_home layout, a CardView holding one image, and exposes that image as
 * imagePrizeHome. inflate creates the tree and passes it to bind. bind finds the image by id and
 * throws, naming the id, if the image is absent.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;

public final class ItemPrizeHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imagePrizeHome;

  private ItemPrizeHomeBinding(@NonNull CardView rootView, @NonNull ImageView imagePrizeHome) {
    this.rootView = rootView;
    this.imagePrizeHome = imagePrizeHome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the view is added by addView
    // below; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.item_prize_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one required child, the labeled block serves to jump to the error path when
    // imagePrizeHome is missing.
    missingId: {
      id = R.id.imagePrizeHome;
      ImageView imagePrizeHome = ViewBindings.findChildViewById(rootView, id);
      if (imagePrizeHome == null) {
        break missingId;
      }

      // The cast to CardView expects bind to receive the root of this layout; any other root type
      // throws ClassCastException.
      return new ItemPrizeHomeBinding((CardView) rootView, imagePrizeHome);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
