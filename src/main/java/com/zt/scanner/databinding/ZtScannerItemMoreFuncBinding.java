/*
 * Binds the item layout R.layout.zt_scanner_item_more_func, whose root is a LinearLayoutCompat, to
 * its icon image and name text. inflate builds the tree and hands the root to bind. bind looks up
 * both children by id before the private constructor runs, so both public fields are always
 * non-null.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

/**
 * 更多功能item
 */
public final class ZtScannerItemMoreFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivFuncIcon;

  @NonNull
  public final AppCompatTextView tvFuncName;

  private ZtScannerItemMoreFuncBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivFuncIcon, @NonNull AppCompatTextView tvFuncName) {
    this.rootView = rootView;
    this.ivFuncIcon = ivFuncIcon;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerItemMoreFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerItemMoreFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root. Attaching, when asked
    // for, happens through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zt_scanner_item_more_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerItemMoreFuncBinding bind(@NonNull View rootView) {
    // The icon is looked up first, so when both children are missing the exception names
    // iv_func_icon.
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

      // The cast to LinearLayoutCompat throws ClassCastException if the layout root is of another
      // type.
      return new ZtScannerItemMoreFuncBinding((LinearLayoutCompat) rootView, ivFuncIcon,
          tvFuncName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
