/*
 * Binds the item layout R.layout.zt_scanner_item_text to its root and two text views. bind casts
 * the root before any lookup, then finds tv_text and viewSpace by id; inflate only builds the tree
 * and calls bind.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView viewSpace;

  private ZtScannerItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView viewSpace) {
    this.rootView = rootView;
    this.root = root;
    this.tvText = tvText;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zt_scanner_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerItemTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup because it is the view passed in; a root of another type throws
      // ClassCastException here, before id is ever set.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Checked after tv_text, so tv_text is the one reported when both are missing.
      id = R.id.viewSpace;
      AppCompatTextView viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Both root arguments get the same view, so root and getRoot() always return one object.
      return new ZtScannerItemTextBinding((ConstraintLayout) rootView, root, tvText, viewSpace);
    }
    // id always holds the failed lookup, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
