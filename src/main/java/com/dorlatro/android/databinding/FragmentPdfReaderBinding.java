/*
 * Binds a PDF-reading screen whose root is a ConstraintLayout, holding an image button, a header
 * container, a PDF view and a circular progress indicator. bind fetches all four from below the
 * root before the private constructor runs. Callers therefore get either a fully populated object
 * or a NullPointerException naming the first absent id. The inflate overloads create the layout
 * and pass its root to bind.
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
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPdfReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBckPdfReader;

  @NonNull
  public final ConstraintLayout headerPdfReader;

  @NonNull
  public final PDFView pdfReader;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * The constructor is private, so every instance passes through bind's presence checks.
   */
  private FragmentPdfReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBckPdfReader, @NonNull ConstraintLayout headerPdfReader,
      @NonNull PDFView pdfReader, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.btnBckPdfReader = btnBckPdfReader;
    this.headerPdfReader = headerPdfReader;
    this.pdfReader = pdfReader;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is left to addView below. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnBckPdfReader;
      AppCompatImageButton btnBckPdfReader = ViewBindings.findChildViewById(rootView, id);
      if (btnBckPdfReader == null) {
        break missingId;
      }

      id = R.id.headerPdfReader;
      ConstraintLayout headerPdfReader = ViewBindings.findChildViewById(rootView, id);
      if (headerPdfReader == null) {
        break missingId;
      }

      id = R.id.pdfReader;
      // Only presence and type are checked here. No document is loaded and the PDF view is not
      // configured.
      PDFView pdfReader = ViewBindings.findChildViewById(rootView, id);
      if (pdfReader == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown after all four lookups.
      return new FragmentPdfReaderBinding((ConstraintLayout) rootView, btnBckPdfReader,
          headerPdfReader, pdfReader, progressIndicator);
    }
    // If the back button, header and PDF view are found but the indicator is not, id still holds
    // R.id.progressIndicator and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
