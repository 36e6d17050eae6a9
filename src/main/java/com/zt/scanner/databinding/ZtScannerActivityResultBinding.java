/*
 * Holds typed references to the views of the zt_scanner_activity_result layout, so callers can
 * reach each one without their own findViewById calls. A caller gets an instance through inflate,
 * which inflates the layout and hands its root to bind, or by calling bind directly on a root view
 * it already has. bind looks up every required id under that root in a fixed order. Only when all
 * of them are present does it pass them to the private constructor. The first absent id aborts
 * with a NullPointerException that names that id. The instance keeps the root privately and
 * exposes it through getRoot.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zt.scanner.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so an instance stays tied to the single view tree it was bound
 * to for its whole life.
 */
public final class ZtScannerActivityResultBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. Its ConstraintLayout type comes from the cast in
   * bind, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields can be relied on as non-null: the constructor is reached only after bind has
   * found every one of these views under the same root.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout btnBackEdit;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatImageView btnPageChange;

  @NonNull
  public final LinearLayout btnPdf;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnToText;

  @NonNull
  public final LinearLayout btnTran;

  @NonNull
  public final LinearLayout btnWater;

  @NonNull
  public final LinearLayout btnWord;

  @NonNull
  public final ConstraintLayout clBtm;

  /**
   * This and the textContent fields are AppCompatEditText, while textGe through textTime are
   * TextView. Code that reads or writes user-editable text must therefore go through the
   * AppCompatEditText fields.
   */
  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final ImageView imageDouble1;

  @NonNull
  public final ImageView imageDouble2;

  @NonNull
  public final AppCompatImageView imageResult;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it; nothing in this class sets one.
   */
  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final ConstraintLayout layerCard;

  @NonNull
  public final AppCompatImageView layerImage;

  /**
   * layerInfo is a LinearLayoutCompat, but layerInfo6 to layerInfo9 are ConstraintLayout. Code
   * that treats them alike has to work through a common supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayoutCompat layerInfo;

  @NonNull
  public final ConstraintLayout layerInfo6;

  @NonNull
  public final ConstraintLayout layerInfo7;

  @NonNull
  public final ConstraintLayout layerInfo8;

  @NonNull
  public final ConstraintLayout layerInfo9;

  @NonNull
  public final ConstraintLayout layerMove;

  @NonNull
  public final ConstraintLayout layerResultPdf;

  @NonNull
  public final ConstraintLayout layerResultWord;

  /**
   * A NestedScrollView accepts only one direct child, so content added to it must go inside that
   * child.
   */
  @NonNull
  public final NestedScrollView layerSfz;

  @NonNull
  public final ConstraintLayout layerText;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout subTitle;

  @NonNull
  public final AppCompatEditText textContent1;

  @NonNull
  public final AppCompatEditText textContent2;

  @NonNull
  public final AppCompatEditText textContent3;

  @NonNull
  public final AppCompatEditText textContent4;

  @NonNull
  public final AppCompatEditText textContent5;

  @NonNull
  public final AppCompatEditText textContent6;

  @NonNull
  public final AppCompatEditText textContent7;

  @NonNull
  public final AppCompatEditText textContent8;

  @NonNull
  public final AppCompatEditText textContent9;

  @NonNull
  public final TextView textGe;

  @NonNull
  public final TextView textMultiNum;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPageChange;

  @NonNull
  public final TextView textPre1;

  @NonNull
  public final TextView textPre2;

  @NonNull
  public final TextView textPre3;

  @NonNull
  public final TextView textPre4;

  @NonNull
  public final TextView textPre5;

  @NonNull
  public final TextView textPre6;

  @NonNull
  public final TextView textPre7;

  @NonNull
  public final TextView textPre8;

  @NonNull
  public final TextView textPre9;

  @NonNull
  public final TextView textTime;

  /**
   * Private, so bind is the only way to create an instance, which keeps the non-null promise on
   * every field. Arguments are matched by position, and many neighbours share a type, such as the
   * nine AppCompatEditText or the nine textPre TextView parameters. Swapping two of them in the
   * call from bind would still compile but wire each field to the wrong view.
   */
  private ZtScannerActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout btnBackEdit,
      @NonNull LinearLayout btnCopy, @NonNull AppCompatImageView btnEdit,
      @NonNull AppCompatImageView btnPageChange, @NonNull LinearLayout btnPdf,
      @NonNull AppCompatImageView btnSave, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout btnToText, @NonNull LinearLayout btnTran, @NonNull LinearLayout btnWater,
      @NonNull LinearLayout btnWord, @NonNull ConstraintLayout clBtm,
      @NonNull AppCompatEditText editContent, @NonNull FrameLayout flNull,
      @NonNull ImageView imageDouble1, @NonNull ImageView imageDouble2,
      @NonNull AppCompatImageView imageResult, @NonNull ViewPager2 imageViewPager,
      @NonNull ConstraintLayout layerCard, @NonNull AppCompatImageView layerImage,
      @NonNull LinearLayoutCompat layerInfo, @NonNull ConstraintLayout layerInfo6,
      @NonNull ConstraintLayout layerInfo7, @NonNull ConstraintLayout layerInfo8,
      @NonNull ConstraintLayout layerInfo9, @NonNull ConstraintLayout layerMove,
      @NonNull ConstraintLayout layerResultPdf, @NonNull ConstraintLayout layerResultWord,
      @NonNull NestedScrollView layerSfz, @NonNull ConstraintLayout layerText,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout subTitle,
      @NonNull AppCompatEditText textContent1, @NonNull AppCompatEditText textContent2,
      @NonNull AppCompatEditText textContent3, @NonNull AppCompatEditText textContent4,
      @NonNull AppCompatEditText textContent5, @NonNull AppCompatEditText textContent6,
      @NonNull AppCompatEditText textContent7, @NonNull AppCompatEditText textContent8,
      @NonNull AppCompatEditText textContent9, @NonNull TextView textGe,
      @NonNull TextView textMultiNum, @NonNull TextView textName, @NonNull TextView textNum,
      @NonNull TextView textPageChange, @NonNull TextView textPre1, @NonNull TextView textPre2,
      @NonNull TextView textPre3, @NonNull TextView textPre4, @NonNull TextView textPre5,
      @NonNull TextView textPre6, @NonNull TextView textPre7, @NonNull TextView textPre8,
      @NonNull TextView textPre9, @NonNull TextView textTime) {
    // Plain assignments with no checks; null-safety rests entirely on the lookups done in bind
    // beforehand.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackEdit = btnBackEdit;
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.btnPageChange = btnPageChange;
    this.btnPdf = btnPdf;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnToText = btnToText;
    this.btnTran = btnTran;
    this.btnWater = btnWater;
    this.btnWord = btnWord;
    this.clBtm = clBtm;
    this.editContent = editContent;
    this.flNull = flNull;
    this.imageDouble1 = imageDouble1;
    this.imageDouble2 = imageDouble2;
    this.imageResult = imageResult;
    this.imageViewPager = imageViewPager;
    this.layerCard = layerCard;
    this.layerImage = layerImage;
    this.layerInfo = layerInfo;
    this.layerInfo6 = layerInfo6;
    this.layerInfo7 = layerInfo7;
    this.layerInfo8 = layerInfo8;
    this.layerInfo9 = layerInfo9;
    this.layerMove = layerMove;
    this.layerResultPdf = layerResultPdf;
    this.layerResultWord = layerResultWord;
    this.layerSfz = layerSfz;
    this.layerText = layerText;
    this.layoutTop = layoutTop;
    this.subTitle = subTitle;
    this.textContent1 = textContent1;
    this.textContent2 = textContent2;
    this.textContent3 = textContent3;
    this.textContent4 = textContent4;
    this.textContent5 = textContent5;
    this.textContent6 = textContent6;
    this.textContent7 = textContent7;
    this.textContent8 = textContent8;
    this.textContent9 = textContent9;
    this.textGe = textGe;
    this.textMultiNum = textMultiNum;
    this.textName = textName;
    this.textNum = textNum;
    this.textPageChange = textPageChange;
    this.textPre1 = textPre1;
    this.textPre2 = textPre2;
    this.textPre3 = textPre3;
    this.textPre4 = textPre4;
    this.textPre5 = textPre5;
    this.textPre6 = textPre6;
    this.textPre7 = textPre7;
    this.textPre8 = textPre8;
    this.textPre9 = textPre9;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call. Declaring ConstraintLayout narrows the View
    // return type of ViewBinding, so callers get the concrete root type without a cast.
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent LayoutInflater cannot build layout params for
   * the root, so the root's own layout attributes from the XML are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static ZtScannerActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. A non-null parent is still
   * useful when attachToParent is false, because it supplies the layout params for the root.
   */
  @NonNull
  public static ZtScannerActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.zt_scanner_activity_result, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches the root's subtree, so it gives the same result whether or not the root
    // was just added to a parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, for example a root that was
   * inflated elsewhere. The view passed in must itself be a ConstraintLayout, because the final
   * return casts it after every lookup has succeeded.
   */
  @NonNull
  public static ZtScannerActivityResultBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below,
    // skipping the remaining lookups. The id variable still holds the id of the lookup that
    // failed.
    missingId: {
      // Lookups run in the same order as the fields. If btnBack and btnCopy were both missing, the
      // error would name btnBack, because it is checked first.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackEdit;
      LinearLayout btnBackEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnBackEdit == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPageChange;
      AppCompatImageView btnPageChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPageChange == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      LinearLayout btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnToText;
      LinearLayout btnToText = ViewBindings.findChildViewById(rootView, id);
      if (btnToText == null) {
        break missingId;
      }

      id = R.id.btnTran;
      LinearLayout btnTran = ViewBindings.findChildViewById(rootView, id);
      if (btnTran == null) {
        break missingId;
      }

      id = R.id.btnWater;
      LinearLayout btnWater = ViewBindings.findChildViewById(rootView, id);
      if (btnWater == null) {
        break missingId;
      }

      id = R.id.btnWord;
      LinearLayout btnWord = ViewBindings.findChildViewById(rootView, id);
      if (btnWord == null) {
        break missingId;
      }

      // The R.id constant must match the id written in the layout XML. Here the XML ids cl_btm and
      // fl_null use underscores while the fields use camelCase, so renaming one side means
      // updating the other by hand.
      id = R.id.cl_btm;
      ConstraintLayout clBtm = ViewBindings.findChildViewById(rootView, id);
      if (clBtm == null) {
        break missingId;
      }

      id = R.id.editContent;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.imageDouble1;
      ImageView imageDouble1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDouble1 == null) {
        break missingId;
      }

      id = R.id.imageDouble2;
      ImageView imageDouble2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDouble2 == null) {
        break missingId;
      }

      id = R.id.imageResult;
      AppCompatImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      // Every lookup has the same shape: a null result stops the whole bind. The views already
      // found are simply dropped, and no partial binding is ever returned.
      id = R.id.imageViewPager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.layerCard;
      ConstraintLayout layerCard = ViewBindings.findChildViewById(rootView, id);
      if (layerCard == null) {
        break missingId;
      }

      id = R.id.layerImage;
      AppCompatImageView layerImage = ViewBindings.findChildViewById(rootView, id);
      if (layerImage == null) {
        break missingId;
      }

      id = R.id.layerInfo;
      LinearLayoutCompat layerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerInfo == null) {
        break missingId;
      }

      // Each numbered layerInfo id is a separate required view. A layout missing layerInfo7 fails
      // here even though layerInfo and layerInfo6 were found.
      id = R.id.layerInfo6;
      ConstraintLayout layerInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (layerInfo6 == null) {
        break missingId;
      }

      id = R.id.layerInfo7;
      ConstraintLayout layerInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (layerInfo7 == null) {
        break missingId;
      }

      id = R.id.layerInfo8;
      ConstraintLayout layerInfo8 = ViewBindings.findChildViewById(rootView, id);
      if (layerInfo8 == null) {
        break missingId;
      }

      id = R.id.layerInfo9;
      ConstraintLayout layerInfo9 = ViewBindings.findChildViewById(rootView, id);
      if (layerInfo9 == null) {
        break missingId;
      }

      id = R.id.layerMove;
      ConstraintLayout layerMove = ViewBindings.findChildViewById(rootView, id);
      if (layerMove == null) {
        break missingId;
      }

      id = R.id.layerResultPdf;
      ConstraintLayout layerResultPdf = ViewBindings.findChildViewById(rootView, id);
      if (layerResultPdf == null) {
        break missingId;
      }

      id = R.id.layerResultWord;
      ConstraintLayout layerResultWord = ViewBindings.findChildViewById(rootView, id);
      if (layerResultWord == null) {
        break missingId;
      }

      id = R.id.layerSfz;
      NestedScrollView layerSfz = ViewBindings.findChildViewById(rootView, id);
      if (layerSfz == null) {
        break missingId;
      }

      id = R.id.layerText;
      ConstraintLayout layerText = ViewBindings.findChildViewById(rootView, id);
      if (layerText == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.subTitle;
      ConstraintLayout subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The nine textContent ids are checked one after another. If textContent5 is absent, the
      // error names textContent5 and the lookups for 6 to 9 never run.
      id = R.id.textContent1;
      AppCompatEditText textContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textContent1 == null) {
        break missingId;
      }

      id = R.id.textContent2;
      AppCompatEditText textContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textContent2 == null) {
        break missingId;
      }

      id = R.id.textContent3;
      AppCompatEditText textContent3 = ViewBindings.findChildViewById(rootView, id);
      if (textContent3 == null) {
        break missingId;
      }

      id = R.id.textContent4;
      AppCompatEditText textContent4 = ViewBindings.findChildViewById(rootView, id);
      if (textContent4 == null) {
        break missingId;
      }

      id = R.id.textContent5;
      AppCompatEditText textContent5 = ViewBindings.findChildViewById(rootView, id);
      if (textContent5 == null) {
        break missingId;
      }

      id = R.id.textContent6;
      AppCompatEditText textContent6 = ViewBindings.findChildViewById(rootView, id);
      if (textContent6 == null) {
        break missingId;
      }

      id = R.id.textContent7;
      AppCompatEditText textContent7 = ViewBindings.findChildViewById(rootView, id);
      if (textContent7 == null) {
        break missingId;
      }

      id = R.id.textContent8;
      AppCompatEditText textContent8 = ViewBindings.findChildViewById(rootView, id);
      if (textContent8 == null) {
        break missingId;
      }

      id = R.id.textContent9;
      AppCompatEditText textContent9 = ViewBindings.findChildViewById(rootView, id);
      if (textContent9 == null) {
        break missingId;
      }

      id = R.id.textGe;
      TextView textGe = ViewBindings.findChildViewById(rootView, id);
      if (textGe == null) {
        break missingId;
      }

      id = R.id.textMultiNum;
      TextView textMultiNum = ViewBindings.findChildViewById(rootView, id);
      if (textMultiNum == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textPageChange;
      TextView textPageChange = ViewBindings.findChildViewById(rootView, id);
      if (textPageChange == null) {
        break missingId;
      }

      // The textPre ids follow the same rule as the textContent ids above. Adding a tenth pair
      // would need a new field, constructor parameter, lookup block and constructor argument, all
      // kept in the same order.
      id = R.id.textPre1;
      TextView textPre1 = ViewBindings.findChildViewById(rootView, id);
      if (textPre1 == null) {
        break missingId;
      }

      id = R.id.textPre2;
      TextView textPre2 = ViewBindings.findChildViewById(rootView, id);
      if (textPre2 == null) {
        break missingId;
      }

      id = R.id.textPre3;
      TextView textPre3 = ViewBindings.findChildViewById(rootView, id);
      if (textPre3 == null) {
        break missingId;
      }

      id = R.id.textPre4;
      TextView textPre4 = ViewBindings.findChildViewById(rootView, id);
      if (textPre4 == null) {
        break missingId;
      }

      id = R.id.textPre5;
      TextView textPre5 = ViewBindings.findChildViewById(rootView, id);
      if (textPre5 == null) {
        break missingId;
      }

      id = R.id.textPre6;
      TextView textPre6 = ViewBindings.findChildViewById(rootView, id);
      if (textPre6 == null) {
        break missingId;
      }

      id = R.id.textPre7;
      TextView textPre7 = ViewBindings.findChildViewById(rootView, id);
      if (textPre7 == null) {
        break missingId;
      }

      id = R.id.textPre8;
      TextView textPre8 = ViewBindings.findChildViewById(rootView, id);
      if (textPre8 == null) {
        break missingId;
      }

      id = R.id.textPre9;
      TextView textPre9 = ViewBindings.findChildViewById(rootView, id);
      if (textPre9 == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control fall through to the
      // constructor call, so every field is set from a view that was actually found.
      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root of any other type therefore surfaces
      // as a ClassCastException here rather than as a missing-view error.
      return new ZtScannerActivityResultBinding((ConstraintLayout) rootView, btnBack, btnBackEdit,
          btnCopy, btnEdit, btnPageChange, btnPdf, btnSave, btnShare, btnToText, btnTran, btnWater,
          btnWord, clBtm, editContent, flNull, imageDouble1, imageDouble2, imageResult, imageViewPager,
          layerCard, layerImage, layerInfo, layerInfo6, layerInfo7, layerInfo8, layerInfo9, layerMove,
          layerResultPdf, layerResultWord, layerSfz, layerText, layoutTop, subTitle, textContent1,
          textContent2, textContent3, textContent4, textContent5, textContent6, textContent7,
          textContent8, textContent9, textGe, textMultiNum, textName, textNum, textPageChange,
          textPre1, textPre2, textPre3, textPre4, textPre5, textPre6, textPre7, textPre8, textPre9,
          textTime);
    }
    // Reached only by a break, with id holding the first id that was not found. getResourceName
    // turns it into the package:type/entry form, so a missing textTime gives a message ending in
    // id/textTime after the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never have to null-check the binding or its
    // fields. A layout that drifts out of sync with this class fails at bind time rather than
    // later at the first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
