/*
 * Wraps the inflated zt_scanner_dialog_confirm layout in an object whose fields give typed access
 * to its title, content, confirm and cancel text views. Both inflate overloads build the view tree
 * and pass its root to bind, which looks up the four children by id and stops at the first one
 * missing. bind can also be called on a tree that was inflated elsewhere. An instance never
 * changes after it is built.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerDialogConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dialogTvCancel;

    @NonNull
    public final AppCompatTextView dialogTvConfirm;

    @NonNull
    public final AppCompatTextView dialogTvContent;

    @NonNull
    public final AppCompatTextView dialogTvTitle;

    private ZtScannerDialogConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dialogTvCancel, @NonNull AppCompatTextView dialogTvConfirm,
            @NonNull AppCompatTextView dialogTvContent, @NonNull AppCompatTextView dialogTvTitle) {
        this.rootView = rootView;
        this.dialogTvCancel = dialogTvCancel;
        this.dialogTvConfirm = dialogTvConfirm;
        this.dialogTvContent = dialogTvContent;
        this.dialogTvTitle = dialogTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZtScannerDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZtScannerDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build fitting layout params; attaching is
        // done by the next step, so attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.zt_scanner_dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZtScannerDialogConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and the block is
        // left, id still holds that view's id and the message below names the first view missing.
        missingId: {
            id = R.id.dialog_tv_cancel;
            AppCompatTextView dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvCancel == null) {
                break missingId;
            }

            id = R.id.dialog_tv_confirm;
            AppCompatTextView dialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_tv_content;
            AppCompatTextView dialogTvContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvContent == null) {
                break missingId;
            }

            id = R.id.dialog_tv_title;
            AppCompatTextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ZtScannerDialogConfirmBinding((ConstraintLayout) rootView, dialogTvCancel,
                    dialogTvConfirm, dialogTvContent, dialogTvTitle);
        }
        // Reached only through a break, turning the stored id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
