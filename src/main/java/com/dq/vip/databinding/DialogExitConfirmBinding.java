/*
 * Binds the dialog_exit_confirm layout to four typed views under a ConstraintLayout root. The
 * inflate overloads create the view tree, and bind checks that each required child exists before
 * building an instance in which all fields are fixed. If any child is missing, bind throws instead
 * of returning a partly filled binding.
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

public final class DialogExitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPay;

  @NonNull
  public final AppCompatTextView tvMoney;

  private DialogExitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPay,
      @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivClose = ivClose;
    this.ivPay = ivPay;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach step, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here rather than through the inflater keeps the layout root as the return value
    // for bind. parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order bg, iv_close, iv_pay, tv_money. Since id is set before
    // each lookup, the first absent view is the one named in the exception.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      AppCompatImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Casting the root is the final check; a root of another class throws ClassCastException
      // even though all four children were found.
      return new DialogExitConfirmBinding((ConstraintLayout) rootView, bg, ivClose, ivPay, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
