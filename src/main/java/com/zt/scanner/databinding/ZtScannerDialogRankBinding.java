/*
 * Holds typed references to the views of the zt_scanner_dialog_rank layout so callers can use them
 * without their own lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind looks up each required child by id in a fixed order and then either builds the binding
 * through the private constructor or throws when a view is absent. Every reference is final and
 * set once, so a binding reflects the view tree as it was at bind time. The root is exposed both
 * through getRoot and through the public root field.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerDialogRankBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which satisfies the ViewBinding contract;
   * bind stores the same object here and in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn1 through btn6 are looked up in numeric order in bind, so when several are absent the
   * exception names the lowest-numbered one.
   */
  @NonNull
  public final ConstraintLayout btn1;

  @NonNull
  public final ConstraintLayout btn2;

  @NonNull
  public final ConstraintLayout btn3;

  @NonNull
  public final ConstraintLayout btn4;

  @NonNull
  public final ConstraintLayout btn5;

  @NonNull
  public final ConstraintLayout btn6;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayoutCompat layerMore;

  @NonNull
  public final ImageView radioIcon1;

  @NonNull
  public final ImageView radioIcon2;

  @NonNull
  public final ImageView radioIcon3;

  @NonNull
  public final ImageView radioIcon4;

  @NonNull
  public final ImageView radioIcon5;

  @NonNull
  public final ImageView radioIcon6;

  @NonNull
  public final AppCompatTextView radioText1;

  @NonNull
  public final AppCompatTextView radioText2;

  @NonNull
  public final AppCompatTextView radioText3;

  @NonNull
  public final AppCompatTextView radioText4;

  @NonNull
  public final AppCompatTextView radioText5;

  @NonNull
  public final AppCompatTextView radioText6;

  /**
   * Refers to the same object as rootView, because bind casts the root view and passes it for both
   * constructor parameters; root and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textName;

  /**
   * Declared as plain View, so bind accepts a view of any class that carries the viewLine id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every required view has been found; the
   * constructor only stores references and does no checks of its own.
   */
  private ZtScannerDialogRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn1, @NonNull ConstraintLayout btn2,
      @NonNull ConstraintLayout btn3, @NonNull ConstraintLayout btn4,
      @NonNull ConstraintLayout btn5, @NonNull ConstraintLayout btn6, @NonNull ImageView btnClose,
      @NonNull LinearLayoutCompat layerMore, @NonNull ImageView radioIcon1,
      @NonNull ImageView radioIcon2, @NonNull ImageView radioIcon3, @NonNull ImageView radioIcon4,
      @NonNull ImageView radioIcon5, @NonNull ImageView radioIcon6,
      @NonNull AppCompatTextView radioText1, @NonNull AppCompatTextView radioText2,
      @NonNull AppCompatTextView radioText3, @NonNull AppCompatTextView radioText4,
      @NonNull AppCompatTextView radioText5, @NonNull AppCompatTextView radioText6,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView textName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btnClose = btnClose;
    this.layerMore = layerMore;
    this.radioIcon1 = radioIcon1;
    this.radioIcon2 = radioIcon2;
    this.radioIcon3 = radioIcon3;
    this.radioIcon4 = radioIcon4;
    this.radioIcon5 = radioIcon5;
    this.radioIcon6 = radioIcon6;
    this.radioText1 = radioText1;
    this.radioText2 = radioText2;
    this.radioText3 = radioText3;
    this.radioText4 = radioText4;
    this.radioText5 = radioText5;
    this.radioText6 = radioText6;
    this.root = root;
    this.textName = textName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtScannerDialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtScannerDialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from the parent, and leaves attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.zt_scanner_dialog_rank, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes to bind, which verifies every required child before a binding
    // is returned.
    return bind(root);
  }

  @NonNull
  public static ZtScannerDialogRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that failed; the only way out of the block without a break is the return at its
    // end.
    missingId: {
      // Worked example: if the layout has btn1 and btn2 but lacks btn3, the third check breaks
      // with id equal to R.id.btn3, and the message names that resource, such as
      // com.zt.scanner:id/btn3.
      id = R.id.btn1;
      ConstraintLayout btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ConstraintLayout btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ConstraintLayout btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ConstraintLayout btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      ConstraintLayout btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      ConstraintLayout btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layerMore;
      LinearLayoutCompat layerMore = ViewBindings.findChildViewById(rootView, id);
      if (layerMore == null) {
        break missingId;
      }

      id = R.id.radioIcon1;
      ImageView radioIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon1 == null) {
        break missingId;
      }

      id = R.id.radioIcon2;
      ImageView radioIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon2 == null) {
        break missingId;
      }

      id = R.id.radioIcon3;
      ImageView radioIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon3 == null) {
        break missingId;
      }

      id = R.id.radioIcon4;
      ImageView radioIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon4 == null) {
        break missingId;
      }

      id = R.id.radioIcon5;
      ImageView radioIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon5 == null) {
        break missingId;
      }

      id = R.id.radioIcon6;
      ImageView radioIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon6 == null) {
        break missingId;
      }

      id = R.id.radioText1;
      AppCompatTextView radioText1 = ViewBindings.findChildViewById(rootView, id);
      if (radioText1 == null) {
        break missingId;
      }

      id = R.id.radioText2;
      AppCompatTextView radioText2 = ViewBindings.findChildViewById(rootView, id);
      if (radioText2 == null) {
        break missingId;
      }

      id = R.id.radioText3;
      AppCompatTextView radioText3 = ViewBindings.findChildViewById(rootView, id);
      if (radioText3 == null) {
        break missingId;
      }

      id = R.id.radioText4;
      AppCompatTextView radioText4 = ViewBindings.findChildViewById(rootView, id);
      if (radioText4 == null) {
        break missingId;
      }

      id = R.id.radioText5;
      AppCompatTextView radioText5 = ViewBindings.findChildViewById(rootView, id);
      if (radioText5 == null) {
        break missingId;
      }

      id = R.id.radioText6;
      AppCompatTextView radioText6 = ViewBindings.findChildViewById(rootView, id);
      if (radioText6 == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before textName and viewLine are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as root, so getRoot() and the root
      // field never differ.
      return new ZtScannerDialogRankBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4,
          btn5, btn6, btnClose, layerMore, radioIcon1, radioIcon2, radioIcon3, radioIcon4,
          radioIcon5, radioIcon6, radioText1, radioText2, radioText3, radioText4, radioText5,
          radioText6, root, textName, viewLine);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
