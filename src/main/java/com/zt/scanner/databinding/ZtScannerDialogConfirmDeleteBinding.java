/*
 * Wraps the inflated zt_scanner_dialog_confirm_delete layout, which has the confirm dialog's four
 * text views plus a close image and a separator view. Either inflate overload creates the tree and
 * passes its root to bind; bind finds the six children by id in a fixed order and throws on the
 * first missing one. Callers then read the public final fields to set text and listeners. The root
 * and every field are fixed once the constructor runs.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerDialogConfirmDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final AppCompatTextView dialogTvCancel;

    @NonNull
    public final AppCompatTextView dialogTvConfirm;

    @NonNull
    public final AppCompatTextView dialogTvContent;

    @NonNull
    public final AppCompatTextView dialogTvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Private, so an instance only comes from bind, which passes non-null views only after every
     * lookup has succeeded.
     */
    private ZtScannerDialogConfirmDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose, @NonNull AppCompatTextView dialogTvCancel,
            @NonNull AppCompatTextView dialogTvConfirm, @NonNull AppCompatTextView dialogTvContent,
            @NonNull AppCompatTextView dialogTvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.dialogTvCancel = dialogTvCancel;
        this.dialogTvConfirm = dialogTvConfirm;
        this.dialogTvContent = dialogTvContent;
        this.dialogTvTitle = dialogTvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZtScannerDialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZtScannerDialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is never passed to the inflater; adding to the parent happens below, so
        // a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zt_scanner_dialog_confirm_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZtScannerDialogConfirmDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: btnClose, cancel, confirm, content, title, viewLine. For
        // example, if both title and viewLine are absent, id holds the title id when the block is
        // left, so only the title is reported.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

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

            id = R.id.viewLine;
            // Typed as plain View, so any widget carrying this id passes, unlike the text-view
            // fields, which must match their declared types.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; the cast throws ClassCastException for any other
            // layout type.
            return new ZtScannerDialogConfirmDeleteBinding((ConstraintLayout) rootView, btnClose,
                    dialogTvCancel, dialogTvConfirm, dialogTvContent, dialogTvTitle, viewLine);
        }
        // Only a break out of the block gets here, so id always belongs to a view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
