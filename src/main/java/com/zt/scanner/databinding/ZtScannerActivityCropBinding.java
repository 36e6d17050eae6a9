/*
 * Wraps one inflated screen layout in an object whose public final fields hold its 28 child views,
 * each typed to its widget class, and returns the root ConstraintLayout from getRoot. Callers
 * either use inflate, which builds the view tree and hands it to bind, or call bind directly on a
 * tree they already have. bind looks up every required child by resource id in a fixed order and
 * builds the binding only once all of them are found, so a partly filled binding never exists. The
 * first id with no matching view ends the lookup and is reported in a NullPointerException.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zt.scanner.R;
import com.zt.scanner.views.CropImageView;
import com.zt.scanner.views.ScanView;

/**
 * Holds no state beyond the view references set once at construction, so each binding stays tied
 * to the one view tree it was bound from.
 */
public final class ZtScannerActivityCropBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; bind fills it with the very view it was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only by the private constructor, which bind calls after
   * all 28 lookups succeed, so callers can use these fields without null checks.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnHelp;

  @NonNull
  public final AppCompatImageView btnOk;

  @NonNull
  public final AppCompatImageView btnPageLeft;

  @NonNull
  public final AppCompatImageView btnPageRight;

  @NonNull
  public final LinearLayout btnRotLeft;

  @NonNull
  public final LinearLayout btnRotReset;

  @NonNull
  public final LinearLayout btnRotRight;

  @NonNull
  public final AppCompatImageView btnUnlock;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ViewPager2 cropViewPager;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final ConstraintLayout layerInfo;

  @NonNull
  public final ConstraintLayout layerPageTip;

  @NonNull
  public final ConstraintLayout layerResult;

  @NonNull
  public final ConstraintLayout layerScan;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final TextView textPage;

  @NonNull
  public final TextView textScan;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTip2;

  @NonNull
  public final TextView textTipScan;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final AppCompatImageView vip;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments as given
   * and checks nothing itself.
   */
  private ZtScannerActivityCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnHelp,
      @NonNull AppCompatImageView btnOk, @NonNull AppCompatImageView btnPageLeft,
      @NonNull AppCompatImageView btnPageRight, @NonNull LinearLayout btnRotLeft,
      @NonNull LinearLayout btnRotReset, @NonNull LinearLayout btnRotRight,
      @NonNull AppCompatImageView btnUnlock, @NonNull ConstraintLayout clBtm,
      @NonNull CropImageView cropImageView, @NonNull ViewPager2 cropViewPager,
      @NonNull FrameLayout flNull, @NonNull ConstraintLayout layerInfo,
      @NonNull ConstraintLayout layerPageTip, @NonNull ConstraintLayout layerResult,
      @NonNull ConstraintLayout layerScan, @NonNull ConstraintLayout layoutImage,
      @NonNull ConstraintLayout layoutTop, @NonNull ImageView resultImageView,
      @NonNull ScanView scanView, @NonNull TextView textPage, @NonNull TextView textScan,
      @NonNull TextView textTip, @NonNull TextView textTip2, @NonNull TextView textTipScan,
      @NonNull TextView textVip, @NonNull AppCompatImageView vip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.btnOk = btnOk;
    this.btnPageLeft = btnPageLeft;
    this.btnPageRight = btnPageRight;
    this.btnRotLeft = btnRotLeft;
    this.btnRotReset = btnRotReset;
    this.btnRotRight = btnRotRight;
    this.btnUnlock = btnUnlock;
    this.clBtm = clBtm;
    this.cropImageView = cropImageView;
    this.cropViewPager = cropViewPager;
    this.flNull = flNull;
    this.layerInfo = layerInfo;
    this.layerPageTip = layerPageTip;
    this.layerResult = layerResult;
    this.layerScan = layerScan;
    this.layoutImage = layoutImage;
    this.layoutTop = layoutTop;
    this.resultImageView = resultImageView;
    this.scanView = scanView;
    this.textPage = textPage;
    this.textScan = textScan;
    this.textTip = textTip;
    this.textTip2 = textTip2;
    this.textTipScan = textTipScan;
    this.textVip = textVip;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, the view that bind received.
    return rootView;
  }

  @NonNull
  public static ZtScannerActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the new root itself rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.zt_scanner_activity_crop, parent, false);
    // Attaching is done here by hand after inflation, which keeps root pointing at the inflated
    // view that bind needs; passing true requires a non-null parent because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout lacking one of the ids fails here
    // and not at a later use.
    return bind(root);
  }

  /**
   * Searches below rootView for each required child and returns a binding only when all are
   * present; rootView must itself be a ConstraintLayout or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ZtScannerActivityCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still holding the id that just failed, and the code after
    // the block turns it into the error message; the return inside is the only way out on success.
    missingId: {
      // id is set before each lookup so that a failure in that lookup is reported under the right
      // name.
      id = R.id.btnBack;
      // The result type comes from the assignment, so a view with this id that is not an
      // AppCompatImageView fails with ClassCastException rather than yielding null.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      AppCompatImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnBack is found but btnHelp is not, the break here leaves id equal to
      // R.id.btnHelp and none of the later ids are tried.
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPageLeft;
      AppCompatImageView btnPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnPageLeft == null) {
        break missingId;
      }

      id = R.id.btnPageRight;
      AppCompatImageView btnPageRight = ViewBindings.findChildViewById(rootView, id);
      if (btnPageRight == null) {
        break missingId;
      }

      id = R.id.btnRotLeft;
      LinearLayout btnRotLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnRotLeft == null) {
        break missingId;
      }

      id = R.id.btnRotReset;
      LinearLayout btnRotReset = ViewBindings.findChildViewById(rootView, id);
      if (btnRotReset == null) {
        break missingId;
      }

      id = R.id.btnRotRight;
      LinearLayout btnRotRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRotRight == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      AppCompatImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so cl_btm becomes clBtm, as text_tip2 becomes
      // textTip2 further down.
      id = R.id.cl_btm;
      ConstraintLayout clBtm = ViewBindings.findChildViewById(rootView, id);
      if (clBtm == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.cropViewPager;
      ViewPager2 cropViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cropViewPager == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.layerInfo;
      ConstraintLayout layerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerInfo == null) {
        break missingId;
      }

      id = R.id.layerPageTip;
      ConstraintLayout layerPageTip = ViewBindings.findChildViewById(rootView, id);
      if (layerPageTip == null) {
        break missingId;
      }

      id = R.id.layerResult;
      ConstraintLayout layerResult = ViewBindings.findChildViewById(rootView, id);
      if (layerResult == null) {
        break missingId;
      }

      id = R.id.layerScan;
      ConstraintLayout layerScan = ViewBindings.findChildViewById(rootView, id);
      if (layerScan == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.scanView;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.textPage;
      TextView textPage = ViewBindings.findChildViewById(rootView, id);
      if (textPage == null) {
        break missingId;
      }

      id = R.id.textScan;
      TextView textScan = ViewBindings.findChildViewById(rootView, id);
      if (textScan == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_tip2;
      TextView textTip2 = ViewBindings.findChildViewById(rootView, id);
      if (textTip2 == null) {
        break missingId;
      }

      id = R.id.textTipScan;
      TextView textTipScan = ViewBindings.findChildViewById(rootView, id);
      if (textTipScan == null) {
        break missingId;
      }

      id = R.id.textVip;
      TextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      // Last required view; passing this check means all 28 were found.
      id = R.id.vip;
      AppCompatImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since there are seven
      // AppCompatImageView, seven ConstraintLayout and six TextView parameters and a swap among
      // them would still compile.
      return new ZtScannerActivityCropBinding((ConstraintLayout) rootView, btnBack, btnHelp, btnOk,
          btnPageLeft, btnPageRight, btnRotLeft, btnRotReset, btnRotRight, btnUnlock, clBtm,
          cropImageView, cropViewPager, flNull, layerInfo, layerPageTip, layerResult, layerScan,
          layoutImage, layoutTop, resultImageView, scanView, textPage, textScan, textTip, textTip2,
          textTipScan, textVip, vip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code guarding against layout
    // mismatches has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
