/*
 * Wraps the inflated zt_scanner_dialog_more layout, which holds three clickable rows with an icon
 * image each and a container, all inside a ConstraintLayout root. Both inflate overloads create
 * the view tree and hand its root to bind. bind looks up seven children by id in a fixed order,
 * throwing on the first missing one. It then builds the instance with the root twice: once as
 * getRoot's value and once as the public root field.
 */
package com.zt.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zt.scanner.R;

public final class ZtScannerDialogMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnDelete;

    @NonNull
    public final ConstraintLayout btnMove;

    @NonNull
    public final ConstraintLayout btnRename;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final LinearLayoutCompat layerMore;

    /**
     * Holds the same object as rootView, assigned from the same cast in bind, so root and
     * getRoot() always return one view.
     */
    @NonNull
    public final ConstraintLayout root;

    private ZtScannerDialogMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnDelete, @NonNull ConstraintLayout btnMove,
            @NonNull ConstraintLayout btnRename, @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
            @NonNull LinearLayoutCompat layerMore, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnMove = btnMove;
        this.btnRename = btnRename;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.layerMore = layerMore;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZtScannerDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, leaving the root unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZtScannerDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the optional addView below does, so passing true with a
        // null parent throws.
        View root = inflater.inflate(R.layout.zt_scanner_dialog_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZtScannerDialogMoreBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its id first; if one returns null the block is left and id
        // identifies that missing view for the message.
        missingId: {
            id = R.id.btnDelete;
            ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnMove;
            ConstraintLayout btnMove = ViewBindings.findChildViewById(rootView, id);
            if (btnMove == null) {
                break missingId;
            }

            id = R.id.btnRename;
            ConstraintLayout btnRename = ViewBindings.findChildViewById(rootView, id);
            if (btnRename == null) {
                break missingId;
            }

            // The three icons are looked up after the three rows, so a missing row is reported
            // before any missing icon.
            id = R.id.icon1;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            // layerMore is the last required child; only when it is found does construction go
            // ahead.
            id = R.id.layerMore;
            LinearLayoutCompat layerMore = ViewBindings.findChildViewById(rootView, id);
            if (layerMore == null) {
                break missingId;
            }

            // The root is not looked up by id but taken from the view passed in, so it can never
            // be missing; the cast fails with ClassCastException if that view is not a
            // ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // rootView is cast a second time for getRoot, giving the same object as root.
            return new ZtScannerDialogMoreBinding((ConstraintLayout) rootView, btnDelete, btnMove,
                    btnRename, icon1, icon2, icon3, layerMore, root);
        }
        // Only a null lookup leads here, turning the last assigned id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
