/*
 * Binds the seven child views of the dialog_pay_sus layout to public final fields, with a
 * ConstraintLayout as the root. Inflation goes through inflate, which hands the new root to bind.
 * bind checks the ids in a fixed order, from btn_ok to tv_bottom, and stops at the first one that
 * is absent. Callers therefore get either a fully populated binding or a NullPointerException
 * naming the missing view.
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

public final class DialogPaySusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView textMid;

  @NonNull
  public final AppCompatTextView textRmb;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView tvBottom;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private DialogPaySusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOk, @NonNull AppCompatTextView endDate,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView textMid,
      @NonNull AppCompatTextView textRmb, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView tvBottom) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.endDate = endDate;
    this.ivClose = ivClose;
    this.textMid = textMid;
    this.textRmb = textRmb;
    this.textTitle = textTitle;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view itself. Attaching happens only
    // through the explicit addView, and only when requested.
    View root = inflater.inflate(R.layout.dialog_pay_sus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the fields are declared. When several ids are missing,
    // only the first is reported. For example, with both end_date and text_rmb absent, the message
    // names end_date, because the break happens there.
    missingId: {
      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.end_date;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_mid;
      AppCompatTextView textMid = ViewBindings.findChildViewById(rootView, id);
      if (textMid == null) {
        break missingId;
      }

      id = R.id.text_rmb;
      AppCompatTextView textRmb = ViewBindings.findChildViewById(rootView, id);
      if (textRmb == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogPaySusBinding((ConstraintLayout) rootView, btnOk, endDate, ivClose, textMid,
          textRmb, textTitle, tvBottom);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
