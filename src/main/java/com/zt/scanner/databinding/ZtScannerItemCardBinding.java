/*
 * Binds the zt_scanner_item_card layout, holding ivFuncIcon, tvFuncName and viewSelect under a
 * ConstraintLayout root, to final fields of one object. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks the three ids in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class ZtScannerItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFuncIcon;

  @NonNull
  public final AppCompatTextView tvFuncName;

  /**
   * Typed as View, so the layout may use any view class under the viewSelect id.
   */
  @NonNull
  public final View viewSelect;

  private ZtScannerItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFuncIcon, @NonNull AppCompatTextView tvFuncName,
      @NonNull View viewSelect) {
    this.rootView = rootView;
    this.ivFuncIcon = ivFuncIcon;
    this.tvFuncName = tvFuncName;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so no container-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.zt_scanner_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_func_icon;
      AppCompatImageView ivFuncIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncIcon == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      AppCompatTextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      // The id is spelled viewSelect rather than in the underscored form of the other two ids, so
      // the layout must use that exact name.
      id = R.id.viewSelect;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new ZtScannerItemCardBinding((ConstraintLayout) rootView, ivFuncIcon, tvFuncName,
          viewSelect);
    }
    // If iv_func_icon and tv_func_name resolve but viewSelect does not, id still equals
    // R.id.viewSelect, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
