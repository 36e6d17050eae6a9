/*
 * Wraps the inflated zt_scanner_dialog_delete_file layout, giving typed fields for its title,
 * content, a bottom row and that row's confirm and cancel buttons. The inflate overloads create
 * the tree and hand the root to bind. bind looks up five children by id and throws naming the
 * first one that is missing. The cancel and confirm views are typed as plain TextView, while the
 * title and content are AppCompatTextView.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerDialogDeleteFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogTvCancel;

    @NonNull
    public final TextView dialogTvConfirm;

    @NonNull
    public final AppCompatTextView dialogTvContent;

    @NonNull
    public final AppCompatTextView dialogTvTitle;

    @NonNull
    public final LinearLayoutCompat llBottom;

    private ZtScannerDialogDeleteFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogTvCancel, @NonNull TextView dialogTvConfirm,
            @NonNull AppCompatTextView dialogTvContent, @NonNull AppCompatTextView dialogTvTitle,
            @NonNull LinearLayoutCompat llBottom) {
        this.rootView = rootView;
        this.dialogTvCancel = dialogTvCancel;
        this.dialogTvConfirm = dialogTvConfirm;
        this.dialogTvContent = dialogTvContent;
        this.dialogTvTitle = dialogTvTitle;
        this.llBottom = llBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZtScannerDialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZtScannerDialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, then adds the root itself only when asked; a true
        // flag therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.zt_scanner_dialog_delete_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZtScannerDialogDeleteFileBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that breaking out leaves it pointing at the view that
        // could not be found.
        missingId: {
            id = R.id.dialog_tv_cancel;
            // The lookup result is assigned to the declared type; a view with this id but an
            // unrelated class fails with ClassCastException rather than null.
            TextView dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvCancel == null) {
                break missingId;
            }

            id = R.id.dialog_tv_confirm;
            TextView dialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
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

            // The bottom row is bound last, so a layout missing both a title and this row reports
            // only the title.
            id = R.id.ll_bottom;
            LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ZtScannerDialogDeleteFileBinding((ConstraintLayout) rootView, dialogTvCancel,
                    dialogTvConfirm, dialogTvContent, dialogTvTitle, llBottom);
        }
        // Converts the stored id into a resource name so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
