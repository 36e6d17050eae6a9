/*
 * Holds typed references to the eight child views of the completion screen layout plus its root.
 * inflate builds the layout and passes the root to bind; bind looks up each child id in a fixed
 * order and throws on the first one missing, so an instance exists only with every field set.
 * getRoot returns the top-level view for the caller to display.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerActivityCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnGo;

  @NonNull
  public final AppCompatImageView btnOk;

  @NonNull
  public final LinearLayoutCompat clBtm;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final AppCompatImageView imageResult;

  @NonNull
  public final ConstraintLayout layerImage;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Private; only bind calls it, after all eight lookups have succeeded.
   */
  private ZtScannerActivityCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnGo,
      @NonNull AppCompatImageView btnOk, @NonNull LinearLayoutCompat clBtm,
      @NonNull FrameLayout flNull, @NonNull AppCompatImageView imageResult,
      @NonNull ConstraintLayout layerImage, @NonNull ConstraintLayout layoutTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGo = btnGo;
    this.btnOk = btnOk;
    this.clBtm = clBtm;
    this.flNull = flNull;
    this.imageResult = imageResult;
    this.layerImage = layerImage;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A given parent only supplies layout params here,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zt_scanner_activity_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so it searches the same tree whether or not the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ZtScannerActivityCompleteBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so if several ids are missing only the first is reported; with
      // both btnBack and imageResult absent, the message names btnBack.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGo;
      AppCompatImageView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_btm;
      LinearLayoutCompat clBtm = ViewBindings.findChildViewById(rootView, id);
      if (clBtm == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.imageResult;
      AppCompatImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.layerImage;
      ConstraintLayout layerImage = ViewBindings.findChildViewById(rootView, id);
      if (layerImage == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ZtScannerActivityCompleteBinding((ConstraintLayout) rootView, btnBack, btnGo,
          btnOk, clBtm, flNull, imageResult, layerImage, layoutTop);
    }
    // id still holds the id of the failed lookup, and the message uses the layout's name, such as
    // layout_top, rather than the field name layoutTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
