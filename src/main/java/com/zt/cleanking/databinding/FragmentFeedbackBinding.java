/*
 * Binds the fragment_feedback layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up six child views by id and returns a binding holding all of them, or
 * throws naming the first id it could not find. The root must be a ConstraintLayout, since bind
 * casts it.
 */
package com.zt.cleanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.cleanking.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final AppCompatEditText edPhone;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvQQ;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatEditText edContent, @NonNull AppCompatEditText edPhone,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvQQ) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edContent = edContent;
    this.edPhone = edPhone;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvQQ = tvQQ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes no container to size against, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the root rather than the parent. Attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edContent;
      // Reached only if btnSubmit was found; each later lookup likewise runs only when every
      // earlier one succeeded.
      AppCompatEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.edPhone;
      AppCompatEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      AppCompatTextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      // All six lookups have returned non-null by this point, and the cast throws
      // ClassCastException if the layout root is another view type.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, btnSubmit, edContent, edPhone,
          tvEmail, tvPhone, tvQQ);
    }
    // For example, if btnSubmit is found but edContent is not, id holds R.id.edContent and the
    // message ends with a name of the form package:id/edContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
