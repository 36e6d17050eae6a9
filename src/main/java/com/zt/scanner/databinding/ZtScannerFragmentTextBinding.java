/*
 * Gives typed access to the twenty-three child views of the zt_scanner_fragment_text layout
 * together with its ConstraintLayout root. Both inflate overloads inflate that layout and pass the
 * root to bind. bind resolves every child by id in a fixed order and passes them positionally to
 * the private constructor. If any lookup returns null, bind instead throws a NullPointerException
 * carrying that view's resource name. A returned instance therefore never holds a null field, and
 * getRoot hands back the same root that bind received.
 */
package com.zt.scanner.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zt.scanner.R;

public final class ZtScannerFragmentTextBinding implements ViewBinding {
  /**
   * Root of the layout; it is not one of the twenty-three looked-up children and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clFunc1;

  @NonNull
  public final ConstraintLayout clFunc2;

  @NonNull
  public final ConstraintLayout clFunc3;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clMoreFunc;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flNull;

  /**
   * ivMainFunc3 through ivMainFunc6 are image views separate from mainFunc3 through mainFunc6;
   * each of the two groups is looked up under its own ids.
   */
  @NonNull
  public final AppCompatImageView ivMainFunc3;

  @NonNull
  public final AppCompatImageView ivMainFunc4;

  @NonNull
  public final AppCompatImageView ivMainFunc5;

  @NonNull
  public final AppCompatImageView ivMainFunc6;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView labelMore;

  /**
   * The mainFunc views do not share one class: mainFunc1 and mainFunc2 are LinearLayoutCompat,
   * mainFunc5 is a FrameLayout and the others are ConstraintLayout. Changing a container's class
   * in the layout therefore means changing its type both here and in bind.
   */
  @NonNull
  public final LinearLayoutCompat mainFunc1;

  @NonNull
  public final LinearLayoutCompat mainFunc2;

  @NonNull
  public final ConstraintLayout mainFunc3;

  @NonNull
  public final ConstraintLayout mainFunc4;

  @NonNull
  public final FrameLayout mainFunc5;

  @NonNull
  public final ConstraintLayout mainFunc6;

  @NonNull
  public final RecyclerView rvFunc;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  /**
   * Takes the root first and the children in the same order bind resolves them. Arguments of equal
   * type, such as the several ConstraintLayouts, would be swapped silently if reordered, since the
   * compiler cannot tell them apart.
   */
  private ZtScannerFragmentTextBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clFunc1, @NonNull ConstraintLayout clFunc2,
      @NonNull ConstraintLayout clFunc3, @NonNull ConstraintLayout clMask,
      @NonNull ConstraintLayout clMoreFunc, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flNull, @NonNull AppCompatImageView ivMainFunc3,
      @NonNull AppCompatImageView ivMainFunc4, @NonNull AppCompatImageView ivMainFunc5,
      @NonNull AppCompatImageView ivMainFunc6, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatTextView labelMore, @NonNull LinearLayoutCompat mainFunc1,
      @NonNull LinearLayoutCompat mainFunc2, @NonNull ConstraintLayout mainFunc3,
      @NonNull ConstraintLayout mainFunc4, @NonNull FrameLayout mainFunc5,
      @NonNull ConstraintLayout mainFunc6, @NonNull RecyclerView rvFunc,
      @NonNull AppCompatTextView tvTipsContent, @NonNull AppCompatTextView tvTipsTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clFunc1 = clFunc1;
    this.clFunc2 = clFunc2;
    this.clFunc3 = clFunc3;
    this.clMask = clMask;
    this.clMoreFunc = clMoreFunc;
    this.clTop = clTop;
    this.flNull = flNull;
    this.ivMainFunc3 = ivMainFunc3;
    this.ivMainFunc4 = ivMainFunc4;
    this.ivMainFunc5 = ivMainFunc5;
    this.ivMainFunc6 = ivMainFunc6;
    this.ivVip = ivVip;
    this.labelMore = labelMore;
    this.mainFunc1 = mainFunc1;
    this.mainFunc2 = mainFunc2;
    this.mainFunc3 = mainFunc3;
    this.mainFunc4 = mainFunc4;
    this.mainFunc5 = mainFunc5;
    this.mainFunc6 = mainFunc6;
    this.rvFunc = rvFunc;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the view a caller attaches or sets as content.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ZtScannerFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ZtScannerFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. Passing
    // parent still shapes its layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.zt_scanner_fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtScannerFragmentTextBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup so that, after a break, it identifies the missing view.
    int id;
    // Twenty-three lookups run in sequence and the first null skips the rest. As a result, only
    // one missing view is reported per call even when several are absent.
    missingId: {
      id = R.id.banner;
      // Because the lookup is generic, a view present under this id but of the wrong class throws
      // ClassCastException here instead of reaching the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_func_1;
      ConstraintLayout clFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (clFunc1 == null) {
        break missingId;
      }

      id = R.id.cl_func_2;
      ConstraintLayout clFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (clFunc2 == null) {
        break missingId;
      }

      id = R.id.cl_func_3;
      ConstraintLayout clFunc3 = ViewBindings.findChildViewById(rootView, id);
      if (clFunc3 == null) {
        break missingId;
      }

      id = R.id.cl_mask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.cl_more_func;
      ConstraintLayout clMoreFunc = ViewBindings.findChildViewById(rootView, id);
      if (clMoreFunc == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.iv_main_func_3;
      AppCompatImageView ivMainFunc3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMainFunc3 == null) {
        break missingId;
      }

      id = R.id.iv_main_func_4;
      AppCompatImageView ivMainFunc4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMainFunc4 == null) {
        break missingId;
      }

      id = R.id.iv_main_func_5;
      AppCompatImageView ivMainFunc5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMainFunc5 == null) {
        break missingId;
      }

      id = R.id.iv_main_func_6;
      AppCompatImageView ivMainFunc6 = ViewBindings.findChildViewById(rootView, id);
      if (ivMainFunc6 == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.label_more;
      AppCompatTextView labelMore = ViewBindings.findChildViewById(rootView, id);
      if (labelMore == null) {
        break missingId;
      }

      // mainFunc1 must be a LinearLayoutCompat in the layout. A mismatch surfaces as a
      // ClassCastException at this assignment, not as the missing-view exception below.
      id = R.id.main_func_1;
      LinearLayoutCompat mainFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (mainFunc1 == null) {
        break missingId;
      }

      id = R.id.main_func_2;
      LinearLayoutCompat mainFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (mainFunc2 == null) {
        break missingId;
      }

      id = R.id.main_func_3;
      ConstraintLayout mainFunc3 = ViewBindings.findChildViewById(rootView, id);
      if (mainFunc3 == null) {
        break missingId;
      }

      id = R.id.main_func_4;
      ConstraintLayout mainFunc4 = ViewBindings.findChildViewById(rootView, id);
      if (mainFunc4 == null) {
        break missingId;
      }

      // mainFunc5 is the only main_func view resolved as a FrameLayout.
      id = R.id.main_func_5;
      FrameLayout mainFunc5 = ViewBindings.findChildViewById(rootView, id);
      if (mainFunc5 == null) {
        break missingId;
      }

      id = R.id.main_func_6;
      ConstraintLayout mainFunc6 = ViewBindings.findChildViewById(rootView, id);
      if (mainFunc6 == null) {
        break missingId;
      }

      id = R.id.rv_func;
      RecyclerView rvFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvFunc == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with any other root class throws
      // ClassCastException here even after every child was found.
      return new ZtScannerFragmentTextBinding((ConstraintLayout) rootView, banner, clFunc1, clFunc2,
          clFunc3, clMask, clMoreFunc, clTop, flNull, ivMainFunc3, ivMainFunc4, ivMainFunc5,
          ivMainFunc6, ivVip, labelMore, mainFunc1, mainFunc2, mainFunc3, mainFunc4, mainFunc5,
          mainFunc6, rvFunc, tvTipsContent, tvTipsTitle);
    }
    // Example: with a layout that has every id except main_func_4, the lookups from banner through
    // main_func_3 succeed. id then stays at R.id.main_func_4, and the NullPointerException message
    // names main_func_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
