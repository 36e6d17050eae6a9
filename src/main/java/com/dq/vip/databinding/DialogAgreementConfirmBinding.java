/*
 * Exposes the dialog_agreement_confirm layout as its root plus five typed child views. inflate
 * builds the view tree and hands it to bind. bind resolves the children one at a time and either
 * returns a binding with every field set or throws NullPointerException naming the first id it
 * could not resolve. Each inflate call produces a new view tree and a new binding, and nothing is
 * kept between calls.
 */
package com.dq.vip.databinding;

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

import com.dq.vip.R;

public final class DialogAgreementConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final AppCompatTextView dialogTvConfirm;

  @NonNull
  public final AppCompatTextView dialogTvContent;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  private DialogAgreementConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull AppCompatImageView dialogIvClose,
      @NonNull AppCompatTextView dialogTvConfirm, @NonNull AppCompatTextView dialogTvContent,
      @NonNull AppCompatTextView dialogTvTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.dialogIvClose = dialogIvClose;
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
  public static DialogAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, which suits a dialog that sets
    // the returned root as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that the returned view is the layout root
    // rather than the parent. This branch needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_agreement_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from cl_bg to dialog_tv_title. Because id is reassigned just
    // before each one, a failure leaves it holding the first missing id, which the code after this
    // block reports.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.dialog_iv_close;
      // The result is cast to the declared widget type on assignment, so a view with the right id
      // but the wrong class throws ClassCastException here, not the missing-view error.
      AppCompatImageView dialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvClose == null) {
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

      // The arguments must follow the constructor's parameter order, because four of them are
      // AppCompatTextView and a swap would still compile.
      return new DialogAgreementConfirmBinding((ConstraintLayout) rootView, clBg, dialogIvClose,
          dialogTvConfirm, dialogTvContent, dialogTvTitle);
    }
    // The id comes from R, so its name resolves; a missing dialog_tv_title yields a message ending
    // in ":id/dialog_tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
