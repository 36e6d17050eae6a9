/*
 * Binds the fragment_mine layout to twenty typed view fields. inflate creates the view tree and
 * passes its root to bind, which fetches each view by id in declaration order. On the first lookup
 * that returns null, bind throws an exception naming that id instead of building a partial
 * binding. Only a fully resolved set of views reaches the private constructor, so every public
 * field of a returned binding is non-null. The root must be a ConstraintLayout because bind casts
 * it before construction.
 */
package com.zt.cleanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.cleanking.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivVipCorner;

  @NonNull
  public final AppCompatImageView ivVipKing;

  @NonNull
  public final AppCompatTextView labelInfo1;

  @NonNull
  public final AppCompatTextView labelInfo2;

  @NonNull
  public final LinearLayoutCompat layerLoginComplete;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final AppCompatTextView tvVipCancel;

  @NonNull
  public final AppCompatTextView tvVipValidDate;

  /**
   * Takes the root and all twenty children by position, so the argument order must match the call
   * at the end of bind. Many parameters share the type AppCompatTextView, so a swapped argument
   * would compile but bind the wrong view.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clVip, @NonNull FrameLayout flNull,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull AppCompatImageView ivVipCorner,
      @NonNull AppCompatImageView ivVipKing, @NonNull AppCompatTextView labelInfo1,
      @NonNull AppCompatTextView labelInfo2,
      @NonNull LinearLayoutCompat layerLoginComplete, @NonNull AppCompatTextView tvAboutUs,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvFeedback,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvOpenVip, @NonNull AppCompatTextView tvUserId,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvVip,
      @NonNull AppCompatTextView tvVipCancel, @NonNull AppCompatTextView tvVipValidDate) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clVip = clVip;
    this.flNull = flNull;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipCorner = ivVipCorner;
    this.ivVipKing = ivVipKing;
    this.labelInfo1 = labelInfo1;
    this.labelInfo2 = labelInfo2;
    this.layerLoginComplete = layerLoginComplete;
    this.tvAboutUs = tvAboutUs;
    this.tvContactUs = tvContactUs;
    this.tvFeedback = tvFeedback;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvOpenVip = tvOpenVip;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.tvVipCancel = tvVipCancel;
    this.tvVipValidDate = tvVipValidDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout parameters from a container and
    // is left detached; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root rather than the parent.
    // When attachToParent is true the root is added explicitly below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // failed. The return inside the block is the only way to skip the throw below.
    missingId: {
      id = R.id.cl_top;
      // ViewBindings.findChildViewById returns null when nothing under rootView has this id, and
      // the result is typed by the declared local.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_corner;
      AppCompatImageView ivVipCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCorner == null) {
        break missingId;
      }

      id = R.id.iv_vip_king;
      AppCompatImageView ivVipKing = ViewBindings.findChildViewById(rootView, id);
      if (ivVipKing == null) {
        break missingId;
      }

      // Checks continue from the image views to the text labels; a missing earlier view such as
      // cl_top stops the sequence before any of these are looked up.
      id = R.id.label_info1;
      AppCompatTextView labelInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo1 == null) {
        break missingId;
      }

      id = R.id.label_info2;
      AppCompatTextView labelInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo2 == null) {
        break missingId;
      }

      id = R.id.layerLoginComplete;
      LinearLayoutCompat layerLoginComplete = ViewBindings.findChildViewById(rootView, id);
      if (layerLoginComplete == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      AppCompatTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      AppCompatTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_cancel;
      AppCompatTextView tvVipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCancel == null) {
        break missingId;
      }

      // This is the last of the twenty checks; reaching the return below means every lookup
      // succeeded.
      id = R.id.tv_vip_valid_date;
      AppCompatTextView tvVipValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipValidDate == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is some other view type,
      // even though all children were found.
      return new FragmentMineBinding((ConstraintLayout) rootView, clTop, clVip, flNull,
          ivUserAvatar, ivVipCorner, ivVipKing, labelInfo1, labelInfo2, layerLoginComplete,
          tvAboutUs, tvContactUs, tvFeedback, tvLogin, tvLogout, tvOpenVip, tvUserId, tvUserName,
          tvVip, tvVipCancel, tvVipValidDate);
    }
    // getResourceName yields the full name, for example package:id/tv_vip_cancel when
    // tv_vip_cancel is the first absent view. The failure surfaces as a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
