package com.zt.cleanking.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.cleanking.R;

/**
 * Binds activity_main: the fragment container and the bottom tab bar (text, image, documents, mine).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayoutCompat lcBottom;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final AppCompatImageView ivText;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final LinearLayoutCompat llImage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvImage;

  @NonNull
  public final LinearLayoutCompat llDocument;

  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final AppCompatTextView tvDocument;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatTextView tvMine;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayoutCompat lcBottom,
      @NonNull LinearLayoutCompat llText,
      @NonNull AppCompatImageView ivText,
      @NonNull AppCompatTextView tvText,
      @NonNull LinearLayoutCompat llImage,
      @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvImage,
      @NonNull LinearLayoutCompat llDocument,
      @NonNull AppCompatImageView ivDocument,
      @NonNull AppCompatTextView tvDocument,
      @NonNull LinearLayoutCompat llMine,
      @NonNull AppCompatImageView ivMine,
      @NonNull AppCompatTextView tvMine) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.lcBottom = lcBottom;
    this.llText = llText;
    this.ivText = ivText;
    this.tvText = tvText;
    this.llImage = llImage;
    this.ivImage = ivImage;
    this.tvImage = tvImage;
    this.llDocument = llDocument;
    this.ivDocument = ivDocument;
    this.tvDocument = tvDocument;
    this.llMine = llMine;
    this.ivMine = ivMine;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lc_bottom;
      LinearLayoutCompat lcBottom = ViewBindings.findChildViewById(rootView, id);
      if (lcBottom == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayoutCompat llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.iv_text;
      AppCompatImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayoutCompat llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_image;
      AppCompatTextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.ll_document;
      LinearLayoutCompat llDocument = ViewBindings.findChildViewById(rootView, id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.iv_document;
      AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.tv_document;
      AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayoutCompat llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      AppCompatImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      AppCompatTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer, lcBottom,
          llText, ivText, tvText, llImage, ivImage, tvImage, llDocument, ivDocument, tvDocument,
          llMine, ivMine, tvMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
