/*
 * Wraps another inflated layout, holding its root ConstraintLayout and nine child views, two of
 * them RecyclerViews, in final fields. It follows the same path as the crop binding: inflate
 * builds the tree without letting the inflater attach it, optionally adds it to the parent, and
 * passes it to bind. bind finds each child by id in a fixed order, constructs the binding only
 * when every one is present, and throws on the first that is absent.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerActivityMoveSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnMove;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final ConstraintLayout layerTree;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares the RecyclerView type with recyclerView, so the two must be kept in order wherever they
   * are passed together.
   */
  @NonNull
  public final RecyclerView rvTree;

  /**
   * Private, so an instance exists only after bind has found all nine views; it stores them
   * without checks.
   */
  private ZtScannerActivityMoveSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAdd, @NonNull AppCompatImageView btnBack, @NonNull TextView btnMove,
      @NonNull FrameLayout flNull, @NonNull ConstraintLayout layerTree,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayoutCompat llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvTree) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnMove = btnMove;
    this.flNull = flNull;
    this.layerTree = layerTree;
    this.layoutTop = layoutTop;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rvTree = rvTree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerActivityMoveSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerActivityMoveSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.zt_scanner_activity_move_select, parent, false);
    // Attaching with a null parent fails at addView, so true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the return casts it; a child of the wrong type
   * fails at its assignment.
   */
  @NonNull
  public static ZtScannerActivityMoveSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break exits with id set to the failed lookup; the example with btnAdd present and
    // btnBack absent reports R.id.btnBack and skips the other seven.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMove;
      TextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.layerTree;
      ConstraintLayout layerTree = ViewBindings.findChildViewById(rootView, id);
      if (layerTree == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // ll_bottom maps to llBottom by the same camel-case rule as the other ids.
      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvTree;
      RecyclerView rvTree = ViewBindings.findChildViewById(rootView, id);
      if (rvTree == null) {
        break missingId;
      }

      // Both RecyclerView arguments share a type, so swapping recyclerView and rvTree here would
      // compile yet bind each field to the wrong list.
      return new ZtScannerActivityMoveSelectBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          btnMove, flNull, layerTree, layoutTop, llBottom, recyclerView, rvTree);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
