/*
 * Builds a typed holder for the views of the zt_scanner_activity_camera layout so callers reach
 * each child through a final field instead of repeated id lookups. Both inflate overloads inflate
 * that layout and pass the root to bind. bind looks each child up by its resource id below the
 * root, stops at the first one not found and throws with that id's name, and otherwise hands every
 * view to the private constructor. Instances are immutable after construction, and getRoot returns
 * the same root that bind was given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zt.scanner.R;

/**
 * Implements ViewBinding so generic code can take the root through getRoot; apart from that, every
 * view reference is a public final field set once by the constructor.
 */
public final class ZtScannerActivityCameraBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to this type, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lottie animation view; its id is aniScan, and it is the first lookup in bind, so an empty or
   * wrong layout fails here first.
   */
  @NonNull
  public final LottieAnimationView aniScan;

  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatImageView arrow2;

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

  /**
   * Typed as a ConstraintLayout, unlike btnTranLeft1 to btnTranLeft5, which are AppCompatTextView;
   * the lookup in bind is not checked at runtime, so a type mismatch in the layout surfaces as a
   * ClassCastException when the value is assigned.
   */
  @NonNull
  public final ConstraintLayout btnTranLeft;

  @NonNull
  public final AppCompatTextView btnTranLeft1;

  @NonNull
  public final AppCompatTextView btnTranLeft2;

  @NonNull
  public final AppCompatTextView btnTranLeft3;

  @NonNull
  public final AppCompatTextView btnTranLeft4;

  @NonNull
  public final AppCompatTextView btnTranLeft5;

  @NonNull
  public final ConstraintLayout btnTranRight;

  @NonNull
  public final AppCompatTextView btnTranRight1;

  @NonNull
  public final AppCompatTextView btnTranRight2;

  @NonNull
  public final AppCompatTextView btnTranRight3;

  @NonNull
  public final AppCompatTextView btnTranRight4;

  @NonNull
  public final AppCompatTextView btnTranRight5;

  @NonNull
  public final AppCompatImageView cardTip;

  @NonNull
  public final LinearLayoutCompat clBtm;

  @NonNull
  public final FrameLayout flNull;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final AppCompatImageView imageTran;

  @NonNull
  public final ConstraintLayout layerHelp;

  @NonNull
  public final ConstraintLayout layerPhoto;

  @NonNull
  public final ConstraintLayout layerProtect;

  @NonNull
  public final LinearLayoutCompat layerSet;

  @NonNull
  public final ConstraintLayout layerTran;

  @NonNull
  public final LinearLayoutCompat layerTranLeft;

  @NonNull
  public final LinearLayoutCompat layerTranRight;

  @NonNull
  public final ConstraintLayout layoutCamera;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * CameraX PreviewView, found under the id previewView like every other field here.
   */
  @NonNull
  public final PreviewView previewView;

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
  public final AppCompatTextView textPhotoNum;

  @NonNull
  public final AppCompatTextView textProtect;

  @NonNull
  public final AppCompatTextView textTranLeft;

  @NonNull
  public final AppCompatTextView textTranRight;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Declared as a plain View, so any view type with the id viewMid satisfies bind.
   */
  @NonNull
  public final View viewMid;

  private ZtScannerActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniScan, @NonNull AppCompatImageView arrow1,
      @NonNull AppCompatImageView arrow2, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnCamera, @NonNull AppCompatImageView btnFlash,
      @NonNull AppCompatImageView btnHelp, @NonNull AppCompatImageView btnSelect,
      @NonNull ConstraintLayout btnTranLeft, @NonNull AppCompatTextView btnTranLeft1,
      @NonNull AppCompatTextView btnTranLeft2, @NonNull AppCompatTextView btnTranLeft3,
      @NonNull AppCompatTextView btnTranLeft4, @NonNull AppCompatTextView btnTranLeft5,
      @NonNull ConstraintLayout btnTranRight, @NonNull AppCompatTextView btnTranRight1,
      @NonNull AppCompatTextView btnTranRight2, @NonNull AppCompatTextView btnTranRight3,
      @NonNull AppCompatTextView btnTranRight4, @NonNull AppCompatTextView btnTranRight5,
      @NonNull AppCompatImageView cardTip, @NonNull LinearLayoutCompat clBtm,
      @NonNull FrameLayout flNull, @NonNull AppCompatImageView imagePhoto,
      @NonNull AppCompatImageView imageTran, @NonNull ConstraintLayout layerHelp,
      @NonNull ConstraintLayout layerPhoto, @NonNull ConstraintLayout layerProtect,
      @NonNull LinearLayoutCompat layerSet, @NonNull ConstraintLayout layerTran,
      @NonNull LinearLayoutCompat layerTranLeft, @NonNull LinearLayoutCompat layerTranRight,
      @NonNull ConstraintLayout layoutCamera, @NonNull ConstraintLayout layoutTop,
      @NonNull PreviewView previewView, @NonNull AppCompatImageView radio1,
      @NonNull AppCompatImageView radio2, @NonNull AppCompatImageView radio3,
      @NonNull AppCompatImageView radio4, @NonNull RecyclerView recyclerView,
      @NonNull TextView scaleTextView, @NonNull AppCompatTextView textPhotoNum,
      @NonNull AppCompatTextView textProtect, @NonNull AppCompatTextView textTranLeft,
      @NonNull AppCompatTextView textTranRight, @NonNull AppCompatTextView tvPhone,
      @NonNull View viewMid) {
    // Plain field assignments with no checks or copies; the views stay owned by the view
    // hierarchy, and this object only holds references to them.
    this.rootView = rootView;
    this.aniScan = aniScan;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnFlash = btnFlash;
    this.btnHelp = btnHelp;
    this.btnSelect = btnSelect;
    this.btnTranLeft = btnTranLeft;
    this.btnTranLeft1 = btnTranLeft1;
    this.btnTranLeft2 = btnTranLeft2;
    this.btnTranLeft3 = btnTranLeft3;
    this.btnTranLeft4 = btnTranLeft4;
    this.btnTranLeft5 = btnTranLeft5;
    this.btnTranRight = btnTranRight;
    this.btnTranRight1 = btnTranRight1;
    this.btnTranRight2 = btnTranRight2;
    this.btnTranRight3 = btnTranRight3;
    this.btnTranRight4 = btnTranRight4;
    this.btnTranRight5 = btnTranRight5;
    this.cardTip = cardTip;
    this.clBtm = clBtm;
    this.flNull = flNull;
    this.imagePhoto = imagePhoto;
    this.imageTran = imageTran;
    this.layerHelp = layerHelp;
    this.layerPhoto = layerPhoto;
    this.layerProtect = layerProtect;
    this.layerSet = layerSet;
    this.layerTran = layerTran;
    this.layerTranLeft = layerTranLeft;
    this.layerTranRight = layerTranRight;
    this.layoutCamera = layoutCamera;
    this.layoutTop = layoutTop;
    this.previewView = previewView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.recyclerView = recyclerView;
    this.scaleTextView = scaleTextView;
    this.textPhotoNum = textPhotoNum;
    this.textProtect = textProtect;
    this.textTranLeft = textTranLeft;
    this.textTranRight = textTranRight;
    this.tvPhone = tvPhone;
    this.viewMid = viewMid;
  }

  /**
   * The covariant return type gives callers a ConstraintLayout directly, for example to pass to
   * setContentView, without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root view gets no parent-derived layout params, and the result is
   * not attached anywhere; the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ZtScannerActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets LayoutInflater build layout params for the root; setting
   * attachToParent to true also requires a non-null parent, because it is used directly for
   * addView.
   */
  @NonNull
  public static ZtScannerActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false here because LayoutInflater returns the parent
    // instead of the inflated view when it attaches; attaching manually below keeps root pointing
    // at the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.zt_scanner_activity_camera, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs, so if bind throws because a view is
      // missing, the root has already been attached to the parent.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the missing-view check runs for inflated layouts as well
    // as for views bound directly.
    return bind(root);
  }

  /**
   * Also usable on a root that already exists, such as one set through setContentView, as long as
   * it is a ConstraintLayout holding all the ids below; nothing is inflated or changed here.
   */
  @NonNull
  public static ZtScannerActivityCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found leaves the block
    // with its id kept for the error message.
    int id;
    // A labeled block instead of a method-wide guard: each failed lookup breaks out with the id
    // local variable still holding the id that failed, and the only normal exit is the return at
    // the end of the block.
    missingId: {
      // id is set before each lookup, not after, so when a break happens, id holds the id that
      // failed. For example, if arrow1 and aniScan are present but arrow2 is not, the block exits
      // with id equal to R.id.arrow2.
      id = R.id.aniScan;
      LottieAnimationView aniScan = ViewBindings.findChildViewById(rootView, id);
      if (aniScan == null) {
        break missingId;
      }

      id = R.id.arrow1;
      AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      AppCompatImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      // The field is btnBack but the resource id is btn_back; renaming the id in the layout breaks
      // this lookup even though the field name stays the same.
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      // btnTranLeft and btnTranLeft1 to btnTranLeft5 are separate ids, each looked up from the
      // root, so removing any one of them fails binding, not just the group.
      id = R.id.btnTranLeft;
      ConstraintLayout btnTranLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTranLeft == null) {
        break missingId;
      }

      id = R.id.btnTranLeft1;
      AppCompatTextView btnTranLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranLeft1 == null) {
        break missingId;
      }

      id = R.id.btnTranLeft2;
      AppCompatTextView btnTranLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranLeft2 == null) {
        break missingId;
      }

      id = R.id.btnTranLeft3;
      AppCompatTextView btnTranLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranLeft3 == null) {
        break missingId;
      }

      id = R.id.btnTranLeft4;
      AppCompatTextView btnTranLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranLeft4 == null) {
        break missingId;
      }

      id = R.id.btnTranLeft5;
      AppCompatTextView btnTranLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranLeft5 == null) {
        break missingId;
      }

      id = R.id.btnTranRight;
      ConstraintLayout btnTranRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTranRight == null) {
        break missingId;
      }

      id = R.id.btnTranRight1;
      AppCompatTextView btnTranRight1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranRight1 == null) {
        break missingId;
      }

      id = R.id.btnTranRight2;
      AppCompatTextView btnTranRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranRight2 == null) {
        break missingId;
      }

      id = R.id.btnTranRight3;
      AppCompatTextView btnTranRight3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranRight3 == null) {
        break missingId;
      }

      id = R.id.btnTranRight4;
      AppCompatTextView btnTranRight4 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranRight4 == null) {
        break missingId;
      }

      id = R.id.btnTranRight5;
      AppCompatTextView btnTranRight5 = ViewBindings.findChildViewById(rootView, id);
      if (btnTranRight5 == null) {
        break missingId;
      }

      id = R.id.cardTip;
      AppCompatImageView cardTip = ViewBindings.findChildViewById(rootView, id);
      if (cardTip == null) {
        break missingId;
      }

      // The field is clBtm but the id is cl_btm; the field is declared as a LinearLayoutCompat, so
      // the view with this id must be one.
      id = R.id.cl_btm;
      LinearLayoutCompat clBtm = ViewBindings.findChildViewById(rootView, id);
      if (clBtm == null) {
        break missingId;
      }

      // The field is flNull but the id is fl_null; an empty FrameLayout is enough, but the view
      // must exist.
      id = R.id.fl_null;
      FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
      if (flNull == null) {
        break missingId;
      }

      id = R.id.imagePhoto;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.imageTran;
      AppCompatImageView imageTran = ViewBindings.findChildViewById(rootView, id);
      if (imageTran == null) {
        break missingId;
      }

      id = R.id.layerHelp;
      ConstraintLayout layerHelp = ViewBindings.findChildViewById(rootView, id);
      if (layerHelp == null) {
        break missingId;
      }

      id = R.id.layerPhoto;
      ConstraintLayout layerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layerPhoto == null) {
        break missingId;
      }

      id = R.id.layerProtect;
      ConstraintLayout layerProtect = ViewBindings.findChildViewById(rootView, id);
      if (layerProtect == null) {
        break missingId;
      }

      id = R.id.layerSet;
      LinearLayoutCompat layerSet = ViewBindings.findChildViewById(rootView, id);
      if (layerSet == null) {
        break missingId;
      }

      id = R.id.layerTran;
      ConstraintLayout layerTran = ViewBindings.findChildViewById(rootView, id);
      if (layerTran == null) {
        break missingId;
      }

      id = R.id.layerTranLeft;
      LinearLayoutCompat layerTranLeft = ViewBindings.findChildViewById(rootView, id);
      if (layerTranLeft == null) {
        break missingId;
      }

      id = R.id.layerTranRight;
      LinearLayoutCompat layerTranRight = ViewBindings.findChildViewById(rootView, id);
      if (layerTranRight == null) {
        break missingId;
      }

      // layout_camera and layout_top use snake_case ids, like btn_back, cl_btm, fl_null and
      // tv_phone; the other ids match their field names as written.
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

      // radio1 to radio4 are four separate required ids; a layout with fewer of them fails at the
      // first one missing.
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

      // Declared as a plain TextView, so an AppCompatTextView or any other TextView subclass with
      // this id is accepted.
      id = R.id.scaleTextView;
      TextView scaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextView == null) {
        break missingId;
      }

      id = R.id.textPhotoNum;
      AppCompatTextView textPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoNum == null) {
        break missingId;
      }

      id = R.id.textProtect;
      AppCompatTextView textProtect = ViewBindings.findChildViewById(rootView, id);
      if (textProtect == null) {
        break missingId;
      }

      id = R.id.textTranLeft;
      AppCompatTextView textTranLeft = ViewBindings.findChildViewById(rootView, id);
      if (textTranLeft == null) {
        break missingId;
      }

      id = R.id.textTranRight;
      AppCompatTextView textTranRight = ViewBindings.findChildViewById(rootView, id);
      if (textTranRight == null) {
        break missingId;
      }

      // The field is tvPhone but the id is tv_phone.
      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, every earlier lookup has passed too, because any
      // failure leaves the block before this point.
      id = R.id.viewMid;
      View viewMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMid == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast to ConstraintLayout is the only
      // runtime check on the root's type, and it throws ClassCastException rather than the
      // missing-view error if the root is another ViewGroup.
      return new ZtScannerActivityCameraBinding((ConstraintLayout) rootView, aniScan, arrow1,
          arrow2, btnBack, btnCamera, btnFlash, btnHelp, btnSelect, btnTranLeft, btnTranLeft1,
          btnTranLeft2, btnTranLeft3, btnTranLeft4, btnTranLeft5, btnTranRight, btnTranRight1,
          btnTranRight2, btnTranRight3, btnTranRight4, btnTranRight5, cardTip, clBtm, flNull,
          imagePhoto, imageTran, layerHelp, layerPhoto, layerProtect, layerSet, layerTran,
          layerTranLeft, layerTranRight, layoutCamera, layoutTop, previewView, radio1, radio2,
          radio3, radio4, recyclerView, scaleTextView, textPhotoNum, textProtect, textTranLeft,
          textTranRight, tvPhone, viewMid);
    }
    // Only the first missing id is reported, in the package:type/entry form that getResourceName
    // returns; any later missing ids stay hidden until this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the id name in the message, not as
    // a return value, so callers cannot receive a binding with only some of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
