/*
 * Binds the views of the activity_recharge_temp layout to typed, non-null fields so callers can
 * skip repeated id lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or by calling bind directly on a root inflated
 * elsewhere. bind looks up each required child by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores the views as given. The instance holds no other
 * state, and getRoot hands back the root ConstraintLayout.
 */
package com.dq.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.vip.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and set exactly once, by the private constructor.
 */
public final class ActivityRechargeTempBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of several numbered sets that share the suffixes 1 to 3 (avatar, clItem, content,
   * labelPreDay, labelRmb, textOldLine, textOldRmb, tvItemName, tvPreRmb, viewTop); the suffix is
   * the only thing that tells matching members apart here, so a change to one numbered field
   * should be checked against its siblings.
   */
  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final FrameLayout btnAlipay;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnRecharge;

  @NonNull
  public final FrameLayout btnWx;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clItem1;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final ConstraintLayout clItem3;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatTextView content1;

  @NonNull
  public final AppCompatTextView content2;

  @NonNull
  public final AppCompatTextView content3;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final AppCompatImageView imgSelectAlipay;

  @NonNull
  public final AppCompatImageView imgSelectWx;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final AppCompatTextView labelPreDay1;

  @NonNull
  public final AppCompatTextView labelPreDay2;

  @NonNull
  public final AppCompatTextView labelPreDay3;

  @NonNull
  public final AppCompatTextView labelRmb1;

  @NonNull
  public final AppCompatTextView labelRmb2;

  @NonNull
  public final AppCompatTextView labelRmb3;

  @NonNull
  public final LinearLayoutCompat layoutPayItems;

  @NonNull
  public final LinearLayoutCompat layoutPayType;

  @NonNull
  public final ConstraintLayout layoutPaying;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat layoutVipPrivilege;

  @NonNull
  public final LinearLayoutCompat layoutVipSay;

  @NonNull
  public final AppCompatRadioButton radioSelect;

  /**
   * Typed as plain View, like textOldLine2, textOldLine3 and viewTop1 to viewTop3, so only View
   * methods are available without a cast, and bind accepts any view class the layout declares
   * under these ids.
   */
  @NonNull
  public final View textOldLine1;

  @NonNull
  public final View textOldLine2;

  @NonNull
  public final View textOldLine3;

  @NonNull
  public final AppCompatTextView textOldRmb1;

  @NonNull
  public final AppCompatTextView textOldRmb2;

  @NonNull
  public final AppCompatTextView textOldRmb3;

  @NonNull
  public final AppCompatTextView textUser;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvItemName1;

  @NonNull
  public final AppCompatTextView tvItemName2;

  @NonNull
  public final AppCompatTextView tvItemName3;

  @NonNull
  public final AppCompatTextView tvLeast;

  @NonNull
  public final AppCompatTextView tvPreRmb1;

  @NonNull
  public final AppCompatTextView tvPreRmb2;

  @NonNull
  public final AppCompatTextView tvPreRmb3;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  @NonNull
  public final View viewTop3;

  /**
   * The only WebView in the binding; like every other field it is found by id under the root and
   * is never created here.
   */
  @NonNull
  public final WebView webView;

  private ActivityRechargeTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull FrameLayout btnAlipay,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnRecharge,
      @NonNull FrameLayout btnWx, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clItem1, @NonNull ConstraintLayout clItem2,
      @NonNull ConstraintLayout clItem3, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatTextView content1, @NonNull AppCompatTextView content2,
      @NonNull AppCompatTextView content3, @NonNull FrameLayout flNull,
      @NonNull AppCompatImageView imgSelectAlipay, @NonNull AppCompatImageView imgSelectWx,
      @NonNull AppCompatImageView imgTop, @NonNull AppCompatImageView ivReturn,
      @NonNull AppCompatTextView labelPreDay1, @NonNull AppCompatTextView labelPreDay2,
      @NonNull AppCompatTextView labelPreDay3, @NonNull AppCompatTextView labelRmb1,
      @NonNull AppCompatTextView labelRmb2, @NonNull AppCompatTextView labelRmb3,
      @NonNull LinearLayoutCompat layoutPayItems, @NonNull LinearLayoutCompat layoutPayType,
      @NonNull ConstraintLayout layoutPaying, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayoutCompat layoutVipPrivilege, @NonNull LinearLayoutCompat layoutVipSay,
      @NonNull AppCompatRadioButton radioSelect, @NonNull View textOldLine1,
      @NonNull View textOldLine2, @NonNull View textOldLine3, @NonNull AppCompatTextView textOldRmb1,
      @NonNull AppCompatTextView textOldRmb2, @NonNull AppCompatTextView textOldRmb3,
      @NonNull AppCompatTextView textUser, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvItemName1, @NonNull AppCompatTextView tvItemName2,
      @NonNull AppCompatTextView tvItemName3, @NonNull AppCompatTextView tvLeast,
      @NonNull AppCompatTextView tvPreRmb1, @NonNull AppCompatTextView tvPreRmb2,
      @NonNull AppCompatTextView tvPreRmb3, @NonNull View viewTop1, @NonNull View viewTop2,
      @NonNull View viewTop3, @NonNull WebView webView) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.btnAlipay = btnAlipay;
    this.btnClose = btnClose;
    this.btnRecharge = btnRecharge;
    this.btnWx = btnWx;
    this.clBottom = clBottom;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.clItem3 = clItem3;
    this.clTop = clTop;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.flNull = flNull;
    this.imgSelectAlipay = imgSelectAlipay;
    this.imgSelectWx = imgSelectWx;
    this.imgTop = imgTop;
    this.ivReturn = ivReturn;
    this.labelPreDay1 = labelPreDay1;
    this.labelPreDay2 = labelPreDay2;
    this.labelPreDay3 = labelPreDay3;
    this.labelRmb1 = labelRmb1;
    this.labelRmb2 = labelRmb2;
    this.labelRmb3 = labelRmb3;
    this.layoutPayItems = layoutPayItems;
    this.layoutPayType = layoutPayType;
    this.layoutPaying = layoutPaying;
    this.layoutTop = layoutTop;
    this.layoutVipPrivilege = layoutVipPrivilege;
    this.layoutVipSay = layoutVipSay;
    this.radioSelect = radioSelect;
    this.textOldLine1 = textOldLine1;
    this.textOldLine2 = textOldLine2;
    this.textOldLine3 = textOldLine3;
    this.textOldRmb1 = textOldRmb1;
    this.textOldRmb2 = textOldRmb2;
    this.textOldRmb3 = textOldRmb3;
    this.textUser = textUser;
    this.tvCountDown = tvCountDown;
    this.tvItemName1 = tvItemName1;
    this.tvItemName2 = tvItemName2;
    this.tvItemName3 = tvItemName3;
    this.tvLeast = tvLeast;
    this.tvPreRmb1 = tvPreRmb1;
    this.tvPreRmb2 = tvPreRmb2;
    this.tvPreRmb3 = tvPreRmb3;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
    this.viewTop3 = viewTop3;
    this.webView = webView;
  }

  /**
   * Returns the stored root itself, the same view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root element have no parent to
   * build LayoutParams from and are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityRechargeTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityRechargeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater build the root's
    // LayoutParams from the parent while still returning the inflated view; inflating with attach
    // true would return the parent instead, which bind could not use as the layout root.
    View root = inflater.inflate(R.layout.activity_recharge_temp, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, and before bind runs, so the binding's root is
      // already in the parent when the caller receives it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated by other means, with two requirements: rootView must be a
   * ConstraintLayout or the cast in the return throws ClassCastException, and every listed id must
   * exist below it or a NullPointerException is thrown.
   */
  @NonNull
  public static ActivityRechargeTempBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message below needs.
    int id;
    // Labeled block used as a forward jump: any break skips the return and lands on the error code
    // after the block, so reaching the return proves that every lookup found its view.
    missingId: {
      // Each step sets id before the lookup so a failure can be reported. The result is cast to
      // the local variable's declared type at the assignment, so a view that has the id but a
      // different class fails here with ClassCastException rather than the missing-view error.
      id = R.id.avatar1;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and the first absent id ends the method;
      // later ids are not checked, so only one missing view is reported per call even if several
      // are absent.
      id = R.id.btn_alipay;
      FrameLayout btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      // The id names mix styles (btnClose next to btn_alipay and btn_wx); the field names are
      // camelCase either way, so search by the id name when matching a field to the layout.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      AppCompatTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      FrameLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_item_1;
      ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.cl_item_2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.cl_item_3;
      ConstraintLayout clItem3 = ViewBindings.findChildViewById(rootView, id);
      if (clItem3 == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.content1;
      AppCompatTextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      AppCompatTextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      AppCompatTextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.img_select_alipay;
      AppCompatImageView imgSelectAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAlipay == null) {
        break missingId;
      }

      id = R.id.img_select_wx;
      AppCompatImageView imgSelectWx = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectWx == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_return;
      AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.label_pre_day_1;
      AppCompatTextView labelPreDay1 = ViewBindings.findChildViewById(rootView, id);
      if (labelPreDay1 == null) {
        break missingId;
      }

      id = R.id.label_pre_day_2;
      AppCompatTextView labelPreDay2 = ViewBindings.findChildViewById(rootView, id);
      if (labelPreDay2 == null) {
        break missingId;
      }

      id = R.id.label_pre_day_3;
      AppCompatTextView labelPreDay3 = ViewBindings.findChildViewById(rootView, id);
      if (labelPreDay3 == null) {
        break missingId;
      }

      id = R.id.label_rmb_1;
      AppCompatTextView labelRmb1 = ViewBindings.findChildViewById(rootView, id);
      if (labelRmb1 == null) {
        break missingId;
      }

      id = R.id.label_rmb_2;
      AppCompatTextView labelRmb2 = ViewBindings.findChildViewById(rootView, id);
      if (labelRmb2 == null) {
        break missingId;
      }

      id = R.id.label_rmb_3;
      AppCompatTextView labelRmb3 = ViewBindings.findChildViewById(rootView, id);
      if (labelRmb3 == null) {
        break missingId;
      }

      id = R.id.layout_pay_items;
      LinearLayoutCompat layoutPayItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayItems == null) {
        break missingId;
      }

      id = R.id.layout_pay_type;
      LinearLayoutCompat layoutPayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayType == null) {
        break missingId;
      }

      id = R.id.layout_paying;
      ConstraintLayout layoutPaying = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaying == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_vip_privilege;
      LinearLayoutCompat layoutVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipPrivilege == null) {
        break missingId;
      }

      id = R.id.layout_vip_say;
      LinearLayoutCompat layoutVipSay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipSay == null) {
        break missingId;
      }

      id = R.id.radio_select;
      AppCompatRadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      // Declared as View, so any view with this id satisfies the lookup and no class check happens
      // beyond the null test.
      id = R.id.text_old_line1;
      View textOldLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textOldLine1 == null) {
        break missingId;
      }

      id = R.id.text_old_line2;
      View textOldLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textOldLine2 == null) {
        break missingId;
      }

      id = R.id.text_old_line3;
      View textOldLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textOldLine3 == null) {
        break missingId;
      }

      id = R.id.text_old_rmb1;
      AppCompatTextView textOldRmb1 = ViewBindings.findChildViewById(rootView, id);
      if (textOldRmb1 == null) {
        break missingId;
      }

      id = R.id.text_old_rmb2;
      AppCompatTextView textOldRmb2 = ViewBindings.findChildViewById(rootView, id);
      if (textOldRmb2 == null) {
        break missingId;
      }

      id = R.id.text_old_rmb3;
      AppCompatTextView textOldRmb3 = ViewBindings.findChildViewById(rootView, id);
      if (textOldRmb3 == null) {
        break missingId;
      }

      id = R.id.text_user;
      AppCompatTextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_item_name_1;
      AppCompatTextView tvItemName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName1 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_2;
      AppCompatTextView tvItemName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName2 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_3;
      AppCompatTextView tvItemName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName3 == null) {
        break missingId;
      }

      id = R.id.tv_least;
      AppCompatTextView tvLeast = ViewBindings.findChildViewById(rootView, id);
      if (tvLeast == null) {
        break missingId;
      }

      id = R.id.tv_pre_rmb_1;
      AppCompatTextView tvPreRmb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreRmb1 == null) {
        break missingId;
      }

      id = R.id.tv_pre_rmb_2;
      AppCompatTextView tvPreRmb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreRmb2 == null) {
        break missingId;
      }

      id = R.id.tv_pre_rmb_3;
      AppCompatTextView tvPreRmb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreRmb3 == null) {
        break missingId;
      }

      id = R.id.view_top_1;
      View viewTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop1 == null) {
        break missingId;
      }

      id = R.id.view_top_2;
      View viewTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop2 == null) {
        break missingId;
      }

      id = R.id.view_top_3;
      View viewTop3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop3 == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, control falls through to the return with every local
      // holding a non-null view.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly, so its class decides success here
      // regardless of the children found above.
      return new ActivityRechargeTempBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          btnAlipay, btnClose, btnRecharge, btnWx, clBottom, clItem1, clItem2, clItem3, clTop,
          content1, content2, content3, flNull, imgSelectAlipay, imgSelectWx, imgTop, ivReturn,
          labelPreDay1, labelPreDay2, labelPreDay3, labelRmb1, labelRmb2, labelRmb3, layoutPayItems,
          layoutPayType, layoutPaying, layoutTop, layoutVipPrivilege, layoutVipSay, radioSelect,
          textOldLine1, textOldLine2, textOldLine3, textOldRmb1, textOldRmb2, textOldRmb3, textUser,
          tvCountDown, tvItemName1, tvItemName2, tvItemName3, tvLeast, tvPreRmb1, tvPreRmb2,
          tvPreRmb3, viewTop1, viewTop2, viewTop3, webView);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if every view
    // before tv_least is present but tv_least is not, id equals R.id.tv_least and getResourceName
    // yields its full package:type/entry name, ending in id/tv_least.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers that catch exceptions around bind or inflate must
    // expect this type for a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
