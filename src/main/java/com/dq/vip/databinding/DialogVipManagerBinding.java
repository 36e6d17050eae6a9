/*
 * Binds the nine child views of the dialog_vip_manager layout, one image view and eight text
 * views, under a ConstraintLayout root. inflate creates the tree from the layout and calls bind.
 * bind checks every id in order and returns the binding only if all are present. The first missing
 * id ends the search and is reported in a NullPointerException. Callers read the public final
 * fields directly and reach the container through getRoot.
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

public final class DialogVipManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView textCloseVip;

  @NonNull
  public final AppCompatTextView textHelp;

  @NonNull
  public final AppCompatTextView textNextTime;

  @NonNull
  public final AppCompatTextView textOpenTime;

  @NonNull
  public final AppCompatTextView textOrderNo;

  @NonNull
  public final AppCompatTextView textRmb;

  @NonNull
  public final AppCompatTextView textTip;

  @NonNull
  public final AppCompatTextView textType;

  /**
   * Private; bind is the only caller, and it passes each view only after checking it for null.
   */
  private DialogVipManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView textCloseVip,
      @NonNull AppCompatTextView textHelp, @NonNull AppCompatTextView textNextTime,
      @NonNull AppCompatTextView textOpenTime, @NonNull AppCompatTextView textOrderNo,
      @NonNull AppCompatTextView textRmb, @NonNull AppCompatTextView textTip,
      @NonNull AppCompatTextView textType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.textCloseVip = textCloseVip;
    this.textHelp = textHelp;
    this.textNextTime = textNextTime;
    this.textOpenTime = textOpenTime;
    this.textOrderNo = textOrderNo;
    this.textRmb = textRmb;
    this.textTip = textTip;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogVipManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the binding always wraps the layout's own root. Attaching to
    // parent happens only in the addView call below, and only when attachToParent is true; a null
    // parent on that path throws.
    View root = inflater.inflate(R.layout.dialog_vip_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gathers every failed lookup into the one throw after it. Each id is
    // assigned before its search, so the value left after a break is the failing one. Example: if
    // iv_close, text_close_vip and text_help are found but text_next_time is not, the break fires
    // there and the message names text_next_time.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_close_vip;
      AppCompatTextView textCloseVip = ViewBindings.findChildViewById(rootView, id);
      if (textCloseVip == null) {
        break missingId;
      }

      id = R.id.text_help;
      AppCompatTextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_next_time;
      AppCompatTextView textNextTime = ViewBindings.findChildViewById(rootView, id);
      if (textNextTime == null) {
        break missingId;
      }

      id = R.id.text_open_time;
      AppCompatTextView textOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (textOpenTime == null) {
        break missingId;
      }

      id = R.id.text_order_no;
      AppCompatTextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = R.id.text_rmb;
      AppCompatTextView textRmb = ViewBindings.findChildViewById(rootView, id);
      if (textRmb == null) {
        break missingId;
      }

      id = R.id.text_tip;
      AppCompatTextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_type;
      AppCompatTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Constructed only when all nine views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogVipManagerBinding((ConstraintLayout) rootView, ivClose, textCloseVip,
          textHelp, textNextTime, textOpenTime, textOrderNo, textRmb, textTip, textType);
    }
    // getResourceName converts the failing numeric id into its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
