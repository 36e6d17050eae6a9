/*
 * Wraps the inflated zt_scanner_dialog_new_file layout, giving typed fields for a title, a name
 * edit field, a separator, and a bottom row with confirm and cancel buttons. Either inflate
 * overload builds the tree and passes the root to bind. bind finds six children by id, stopping at
 * the first absent one with an exception that names it. Callers read the typed name field and wire
 * the buttons; the instance itself never changes.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerDialogNewFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogTvCancel;

    @NonNull
    public final TextView dialogTvConfirm;

    @NonNull
    public final AppCompatTextView dialogTvTitle;

    /**
     * Typed as AppCompatEditText, so the view with the editName id must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText editName;

    @NonNull
    public final LinearLayoutCompat llBottom;

    @NonNull
    public final View viewLine;

    private ZtScannerDialogNewFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogTvCancel, @NonNull TextView dialogTvConfirm,
            @NonNull AppCompatTextView dialogTvTitle, @NonNull AppCompatEditText editName,
            @NonNull LinearLayoutCompat llBottom, @NonNull View viewLine) {
        this.rootView = rootView;
        this.dialogTvCancel = dialogTvCancel;
        this.dialogTvConfirm = dialogTvConfirm;
        this.dialogTvTitle = dialogTvTitle;
        this.editName = editName;
        this.llBottom = llBottom;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZtScannerDialogNewFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZtScannerDialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater; the addView below does the attaching, so a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.zt_scanner_dialog_new_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZtScannerDialogNewFileBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the first view that was not
        // found, in the order cancel, confirm, title, editName, ll_bottom, view_Line.
        missingId: {
            id = R.id.dialog_tv_cancel;
            TextView dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvCancel == null) {
                break missingId;
            }

            id = R.id.dialog_tv_confirm;
            TextView dialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_tv_title;
            AppCompatTextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvTitle == null) {
                break missingId;
            }

            id = R.id.editName;
            AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // Looks up the view_Line id, not the viewLine id used by the delete-confirm dialog, so
            // this layout must declare the separator under exactly that id.
            id = R.id.view_Line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; other root types throw ClassCastException.
            return new ZtScannerDialogNewFileBinding((ConstraintLayout) rootView, dialogTvCancel,
                    dialogTvConfirm, dialogTvTitle, editName, llBottom, viewLine);
        }
        // Runs only after a break; the resource name of the stored id makes the exception point to
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
