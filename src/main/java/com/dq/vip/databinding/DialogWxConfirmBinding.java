/*
 * Holds typed references to the five child views of the dialog_wx_confirm layout: an image
 * background, three FrameLayout containers and a close image. inflate turns the layout into a view
 * tree and hands its root to bind. bind resolves the ids one by one and either returns a complete
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.dq.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.vip.R;

public final class DialogWxConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout flBtn1;

  @NonNull
  public final FrameLayout flBtn2;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  private DialogWxConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull FrameLayout flBtn1, @NonNull FrameLayout flBtn2,
      @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.bg = bg;
    this.flBtn1 = flBtn1;
    this.flBtn2 = flBtn2;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView does that only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wx_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break carries the failing id out of the block.
    // Example: if bg and fl_btn1 exist but fl_btn2 does not, the break happens at fl_btn2 and the
    // message names fl_btn2 even if fl_title is also absent.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_btn1;
      FrameLayout flBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (flBtn1 == null) {
        break missingId;
      }

      id = R.id.fl_btn2;
      FrameLayout flBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (flBtn2 == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // All five views were found by this point; the root must itself be a ConstraintLayout for
      // the cast to succeed.
      return new DialogWxConfirmBinding((ConstraintLayout) rootView, bg, flBtn1, flBtn2, flTitle,
          ivClose);
    }
    // Converts the id into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
