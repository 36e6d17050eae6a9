/*
 * Gives typed access to the views of the dialog_pay_complete layout so callers skip repeated id
 * lookups. Both inflate methods end in bind, and a caller holding an already inflated root can
 * call bind directly. bind looks up seven views under the root and builds the binding only when
 * all of them exist; otherwise it throws an exception that names the first id it could not find.
 * The fields are final, so one binding stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.vip.R;

public final class DialogPayCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final AppCompatTextView dialogTvCancel;

  @NonNull
  public final AppCompatTextView dialogTvConfirm;

  @NonNull
  public final AppCompatTextView dialogTvTips;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  @NonNull
  public final FrameLayout flTop;

  private DialogPayCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull AppCompatImageView dialogIvClose,
      @NonNull AppCompatTextView dialogTvCancel, @NonNull AppCompatTextView dialogTvConfirm,
      @NonNull AppCompatTextView dialogTvTips, @NonNull AppCompatTextView dialogTvTitle,
      @NonNull FrameLayout flTop) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.dialogIvClose = dialogIvClose;
    this.dialogTvCancel = dialogTvCancel;
    this.dialogTvConfirm = dialogTvConfirm;
    this.dialogTvTips = dialogTvTips;
    this.dialogTvTitle = dialogTvTitle;
    this.flTop = flTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand below, so parent only supplies
    // layout params and the method works with the layout's own root rather than parent. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out to the shared error path. id is written before each lookup,
    // so after a break it still holds the id that failed. Example: if cl_bg and dialog_iv_close
    // are found but dialog_tv_cancel is not, id is left at R.id.dialog_tv_cancel and the exception
    // names that resource.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.dialog_iv_close;
      AppCompatImageView dialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_tv_cancel;
      AppCompatTextView dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tv_confirm;
      AppCompatTextView dialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tv_tips;
      AppCompatTextView dialogTvTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTips == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      AppCompatTextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new DialogPayCompleteBinding((ConstraintLayout) rootView, clBg, dialogIvClose,
          dialogTvCancel, dialogTvConfirm, dialogTvTips, dialogTvTitle, flTop);
    }
    // Converts the numeric id into its readable resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
