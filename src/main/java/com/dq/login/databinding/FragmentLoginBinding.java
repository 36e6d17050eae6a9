/*
 * Binds the login screen layout to typed view references: inflate builds the view tree from
 * R.layout.fragment_login and passes it to bind. bind looks up twelve child views by ID and either
 * wraps them all in a new instance or throws, naming the first ID it could not find. Callers then
 * reach the widgets through the public final fields and use getRoot as the content view. The
 * constructor is private, so instances come only from bind, and every field of a returned binding
 * is non-null.
 */
package com.dq.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.login.R;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatImageView ivClearCode;

    @NonNull
    public final AppCompatImageView ivClearPhone;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final LinearLayoutCompat lcPrivacy;

    @NonNull
    public final AppCompatTextView tvAgreement;

    @NonNull
    public final AppCompatTextView tvGetCode;

    @NonNull
    public final AppCompatTextView tvLogin;

    /**
     * Only bind calls this, after each lookup has succeeded, passing the views in the same order
     * as the field declarations.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox,
            @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhone,
            @NonNull AppCompatImageView ivClearCode, @NonNull AppCompatImageView ivClearPhone,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2, @NonNull LinearLayoutCompat lcPrivacy,
            @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvGetCode,
            @NonNull AppCompatTextView tvLogin) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClearCode = ivClearCode;
        this.ivClearPhone = ivClearPhone;
        this.ivClose = ivClose;
        this.label1 = label1;
        this.label2 = label2;
        this.lcPrivacy = lcPrivacy;
        this.tvAgreement = tvAgreement;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, which is the one to use as a fragment's or
        // activity's content.
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand below, so bind
        // receives the layout root itself rather than the parent that inflate would return when
        // attaching.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, and any miss breaks out of this block.
        // For example, if et_phone is absent after checkbox and et_code were found, id holds
        // R.id.et_phone and control jumps to the error path below.
        missingId: {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.et_code;
            AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_clear_code;
            AppCompatImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCode == null) {
                break missingId;
            }

            id = R.id.iv_clear_phone;
            AppCompatImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivClearPhone == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.label1;
            AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.lc_privacy;
            LinearLayoutCompat lcPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (lcPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_login;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the cast throws
            // ClassCastException if the root view is not a ConstraintLayout.
            return new FragmentLoginBinding((ConstraintLayout) rootView, checkbox, etCode, etPhone, ivClearCode,
                    ivClearPhone, ivClose, label1, label2, lcPrivacy, tvAgreement, tvGetCode, tvLogin);
        }
        // Turns the last attempted ID into its full resource name, so the exception message says
        // which view was absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
