/*
 * Binds the dialog_hold layout to a ConstraintLayout root and seven typed children. The layout
 * includes a FrameLayout container and a LinearLayoutCompat alongside image and text views. Both
 * inflate overloads inflate the layout and defer to bind, which looks up every child in field
 * order. bind returns an instance only when all seven children are present, and otherwise throws
 * naming the missing one. Fields are final and never reassigned.
 */
package com.dq.vip.databinding;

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

import com.dq.vip.R;

public final class DialogHoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * Typed as a LinearLayoutCompat, so the view with id btnAd must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat btnAd;

  @NonNull
  public final AppCompatTextView btnAdText;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnVip;

  /**
   * Also a required field: bind fails if native_container is absent, even though it is a container
   * rather than a control.
   */
  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final AppCompatTextView tvUnlockTips1;

  private DialogHoldBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull LinearLayoutCompat btnAd, @NonNull AppCompatTextView btnAdText,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnVip,
      @NonNull FrameLayout nativeContainer, @NonNull AppCompatTextView tvUnlockTips1) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnAd = btnAd;
    this.btnAdText = btnAdText;
    this.btnClose = btnClose;
    this.btnVip = btnVip;
    this.nativeContainer = nativeContainer;
    this.tvUnlockTips1 = tvUnlockTips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind expects; parent
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHoldBinding bind(@NonNull View rootView) {
    int id;
    // The ids are used exactly as named, mixing camelCase such as btnAd with snake_case such as
    // native_container. Because id is set before each lookup, the first absent one in field order
    // is the one reported.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnAd;
      LinearLayoutCompat btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.btnAdText;
      AppCompatTextView btnAdText = ViewBindings.findChildViewById(rootView, id);
      if (btnAdText == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVip;
      AppCompatTextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.tv_unlock_tips1;
      AppCompatTextView tvUnlockTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTips1 == null) {
        break missingId;
      }

      // The root cast runs only after all seven children resolve, and throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new DialogHoldBinding((ConstraintLayout) rootView, bg, btnAd, btnAdText, btnClose,
          btnVip, nativeContainer, tvUnlockTips1);
    }
    // The message carries the qualified resource name, for example one ending in ":id/btnVip",
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
