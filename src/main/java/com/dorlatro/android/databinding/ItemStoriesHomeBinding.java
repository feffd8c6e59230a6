/*
 * Binds item_stories_home, a MaterialCardView that must contain an AppCompatImageView with the id
 * imageStories. inflate builds the tree and delegates to bind. bind finds the image and wraps the
 * root and the image in a new instance, or throws and names imageStories when it is absent.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemStoriesHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field is typed as AppCompatImageView, so the view in the layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView imageStories;

  private ItemStoriesHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageStories) {
    this.rootView = rootView;
    this.imageStories = imageStories;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; it gets the view through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_stories_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageStories;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of yielding null.
      AppCompatImageView imageStories = ViewBindings.findChildViewById(rootView, id);
      if (imageStories == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a missing image is reported before a
      // wrong root type would be.
      return new ItemStoriesHomeBinding((MaterialCardView) rootView, imageStories);
    }
    // id can only be imageStories here, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
