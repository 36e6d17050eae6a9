package com.dq.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.login.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed view references for R.layout.activity_user_information. An instance exists only when every
 * listed view was found, so each public field is non-null for the life of the binding.
 */
public final class ActivityUserInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clNickName;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final ConstraintLayout clUserPhone;

  @NonNull
  public final ConstraintLayout clUserWechat;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final AppCompatTextView labelAvatar;

  @NonNull
  public final AppCompatTextView labelNickName;

  @NonNull
  public final AppCompatTextView labelUserId;

  @NonNull
  public final AppCompatTextView labelUserPhone;

  @NonNull
  public final AppCompatTextView labelUserWechat;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvSignOut;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  @NonNull
  public final AppCompatTextView tvUserWechat;

  /**
   * Private, so only bind creates instances, and only after all twenty-one child lookups succeed.
   */
  private ActivityUserInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clNickName,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clUserId,
      @NonNull ConstraintLayout clUserPhone, @NonNull ConstraintLayout clUserWechat,
      @NonNull FrameLayout flNull, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivReturn, @NonNull AppCompatTextView labelAvatar,
      @NonNull AppCompatTextView labelNickName, @NonNull AppCompatTextView labelUserId,
      @NonNull AppCompatTextView labelUserPhone, @NonNull AppCompatTextView labelUserWechat,
      @NonNull AppCompatTextView tvLogout, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvSignOut, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserId, @NonNull AppCompatTextView tvUserPhone,
      @NonNull AppCompatTextView tvUserWechat) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clNickName = clNickName;
    this.clTop = clTop;
    this.clUserId = clUserId;
    this.clUserPhone = clUserPhone;
    this.clUserWechat = clUserWechat;
    this.flNull = flNull;
    this.ivAvatar = ivAvatar;
    this.ivReturn = ivReturn;
    this.labelAvatar = labelAvatar;
    this.labelNickName = labelNickName;
    this.labelUserId = labelUserId;
    this.labelUserPhone = labelUserPhone;
    this.labelUserWechat = labelUserWechat;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvSignOut = tvSignOut;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserPhone = tvUserPhone;
    this.tvUserWechat = tvUserWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the layout's top-level ConstraintLayout, cast once in bind.
    return rootView;
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching. Inflating with true would return the parent instead
    // of the layout root, and bind needs the root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_information, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInformationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step either takes the next view or leaves the block with id set to the missing one. The
    // error therefore names only the first missing view in this order, not every missing view.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_nick_name;
      ConstraintLayout clNickName = ViewBindings.findChildViewById(rootView, id);
      if (clNickName == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_user_id;
      ConstraintLayout clUserId = ViewBindings.findChildViewById(rootView, id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.cl_user_phone;
      ConstraintLayout clUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (clUserPhone == null) {
        break missingId;
      }

      id = R.id.cl_user_wechat;
      ConstraintLayout clUserWechat = ViewBindings.findChildViewById(rootView, id);
      if (clUserWechat == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_return;
      AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.label_avatar;
      AppCompatTextView labelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (labelAvatar == null) {
        break missingId;
      }

      id = R.id.label_nick_name;
      AppCompatTextView labelNickName = ViewBindings.findChildViewById(rootView, id);
      if (labelNickName == null) {
        break missingId;
      }

      id = R.id.label_user_id;
      AppCompatTextView labelUserId = ViewBindings.findChildViewById(rootView, id);
      if (labelUserId == null) {
        break missingId;
      }

      id = R.id.label_user_phone;
      AppCompatTextView labelUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelUserPhone == null) {
        break missingId;
      }

      id = R.id.label_user_wechat;
      AppCompatTextView labelUserWechat = ViewBindings.findChildViewById(rootView, id);
      if (labelUserWechat == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      AppCompatTextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      AppCompatTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_wechat;
      AppCompatTextView tvUserWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWechat == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, for example when bind is given a view inflated from
      // another layout.
      return new ActivityUserInformationBinding((ConstraintLayout) rootView, clAvatar, clNickName,
          clTop, clUserId, clUserPhone, clUserWechat, flNull, ivAvatar, ivReturn, labelAvatar,
          labelNickName, labelUserId, labelUserPhone, labelUserWechat, tvLogout, tvNickName,
          tvSignOut, tvTitle, tvUserId, tvUserPhone, tvUserWechat);
    }
    // Turns the numeric id into its package:type/entry name, ending in something like
    // id/cl_avatar, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at once rather than producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
