/*
 * Binds the item layout R.layout.zt_scanner_item_tree to an arrow image and a name text. inflate
 * builds the view tree from the resource and passes its root to bind. bind resolves both children
 * by id and constructs the instance only when both exist; otherwise it throws with the missing
 * id's name.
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

public final class ZtScannerItemTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView textName;

  private ZtScannerItemTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerItemTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerItemTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView below so that bind
    // receives the item root, which means a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.zt_scanner_item_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerItemTreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageArrow is checked before textName, so it is the one reported when both are absent.
      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException.
      return new ZtScannerItemTreeBinding((ConstraintLayout) rootView, imageArrow, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
