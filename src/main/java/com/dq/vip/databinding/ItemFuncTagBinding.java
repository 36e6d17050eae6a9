/*
 * Wraps the item_func_tag layout, whose root is a FrameLayout, in a binding that exposes only that
 * root through getRoot. inflate builds the view and passes it to bind. bind does no child lookups;
 * it only rejects a null root and casts it.
 */
package com.dq.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dq.vip.R;

public final class ItemFuncTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFuncTagBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuncTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuncTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; attaching happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_func_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuncTagBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only thing that stops a null root
    // from producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
    return new ItemFuncTagBinding((FrameLayout) rootView);
  }
}
