/*
 * Gives typed, final access to 21 child views of the zt_scanner_fragment_document layout: nine btn
 * views, an edit field, three RecyclerViews, several container layouts, and image and text views.
 * inflate loads the layout and hands its root to bind. bind resolves each id in declaration order
 * and returns a binding only when every lookup succeeds; the first absent id aborts with an
 * exception naming it. The root ConstraintLayout is held privately and returned by getRoot.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerFragmentDocumentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated or supplied root itself, cast to ConstraintLayout in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnDelete, btnMove, btnRename and btnShare are LinearLayouts, while the other btn fields are
   * AppCompatImageViews. The generic lookup in bind is cast to the variable's type, so a layout
   * that gives one of these ids a different view class fails with ClassCastException at that
   * lookup rather than with the missing-view exception.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnMove;

  @NonNull
  public final AppCompatImageView btnRank;

  @NonNull
  public final LinearLayout btnRename;

  @NonNull
  public final AppCompatImageView btnSelectAll;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final AppCompatImageView btnView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final AppCompatImageView imageNone;

  @NonNull
  public final LinearLayoutCompat layerBtn;

  @NonNull
  public final ConstraintLayout layerSelect;

  @NonNull
  public final ConstraintLayout layerTitle;

  /**
   * recyclerView, recyclerViewSearch and rvTree are three distinct required lookups, so each of
   * their ids must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RecyclerView rvTree;

  @NonNull
  public final AppCompatTextView textNone;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private, so a binding exists only after bind has found all 21 views; it only assigns fields.
   */
  private ZtScannerFragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAdd, @NonNull AppCompatImageView btnBack,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnMove,
      @NonNull AppCompatImageView btnRank, @NonNull LinearLayout btnRename,
      @NonNull AppCompatImageView btnSelectAll, @NonNull LinearLayout btnShare,
      @NonNull AppCompatImageView btnView, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatEditText editSearch, @NonNull FrameLayout flNull,
      @NonNull AppCompatImageView imageNone, @NonNull LinearLayoutCompat layerBtn,
      @NonNull ConstraintLayout layerSelect, @NonNull ConstraintLayout layerTitle,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch,
      @NonNull RecyclerView rvTree, @NonNull AppCompatTextView textNone,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.btnRank = btnRank;
    this.btnRename = btnRename;
    this.btnSelectAll = btnSelectAll;
    this.btnShare = btnShare;
    this.btnView = btnView;
    this.clTop = clTop;
    this.editSearch = editSearch;
    this.flNull = flNull;
    this.imageNone = imageNone;
    this.layerBtn = layerBtn;
    this.layerSelect = layerSelect;
    this.layerTitle = layerTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rvTree = rvTree;
    this.textNone = textNone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerFragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's XML layout params are not resolved
    // against a container; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerFragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout-param generation here; attachment happens through addView
    // below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zt_scanner_fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, on the root view that was just inflated.
    return bind(root);
  }

  @NonNull
  public static ZtScannerFragmentDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run in the order the fields are declared, so with several ids absent the exception
    // reports the earliest one; for example, if both fl_null and rvTree are absent, id holds
    // R.id.fl_null when the block is left.
    missingId: {
      id = R.id.btnAdd;
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMove;
      LinearLayout btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnRank;
      AppCompatImageView btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btnRename;
      LinearLayout btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      AppCompatImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnView;
      AppCompatImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The XML id keeps its underscore, cl_top, while the field is camel-cased to clTop; a
      // failure here reports cl_top, not the field name, and fl_null below behaves the same way.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.editSearch;
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.imageNone;
      AppCompatImageView imageNone = ViewBindings.findChildViewById(rootView, id);
      if (imageNone == null) {
        break missingId;
      }

      id = R.id.layerBtn;
      LinearLayoutCompat layerBtn = ViewBindings.findChildViewById(rootView, id);
      if (layerBtn == null) {
        break missingId;
      }

      id = R.id.layerSelect;
      ConstraintLayout layerSelect = ViewBindings.findChildViewById(rootView, id);
      if (layerSelect == null) {
        break missingId;
      }

      id = R.id.layerTitle;
      ConstraintLayout layerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.rvTree;
      RecyclerView rvTree = ViewBindings.findChildViewById(rootView, id);
      if (rvTree == null) {
        break missingId;
      }

      id = R.id.textNone;
      AppCompatTextView textNone = ViewBindings.findChildViewById(rootView, id);
      if (textNone == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a non-ConstraintLayout root
      // fails with ClassCastException only when every child is present.
      return new ZtScannerFragmentDocumentBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          btnDelete, btnMove, btnRank, btnRename, btnSelectAll, btnShare, btnView, clTop,
          editSearch, flNull, imageNone, layerBtn, layerSelect, layerTitle, recyclerView,
          recyclerViewSearch, rvTree, textNone, textTitle);
    }
    // The resource name gives the XML id, such as com.zt.scanner:id/fl_null, instead of the raw
    // integer, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
