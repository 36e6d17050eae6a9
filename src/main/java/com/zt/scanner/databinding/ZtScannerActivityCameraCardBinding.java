/*
 * Holds typed references to the views of the camera card screen layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which build
 * the layout and hand its root to bind, or calls bind directly on a view tree already built from
 * that layout. bind looks up each of the 27 child ids in a fixed order and fails on the first one
 * that is absent, so a constructed instance always has every field set. The instance keeps no
 * other state, and getRoot returns the top-level view for the caller to place on screen.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zt.scanner.R;

public final class ZtScannerActivityCameraCardBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts its argument to ConstraintLayout, so the layout's
   * root must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below points to the child with the matching id. None can be null, because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LottieAnimationView aniScan;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnCamera;

  @NonNull
  public final AppCompatImageView btnFlash;

  @NonNull
  public final AppCompatImageView btnHelp;

  @NonNull
  public final AppCompatImageView btnSelect;

  @NonNull
  public final AppCompatImageView cardTip;

  @NonNull
  public final LinearLayoutCompat clBtm;

  @NonNull
  public final ImageView coverBtm;

  @NonNull
  public final ImageView coverCenter;

  @NonNull
  public final ImageView coverTop;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final ConstraintLayout layerHelp;

  @NonNull
  public final LinearLayoutCompat layerSet;

  @NonNull
  public final ConstraintLayout layoutCamera;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Camera preview surface from the CameraX view library; this class only holds the reference and
   * does not start or bind any camera use case.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * The four radio views are separate image views; nothing here groups them or enforces a single
   * selection among them.
   */
  @NonNull
  public final AppCompatImageView radio1;

  @NonNull
  public final AppCompatImageView radio2;

  @NonNull
  public final AppCompatImageView radio3;

  @NonNull
  public final AppCompatImageView radio4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scaleTextView;

  @NonNull
  public final AppCompatTextView textNum;

  @NonNull
  public final AppCompatTextView textTip1;

  @NonNull
  public final AppCompatTextView textTip2;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Private, so bind is the only way to create an instance. The arguments arrive in the same order
   * as bind's lookups and are stored without further checks.
   */
  private ZtScannerActivityCameraCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniScan, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnCamera, @NonNull AppCompatImageView btnFlash,
      @NonNull AppCompatImageView btnHelp, @NonNull AppCompatImageView btnSelect,
      @NonNull AppCompatImageView cardTip, @NonNull LinearLayoutCompat clBtm,
      @NonNull ImageView coverBtm, @NonNull ImageView coverCenter, @NonNull ImageView coverTop,
      @NonNull FrameLayout flNull, @NonNull ConstraintLayout layerHelp,
      @NonNull LinearLayoutCompat layerSet, @NonNull ConstraintLayout layoutCamera,
      @NonNull ConstraintLayout layoutTop, @NonNull PreviewView previewView,
      @NonNull AppCompatImageView radio1, @NonNull AppCompatImageView radio2,
      @NonNull AppCompatImageView radio3, @NonNull AppCompatImageView radio4,
      @NonNull RecyclerView recyclerView, @NonNull TextView scaleTextView,
      @NonNull AppCompatTextView textNum, @NonNull AppCompatTextView textTip1,
      @NonNull AppCompatTextView textTip2, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.aniScan = aniScan;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnFlash = btnFlash;
    this.btnHelp = btnHelp;
    this.btnSelect = btnSelect;
    this.cardTip = cardTip;
    this.clBtm = clBtm;
    this.coverBtm = coverBtm;
    this.coverCenter = coverCenter;
    this.coverTop = coverTop;
    this.flNull = flNull;
    this.layerHelp = layerHelp;
    this.layerSet = layerSet;
    this.layoutCamera = layoutCamera;
    this.layoutTop = layoutTop;
    this.previewView = previewView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.recyclerView = recyclerView;
    this.scaleTextView = scaleTextView;
    this.textNum = textNum;
    this.textTip1 = textTip1;
    this.textTip2 = textTip2;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the same view that was given to bind; after the one-argument inflate it has no parent
   * until the caller attaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container until the caller adds it somewhere.
   */
  @NonNull
  public static ZtScannerActivityCameraCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerActivityCameraCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and addView below does the attaching so it happens exactly once.
    View root = inflater.inflate(R.layout.zt_scanner_activity_camera_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so its lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or elsewhere, and returns
   * a new holder on each successful call.
   */
  @NonNull
  public static ZtScannerActivityCameraCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The checks run in a fixed order and stop at the first absent id, so later ids are never
      // looked up; if both btnFlash and radio2 were absent, only btnFlash would be reported.
      id = R.id.aniScan;
      LottieAnimationView aniScan = ViewBindings.findChildViewById(rootView, id);
      if (aniScan == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Resource ids keep the layout's names, which can differ from the field names: btn_camera
      // here fills btnCamera, and an error would show btn_camera.
      id = R.id.btn_camera;
      AppCompatImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      AppCompatImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      AppCompatImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cardTip;
      AppCompatImageView cardTip = ViewBindings.findChildViewById(rootView, id);
      if (cardTip == null) {
        break missingId;
      }

      id = R.id.cl_btm;
      LinearLayoutCompat clBtm = ViewBindings.findChildViewById(rootView, id);
      if (clBtm == null) {
        break missingId;
      }

      id = R.id.coverBtm;
      ImageView coverBtm = ViewBindings.findChildViewById(rootView, id);
      if (coverBtm == null) {
        break missingId;
      }

      id = R.id.coverCenter;
      ImageView coverCenter = ViewBindings.findChildViewById(rootView, id);
      if (coverCenter == null) {
        break missingId;
      }

      id = R.id.coverTop;
      ImageView coverTop = ViewBindings.findChildViewById(rootView, id);
      if (coverTop == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.layerHelp;
      ConstraintLayout layerHelp = ViewBindings.findChildViewById(rootView, id);
      if (layerHelp == null) {
        break missingId;
      }

      id = R.id.layerSet;
      LinearLayoutCompat layerSet = ViewBindings.findChildViewById(rootView, id);
      if (layerSet == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      ConstraintLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.radio1;
      AppCompatImageView radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      AppCompatImageView radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      AppCompatImageView radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      AppCompatImageView radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scaleTextView;
      TextView scaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextView == null) {
        break missingId;
      }

      id = R.id.textNum;
      AppCompatTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textTip1;
      AppCompatTextView textTip1 = ViewBindings.findChildViewById(rootView, id);
      if (textTip1 == null) {
        break missingId;
      }

      id = R.id.textTip2;
      AppCompatTextView textTip2 = ViewBindings.findChildViewById(rootView, id);
      if (textTip2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast of rootView is the last step that can
      // still fail.
      return new ZtScannerActivityCameraCardBinding((ConstraintLayout) rootView, aniScan, btnBack,
          btnCamera, btnFlash, btnHelp, btnSelect, cardTip, clBtm, coverBtm, coverCenter, coverTop,
          flNull, layerHelp, layerSet, layoutCamera, layoutTop, previewView, radio1, radio2, radio3,
          radio4, recyclerView, scaleTextView, textNum, textTip1, textTip2, tvPhone);
    }
    // id still holds the last id assigned, the one whose lookup returned null. getResourceName
    // turns it into the package:type/entry form, so a missing camera button shows a name ending in
    // id/btn_camera.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no catch block, but a mismatch
    // between the layout and these fields stops the caller at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
