package com.zt.cleanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.cleanking.R;

/**
 * Binds fragment_about: the version, the agreement and privacy links and the contact line.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAppAgreement;

  @NonNull
  public final AppCompatTextView tvAppPrivacy;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvContact;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAppAgreement, @NonNull AppCompatTextView tvAppPrivacy,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvContact) {
    this.rootView = rootView;
    this.tvAppAgreement = tvAppAgreement;
    this.tvAppPrivacy = tvAppPrivacy;
    this.tvAppVersion = tvAppVersion;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_app_agreement;
      AppCompatTextView tvAppAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAppAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_privacy;
      AppCompatTextView tvAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, tvAppAgreement, tvAppPrivacy,
          tvAppVersion, tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
