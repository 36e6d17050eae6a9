/*
 * Binds the inflated item layout R.layout.zt_scanner_item_document to typed references for its
 * twelve child views, which come as two sets of six fields suffixed 1 and 2. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up every child by id and
 * only then calls the private constructor. Callers reach the children through the public final
 * fields and the item root through getRoot.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

/**
 * Instances are created only by bind, so every field is non-null; a failed lookup throws instead
 * of leaving a field empty.
 */
public final class ZtScannerItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMore1;

  @NonNull
  public final AppCompatImageView btnMore2;

  @NonNull
  public final AppCompatImageView imageIcon1;

  @NonNull
  public final AppCompatImageView imageIcon2;

  @NonNull
  public final AppCompatImageView imageMyIcon1;

  @NonNull
  public final AppCompatImageView imageMyIcon2;

  @NonNull
  public final ConstraintLayout layerType1;

  @NonNull
  public final ConstraintLayout layerType2;

  @NonNull
  public final AppCompatTextView textName1;

  @NonNull
  public final AppCompatTextView textName2;

  @NonNull
  public final AppCompatTextView textTime1;

  @NonNull
  public final AppCompatTextView textTime2;

  /**
   * Private so that no instance can skip the id checks in bind; it only stores the references it
   * is given.
   */
  private ZtScannerItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMore1, @NonNull AppCompatImageView btnMore2,
      @NonNull AppCompatImageView imageIcon1, @NonNull AppCompatImageView imageIcon2,
      @NonNull AppCompatImageView imageMyIcon1, @NonNull AppCompatImageView imageMyIcon2,
      @NonNull ConstraintLayout layerType1, @NonNull ConstraintLayout layerType2,
      @NonNull AppCompatTextView textName1, @NonNull AppCompatTextView textName2,
      @NonNull AppCompatTextView textTime1, @NonNull AppCompatTextView textTime2) {
    this.rootView = rootView;
    this.btnMore1 = btnMore1;
    this.btnMore2 = btnMore2;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageMyIcon1 = imageMyIcon1;
    this.imageMyIcon2 = imageMyIcon2;
    this.layerType1 = layerType1;
    this.layerType2 = layerType2;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textTime1 = textTime1;
    this.textTime2 = textTime2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attachToRoot stays false so the returned view is the item root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.zt_scanner_item_document, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerItemDocumentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path; the return is
    // reached only when all twelve views were found.
    missingId: {
      // Lookups run in declaration order, so if both btnMore1 and textName2 are missing, the
      // message reports btnMore1.
      id = R.id.btnMore1;
      AppCompatImageView btnMore1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMore1 == null) {
        break missingId;
      }

      id = R.id.btnMore2;
      AppCompatImageView btnMore2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMore2 == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      AppCompatImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageIcon2;
      AppCompatImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.imageMyIcon1;
      AppCompatImageView imageMyIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageMyIcon1 == null) {
        break missingId;
      }

      id = R.id.imageMyIcon2;
      AppCompatImageView imageMyIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMyIcon2 == null) {
        break missingId;
      }

      id = R.id.layerType1;
      ConstraintLayout layerType1 = ViewBindings.findChildViewById(rootView, id);
      if (layerType1 == null) {
        break missingId;
      }

      id = R.id.layerType2;
      ConstraintLayout layerType2 = ViewBindings.findChildViewById(rootView, id);
      if (layerType2 == null) {
        break missingId;
      }

      id = R.id.textName1;
      AppCompatTextView textName1 = ViewBindings.findChildViewById(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.textName2;
      AppCompatTextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.textTime1;
      AppCompatTextView textTime1 = ViewBindings.findChildViewById(rootView, id);
      if (textTime1 == null) {
        break missingId;
      }

      id = R.id.textTime2;
      AppCompatTextView textTime2 = ViewBindings.findChildViewById(rootView, id);
      if (textTime2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new ZtScannerItemDocumentBinding((ConstraintLayout) rootView, btnMore1, btnMore2,
          imageIcon1, imageIcon2, imageMyIcon1, imageMyIcon2, layerType1, layerType2, textName1,
          textName2, textTime1, textTime2);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing textTime2
    // gives a message ending in id/textTime2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
