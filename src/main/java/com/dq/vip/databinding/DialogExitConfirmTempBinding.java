/*
 * Binds the dialog_exit_confirm_temp layout: a ConstraintLayout root holding sixteen required
 * views, including a checkbox, a nested ConstraintLayout, three image views and eleven text views.
 * Either inflate overload inflates the layout and calls bind. bind resolves each view by id in
 * field order and builds an instance only when all sixteen are present; otherwise it throws naming
 * the first id missing. The binding keeps no state beyond these final references, so rebinding the
 * same root gives an equivalent, separate object.
 */
package com.dq.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.vip.R;

/**
 * Each reference is set once in the constructor and marked non-null, so callers may use any field,
 * for example cbSelect or tvCountDown, without checking it first.
 */
public final class DialogExitConfirmTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPay;

  @NonNull
  public final AppCompatImageView ivPrivilege;

  @NonNull
  public final AppCompatTextView labelRmb;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvAnd;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDayVip;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final AppCompatTextView tvYearVip;

  /**
   * Ten of the parameters share the type AppCompatTextView, so only their order ties each one to
   * its field; bind must pass them in exactly this sequence.
   */
  private DialogExitConfirmTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatCheckBox cbSelect,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPay, @NonNull AppCompatImageView ivPrivilege,
      @NonNull AppCompatTextView labelRmb, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvAnd, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvDayVip, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvService, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvVip, @NonNull AppCompatTextView tvYearVip) {
    this.rootView = rootView;
    this.bg = bg;
    this.cbSelect = cbSelect;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivPay = ivPay;
    this.ivPrivilege = ivPrivilege;
    this.labelRmb = labelRmb;
    this.tvAgree = tvAgree;
    this.tvAnd = tvAnd;
    this.tvCountDown = tvCountDown;
    this.tvDayVip = tvDayVip;
    this.tvMoney = tvMoney;
    this.tvService = tvService;
    this.tvTips = tvTips;
    this.tvVip = tvVip;
    this.tvYearVip = tvYearVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitConfirmTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitConfirmTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the attach step is done by hand so that the
    // inflater returns the layout root and not the parent. A null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.dialog_exit_confirm_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitConfirmTempBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups below follow the field order from bg to tv_year_vip. id is overwritten
    // before each lookup, so a failure anywhere leaves id holding exactly the view that was
    // missing. For example, if tv_tips and tv_vip are both absent, only tv_tips is reported.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cb_select;
      // cb_select must resolve to an AppCompatCheckBox; a view of another class with this id makes
      // the generic lookup throw ClassCastException on assignment instead of reaching the null
      // check.
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // A nested ConstraintLayout is looked up like any other child; only the root is obtained by
      // casting rootView.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.iv_privilege;
      AppCompatImageView ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.label_rmb;
      AppCompatTextView labelRmb = ViewBindings.findChildViewById(rootView, id);
      if (labelRmb == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_and;
      AppCompatTextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_day_vip;
      AppCompatTextView tvDayVip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayVip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_year_vip;
      AppCompatTextView tvYearVip = ViewBindings.findChildViewById(rootView, id);
      if (tvYearVip == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast can still fail with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogExitConfirmTempBinding((ConstraintLayout) rootView, bg, cbSelect, clContent,
          ivClose, ivPay, ivPrivilege, labelRmb, tvAgree, tvAnd, tvCountDown, tvDayVip, tvMoney,
          tvService, tvTips, tvVip, tvYearVip);
    }
    // The id's qualified resource name goes into the message, for example one ending in
    // ":id/tv_count_down", so the failing view can be located without mapping the integer back by
    // hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
