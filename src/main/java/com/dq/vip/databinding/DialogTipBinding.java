/*
 * Exposes the dialog_tip layout as nine AppCompatTextView fields under a ConstraintLayout root.
 * inflate builds the view tree and passes its root to bind, which is also the entry point for
 * views that were inflated elsewhere. bind searches for each id in declaration order and fails
 * fast with a NullPointerException naming the first id it cannot find. Once built, a binding holds
 * fixed references to one inflated tree.
 */
package com.dq.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.vip.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTk;

  /**
   * Typed as AppCompatTextView, so the view with id iv_close in this layout must be a text view. A
   * view of another type makes the lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final AppCompatTextView textTip;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvTip4;

  @NonNull
  public final AppCompatTextView tvTip5;

  @NonNull
  public final AppCompatTextView tvTip6;

  private DialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnTk,
      @NonNull AppCompatTextView ivClose, @NonNull AppCompatTextView textTip,
      @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2,
      @NonNull AppCompatTextView tvTip3, @NonNull AppCompatTextView tvTip4,
      @NonNull AppCompatTextView tvTip5, @NonNull AppCompatTextView tvTip6) {
    this.rootView = rootView;
    this.btnTk = btnTk;
    this.ivClose = ivClose;
    this.textTip = textTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
    this.tvTip6 = tvTip6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater; the view is attached only by the addView
    // call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to a single error path. Because id is updated
    // just before each search, it holds the failing id when control leaves the block. Example: if
    // tv_tip1 through tv_tip3 exist but tv_tip4 does not, the break happens at tv_tip4 and the
    // message names it, even if tv_tip5 is also missing.
    missingId: {
      id = R.id.btn_tk;
      AppCompatTextView btnTk = ViewBindings.findChildViewById(rootView, id);
      if (btnTk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_tip;
      AppCompatTextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      AppCompatTextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_tip5;
      AppCompatTextView tvTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip5 == null) {
        break missingId;
      }

      id = R.id.tv_tip6;
      AppCompatTextView tvTip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip6 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast to ConstraintLayout assumes that type
      // for the layout's top element.
      return new DialogTipBinding((ConstraintLayout) rootView, btnTk, ivClose, textTip, tvTip1,
          tvTip2, tvTip3, tvTip4, tvTip5, tvTip6);
    }
    // Turns the int id into a resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
