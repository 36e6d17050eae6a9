/*
 * Wraps the dialog_question layout in a binding with three child views: btn_tk, iv_close and
 * text_tip. inflate creates the view tree and delegates to bind. bind resolves each id under the
 * root and throws, naming the id, as soon as one is missing.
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

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTk;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView textTip;

  private DialogQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnTk, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView textTip) {
    this.rootView = rootView;
    this.btnTk = btnTk;
    this.ivClose = ivClose;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; parent gets the view only through addView when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the break leaves the failing id in it. Example: a layout
    // with btn_tk but no iv_close exits on the second check, and the message names iv_close.
    missingId: {
      id = R.id.btn_tk;
      AppCompatTextView btnTk = ViewBindings.findChildViewById(rootView, id);
      if (btnTk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_tip;
      AppCompatTextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // Built only after all three views are found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogQuestionBinding((ConstraintLayout) rootView, btnTk, ivClose, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
