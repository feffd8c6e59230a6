/*
 * Gathers the views of the fragment_stories layout: a dismiss button, two plain View areas named
 * next and previous, a StoriesProgressView, the story image and an overlay ConstraintLayout.
 * Inflation hands the root to bind, which finds each of the six children by id in declaration
 * order and builds the binding only when all exist. The first missing one aborts with an exception
 * naming it, and the binding holds no state beyond these references.
 */
package com.dorlatro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatro.android.R;
import com.dorlatro.android.uikit.StoriesProgressView;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDismissStories;

  /**
   * Typed as plain View, so only View methods such as click or touch listeners are available
   * without a cast.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final AppCompatImageView storyDisplayImage;

  /**
   * Unlike the root, this ConstraintLayout is a child found by id, so it is a different view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout storyOverlay;

  private FragmentStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDismissStories, @NonNull View next, @NonNull View previous,
      @NonNull StoriesProgressView storiesProgressView,
      @NonNull AppCompatImageView storyDisplayImage, @NonNull ConstraintLayout storyOverlay) {
    this.rootView = rootView;
    this.btnDismissStories = btnDismissStories;
    this.next = next;
    this.previous = previous;
    this.storiesProgressView = storiesProgressView;
    this.storyDisplayImage = storyDisplayImage;
    this.storyOverlay = storyOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from the parent without
    // adding it; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDismissStories;
      AppCompatImageButton btnDismissStories = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissStories == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      // The assignment types the found view as StoriesProgressView, so a view of another class
      // under this id fails with ClassCastException rather than producing null.
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storyDisplayImage;
      AppCompatImageView storyDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayImage == null) {
        break missingId;
      }

      id = R.id.storyOverlay;
      ConstraintLayout storyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (storyOverlay == null) {
        break missingId;
      }

      return new FragmentStoriesBinding((ConstraintLayout) rootView, btnDismissStories, next,
          previous, storiesProgressView, storyDisplayImage, storyOverlay);
    }
    // If both next and storyOverlay were missing, id still holds R.id.next here, because the first
    // failed check breaks out before later ids are written.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
