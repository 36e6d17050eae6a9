/*
 * Binds the three views of the zt_scanner_fragment_permission layout, clMask and the two tips text
 * views, to final fields. Both inflate overloads inflate the layout and then call bind. bind looks
 * the views up in a fixed order and throws on the first one it cannot find, so a returned instance
 * always has every field set.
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

public final class ZtScannerFragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  /**
   * Private so that instances come only from bind, after each of the three lookups has succeeded.
   */
  private ZtScannerFragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMask, @NonNull AppCompatTextView tvTipsContent,
      @NonNull AppCompatTextView tvTipsTitle) {
    this.rootView = rootView;
    this.clMask = clMask;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.zt_scanner_fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerFragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Checks cl_mask, then tv_tips_content, then tv_tips_title, leaving id on whichever failed.
    // For example, a layout lacking only tv_tips_title reports that name even though the other two
    // resolved.
    missingId: {
      id = R.id.cl_mask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Requires the root of the layout to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ZtScannerFragmentPermissionBinding((ConstraintLayout) rootView, clMask,
          tvTipsContent, tvTipsTitle);
    }
    // getResourceName turns the failing id into its full resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
