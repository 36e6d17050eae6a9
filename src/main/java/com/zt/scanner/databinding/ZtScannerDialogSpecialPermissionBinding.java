/*
 * Binds the five views of the zt_scanner_dialog_special_permission layout to final fields: two
 * image views and three text views. inflate loads the layout and passes its root to bind. bind
 * finds each child by id in the order close, image, confirm, content, title, and builds the
 * binding only when all five are present; otherwise it throws and names the first absent id.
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

public final class ZtScannerDialogSpecialPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final AppCompatImageView dialogIvImage;

  @NonNull
  public final AppCompatTextView dialogTvConfirm;

  @NonNull
  public final AppCompatTextView dialogTvContent;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  /**
   * Reached only from bind after all five lookups succeeded; it stores the references without
   * checking them again.
   */
  private ZtScannerDialogSpecialPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogIvClose, @NonNull AppCompatImageView dialogIvImage,
      @NonNull AppCompatTextView dialogTvConfirm, @NonNull AppCompatTextView dialogTvContent,
      @NonNull AppCompatTextView dialogTvTitle) {
    this.rootView = rootView;
    this.dialogIvClose = dialogIvClose;
    this.dialogIvImage = dialogIvImage;
    this.dialogTvConfirm = dialogTvConfirm;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerDialogSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerDialogSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root while attachment is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zt_scanner_dialog_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerDialogSpecialPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // If both dialog_tv_confirm and dialog_tv_title are absent, the break at the confirm check
    // leaves id set to R.id.dialog_tv_confirm, so only that name appears in the exception.
    missingId: {
      id = R.id.dialog_iv_close;
      AppCompatImageView dialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_iv_image;
      AppCompatImageView dialogIvImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvImage == null) {
        break missingId;
      }

      id = R.id.dialog_tv_confirm;
      AppCompatTextView dialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      AppCompatTextView dialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      AppCompatTextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as the missing-view exception.
      return new ZtScannerDialogSpecialPermissionBinding((ConstraintLayout) rootView,
          dialogIvClose, dialogIvImage, dialogTvConfirm, dialogTvContent, dialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
