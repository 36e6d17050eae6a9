/*
 * Holds typed references to the views of the zt_scanner_fragment_image layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root to bind directly.
 * bind resolves eleven child views by id and stops at the first one it cannot find. When all
 * eleven are found, it hands them, with the root cast to ConstraintLayout, to the private
 * constructor, so every public field is set once and is never null afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zt.scanner.R;

public final class ZtScannerFragmentImageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout btnPicture;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView labelMore;

  @NonNull
  public final RecyclerView rvFunc;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ZtScannerFragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout btnPicture, @NonNull ConstraintLayout clMask,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flNull,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatTextView labelMore, @NonNull RecyclerView rvFunc,
      @NonNull AppCompatTextView tvTipsContent, @NonNull AppCompatTextView tvTipsTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnPicture = btnPicture;
    this.clMask = clMask;
    this.clTop = clTop;
    this.flNull = flNull;
    this.ivCamera = ivCamera;
    this.ivVip = ivVip;
    this.labelMore = labelMore;
    this.rvFunc = rvFunc;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so it is the view to attach or set as
    // content.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not derived from any container and
   * nothing is attached.
   */
  @NonNull
  public static ZtScannerFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ZtScannerFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself.
    // Passing parent still lets the inflater build layout params that fit it, and the add happens
    // below only on request.
    View root = inflater.inflate(R.layout.zt_scanner_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails the same way whether it
    // was inflated here or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static ZtScannerFragmentImageBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup leaves this labelled block on a null result; falling through to the return means
    // all eleven views exist.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so a view whose real class does not match the declared type
      // fails with ClassCastException at this assignment rather than returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnPicture;
      ConstraintLayout btnPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture == null) {
        break missingId;
      }

      id = R.id.cl_mask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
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

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ZtScannerFragmentImageBinding((ConstraintLayout) rootView, banner, btnPicture,
          clMask, clTop, flNull, ivCamera, ivVip, labelMore, rvFunc, tvTipsContent, tvTipsTitle);
    }
    // Example: if banner is found but btnPicture is not, id still equals R.id.btnPicture, so the
    // message ends with that id's full resource name, of the form package:id/btnPicture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
