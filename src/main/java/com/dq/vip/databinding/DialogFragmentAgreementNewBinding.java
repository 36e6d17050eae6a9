/*
 * Binds the dialog_fragment_agreement_new layout: a ConstraintLayout root with a bottom container,
 * a scroll container, two text views and a WebView. inflate creates the tree and passes the root
 * to bind. bind looks up each child and either constructs an instance with all fields set or
 * throws naming the first id it could not find.
 */
package com.dq.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.vip.R;

/**
 * 新的协议弹窗
 */
public final class DialogFragmentAgreementNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Declared as a NestedScrollView despite the fl prefix in its name; bind resolves fl_content to
   * this class, so the layout must use a NestedScrollView there.
   */
  @NonNull
  public final NestedScrollView flContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogFragmentAgreementNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull NestedScrollView flContent,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flContent = flContent;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAgreementNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params, which the caller can set as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAgreementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually afterwards so that bind receives the layout root and not the
    // parent; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_agreement_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAgreementNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_bottom, fl_content, tv_confirm, tv_title, web_view. Each step writes id
    // before searching, so the exception below always names the earliest missing view in that
    // order.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_content;
      NestedScrollView flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Like every lookup here, this is cast to the declared type, so a non-WebView carrying this
      // id throws ClassCastException rather than the missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step and fails only after all five children
      // were found.
      return new DialogFragmentAgreementNewBinding((ConstraintLayout) rootView, clBottom, flContent,
          tvConfirm, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
