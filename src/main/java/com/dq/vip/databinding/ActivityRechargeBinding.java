/*
 * Holds typed references to the views of the activity_recharge layout so callers can reach them
 * without doing their own lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand its root to bind, or by calling bind directly on an already
 * inflated root. bind looks up each required view by resource id in a fixed order. It either
 * builds the binding with all of them or throws an exception naming the first id it could not
 * find. Every reference is final and set once in the private constructor, and getRoot returns the
 * top ConstraintLayout that all the other views sit beneath.
 */
package com.dq.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dq.vip.R;

/**
 * Implements ViewBinding so code that only knows the interface can still ask for the root through
 * getRoot; the public fields are the only other state, and none of them can change after
 * construction.
 */
public final class ActivityRechargeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same View that was passed to bind,
     * cast to ConstraintLayout there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnAlipay and btnWx are typed as LinearLayoutCompat containers rather than buttons, so any
     * click handling is set on the container view; imgSelectAlipay and imgSelectWx are separate
     * image views found under the same root.
     */
    @NonNull
    public final LinearLayoutCompat btnAlipay;

    /**
     * btnRecharge is an AppCompatTextView, not a Button subclass, so its text and click handling
     * go through the TextView and View APIs.
     */
    @NonNull
    public final AppCompatTextView btnRecharge;

    @NonNull
    public final LinearLayoutCompat btnWx;

    /**
     * cbSelect is the only checkable widget in the binding; its checked state lives on the view
     * itself, because the binding keeps no flags of its own.
     */
    @NonNull
    public final AppCompatCheckBox cbSelect;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final FrameLayout flNull;

    @NonNull
    public final AppCompatImageView imgNew;

    @NonNull
    public final AppCompatImageView imgSelectAlipay;

    @NonNull
    public final AppCompatImageView imgSelectWx;

    @NonNull
    public final AppCompatImageView imgTop;

    /**
     * item1 to item3, layoutItem1 to layoutItem3 and the other fields ending in 1, 2 or 3 form
     * three parallel sets with matching types, so per-index code can pick the view of each set by
     * the same suffix.
     */
    @NonNull
    public final ConstraintLayout item1;

    @NonNull
    public final ConstraintLayout item2;

    @NonNull
    public final ConstraintLayout item3;

    @NonNull
    public final AppCompatImageView ivReturn;

    @NonNull
    public final ConstraintLayout layoutItem1;

    @NonNull
    public final ConstraintLayout layoutItem2;

    @NonNull
    public final ConstraintLayout layoutItem3;

    /**
     * Whether item1 to item3 sit directly inside layoutItems is decided by the layout file, not by
     * this class, since each view is found by its id anywhere under the root.
     */
    @NonNull
    public final LinearLayoutCompat layoutItems;

    @NonNull
    public final ConstraintLayout layoutPayType;

    @NonNull
    public final ConstraintLayout layoutPaying;

    @NonNull
    public final LinearLayoutCompat layoutRemain;

    @NonNull
    public final LinearLayoutCompat layoutRmb1;

    @NonNull
    public final LinearLayoutCompat layoutRmb2;

    @NonNull
    public final LinearLayoutCompat layoutRmb3;

    /**
     * clTop and layoutTop are distinct ConstraintLayout fields found by different ids (cl_top and
     * layout_top); neither is the root, which is held only in rootView.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final AppCompatTextView textDesc1;

    @NonNull
    public final AppCompatTextView textDesc2;

    @NonNull
    public final AppCompatTextView textDesc3;

    @NonNull
    public final AppCompatTextView textItemName1;

    @NonNull
    public final AppCompatTextView textItemName2;

    @NonNull
    public final AppCompatTextView textItemName3;

    /**
     * textOldLine1 to textOldLine3, like viewP1 and viewP2, are typed as plain View, so only View
     * methods such as setVisibility are reachable without a cast.
     */
    @NonNull
    public final View textOldLine1;

    @NonNull
    public final View textOldLine2;

    @NonNull
    public final View textOldLine3;

    /**
     * textOldRmb, textRmb and textRmbPre each come as three AppCompatTextView fields, one for each
     * numbered set.
     */
    @NonNull
    public final AppCompatTextView textOldRmb1;

    @NonNull
    public final AppCompatTextView textOldRmb2;

    @NonNull
    public final AppCompatTextView textOldRmb3;

    @NonNull
    public final AppCompatTextView textRmb1;

    @NonNull
    public final AppCompatTextView textRmb2;

    @NonNull
    public final AppCompatTextView textRmb3;

    @NonNull
    public final AppCompatTextView textRmbPre1;

    @NonNull
    public final AppCompatTextView textRmbPre2;

    @NonNull
    public final AppCompatTextView textRmbPre3;

    /**
     * tvAgree, tvAnd and tvService are separate text views, so any text shown across them has to
     * be set on each view individually.
     */
    @NonNull
    public final AppCompatTextView tvAgree;

    @NonNull
    public final AppCompatTextView tvAnd;

    @NonNull
    public final AppCompatTextView tvService;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvVip;

    @NonNull
    public final View viewP1;

    @NonNull
    public final View viewP2;

    /**
     * The binding only holds this reference, so loading content and any WebView settings or
     * lifecycle calls are left to the code that uses the binding.
     */
    @NonNull
    public final WebView webView;

    private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat btnAlipay, @NonNull AppCompatTextView btnRecharge,
            @NonNull LinearLayoutCompat btnWx, @NonNull AppCompatCheckBox cbSelect,
            @NonNull ConstraintLayout clTop, @NonNull FrameLayout flNull,
            @NonNull AppCompatImageView imgNew, @NonNull AppCompatImageView imgSelectAlipay,
            @NonNull AppCompatImageView imgSelectWx, @NonNull AppCompatImageView imgTop,
            @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
            @NonNull ConstraintLayout item3, @NonNull AppCompatImageView ivReturn,
            @NonNull ConstraintLayout layoutItem1, @NonNull ConstraintLayout layoutItem2,
            @NonNull ConstraintLayout layoutItem3, @NonNull LinearLayoutCompat layoutItems,
            @NonNull ConstraintLayout layoutPayType, @NonNull ConstraintLayout layoutPaying,
            @NonNull LinearLayoutCompat layoutRemain, @NonNull LinearLayoutCompat layoutRmb1,
            @NonNull LinearLayoutCompat layoutRmb2, @NonNull LinearLayoutCompat layoutRmb3,
            @NonNull ConstraintLayout layoutTop, @NonNull AppCompatTextView textDesc1,
            @NonNull AppCompatTextView textDesc2, @NonNull AppCompatTextView textDesc3,
            @NonNull AppCompatTextView textItemName1, @NonNull AppCompatTextView textItemName2,
            @NonNull AppCompatTextView textItemName3, @NonNull View textOldLine1,
            @NonNull View textOldLine2, @NonNull View textOldLine3,
            @NonNull AppCompatTextView textOldRmb1, @NonNull AppCompatTextView textOldRmb2,
            @NonNull AppCompatTextView textOldRmb3, @NonNull AppCompatTextView textRmb1,
            @NonNull AppCompatTextView textRmb2, @NonNull AppCompatTextView textRmb3,
            @NonNull AppCompatTextView textRmbPre1, @NonNull AppCompatTextView textRmbPre2,
            @NonNull AppCompatTextView textRmbPre3, @NonNull AppCompatTextView tvAgree,
            @NonNull AppCompatTextView tvAnd, @NonNull AppCompatTextView tvService,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTips,
            @NonNull AppCompatTextView tvVip, @NonNull View viewP1, @NonNull View viewP2,
            @NonNull WebView webView) {
        // Each assignment copies one parameter into the field of the same name; parameter order
        // matches the argument list in bind, so adding a view means changing the field, the
        // parameter, the assignment and the call together.
        this.rootView = rootView;
        this.btnAlipay = btnAlipay;
        this.btnRecharge = btnRecharge;
        this.btnWx = btnWx;
        this.cbSelect = cbSelect;
        this.clTop = clTop;
        this.flNull = flNull;
        this.imgNew = imgNew;
        this.imgSelectAlipay = imgSelectAlipay;
        this.imgSelectWx = imgSelectWx;
        this.imgTop = imgTop;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.ivReturn = ivReturn;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutItem3 = layoutItem3;
        this.layoutItems = layoutItems;
        this.layoutPayType = layoutPayType;
        this.layoutPaying = layoutPaying;
        this.layoutRemain = layoutRemain;
        this.layoutRmb1 = layoutRmb1;
        this.layoutRmb2 = layoutRmb2;
        this.layoutRmb3 = layoutRmb3;
        this.layoutTop = layoutTop;
        this.textDesc1 = textDesc1;
        this.textDesc2 = textDesc2;
        this.textDesc3 = textDesc3;
        this.textItemName1 = textItemName1;
        this.textItemName2 = textItemName2;
        this.textItemName3 = textItemName3;
        this.textOldLine1 = textOldLine1;
        this.textOldLine2 = textOldLine2;
        this.textOldLine3 = textOldLine3;
        this.textOldRmb1 = textOldRmb1;
        this.textOldRmb2 = textOldRmb2;
        this.textOldRmb3 = textOldRmb3;
        this.textRmb1 = textRmb1;
        this.textRmb2 = textRmb2;
        this.textRmb3 = textRmb3;
        this.textRmbPre1 = textRmbPre1;
        this.textRmbPre2 = textRmbPre2;
        this.textRmbPre3 = textRmbPre3;
        this.tvAgree = tvAgree;
        this.tvAnd = tvAnd;
        this.tvService = tvService;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvVip = tvVip;
        this.viewP1 = viewP1;
        this.viewP2 = viewP2;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the ConstraintLayout given to bind, the view to pass to setContentView or to add
        // to a container; every other field lies beneath it.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent;
     * use the three-argument form when the container is known.
     */
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it; when it is false, the inflater uses parent only to build layout params for the root.
     */
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which is what bind needs; when attaching is requested it is done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose layout carries the same ids, not only one built by inflate; the root
     * must be a ConstraintLayout, or the cast at the end throws ClassCastException after all
     * lookups have succeeded.
     */
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so it still holds the id of the last lookup
        // when a break jumps past the block, and that id is what the error message reports.
        int id;
        // Every break missingId jumps to the statement after this block, and the only other exit
        // is the return, so reaching the throw means a lookup failed. The label and the String
        // missingId declared below share a name but not a namespace in Java, so they do not clash.
        missingId: {
            // Lookups run in the order written here. Example: if both btn_alipay and item1 are
            // absent, id is R.id.btn_alipay when the first break fires, so the message names
            // btn_alipay and item1 is never looked up.
            id = R.id.btn_alipay;
            // findChildViewById returns null, rather than throwing, when nothing under rootView
            // has the id. The result is cast to the declared variable type, so a view with this id
            // but a different class fails here with a ClassCastException, not a null.
            LinearLayoutCompat btnAlipay = ViewBindings.findChildViewById(rootView, id);
            if (btnAlipay == null) {
                break missingId;
            }

            id = R.id.btn_recharge;
            AppCompatTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.btn_wx;
            LinearLayoutCompat btnWx = ViewBindings.findChildViewById(rootView, id);
            if (btnWx == null) {
                break missingId;
            }

            id = R.id.cb_select;
            AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.fl_null;
            FrameLayout flNull = ViewBindings.findChildViewById(rootView, id);
            if (flNull == null) {
                break missingId;
            }

            id = R.id.img_new;
            AppCompatImageView imgNew = ViewBindings.findChildViewById(rootView, id);
            if (imgNew == null) {
                break missingId;
            }

            id = R.id.img_select_alipay;
            AppCompatImageView imgSelectAlipay = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectAlipay == null) {
                break missingId;
            }

            id = R.id.img_select_wx;
            AppCompatImageView imgSelectWx = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectWx == null) {
                break missingId;
            }

            id = R.id.img_top;
            AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.item1;
            ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            ConstraintLayout item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.iv_return;
            AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.layout_item1;
            ConstraintLayout layoutItem1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem1 == null) {
                break missingId;
            }

            id = R.id.layout_item2;
            ConstraintLayout layoutItem2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem2 == null) {
                break missingId;
            }

            id = R.id.layout_item3;
            ConstraintLayout layoutItem3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem3 == null) {
                break missingId;
            }

            id = R.id.layout_items;
            LinearLayoutCompat layoutItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutItems == null) {
                break missingId;
            }

            id = R.id.layout_pay_type;
            ConstraintLayout layoutPayType = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayType == null) {
                break missingId;
            }

            id = R.id.layout_paying;
            ConstraintLayout layoutPaying = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaying == null) {
                break missingId;
            }

            id = R.id.layout_remain;
            LinearLayoutCompat layoutRemain = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemain == null) {
                break missingId;
            }

            id = R.id.layout_rmb1;
            LinearLayoutCompat layoutRmb1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRmb1 == null) {
                break missingId;
            }

            id = R.id.layout_rmb2;
            LinearLayoutCompat layoutRmb2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRmb2 == null) {
                break missingId;
            }

            id = R.id.layout_rmb3;
            LinearLayoutCompat layoutRmb3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRmb3 == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.text_desc1;
            AppCompatTextView textDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (textDesc1 == null) {
                break missingId;
            }

            id = R.id.text_desc2;
            AppCompatTextView textDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (textDesc2 == null) {
                break missingId;
            }

            id = R.id.text_desc3;
            AppCompatTextView textDesc3 = ViewBindings.findChildViewById(rootView, id);
            if (textDesc3 == null) {
                break missingId;
            }

            id = R.id.text_item_name1;
            AppCompatTextView textItemName1 = ViewBindings.findChildViewById(rootView, id);
            if (textItemName1 == null) {
                break missingId;
            }

            id = R.id.text_item_name2;
            AppCompatTextView textItemName2 = ViewBindings.findChildViewById(rootView, id);
            if (textItemName2 == null) {
                break missingId;
            }

            id = R.id.text_item_name3;
            AppCompatTextView textItemName3 = ViewBindings.findChildViewById(rootView, id);
            if (textItemName3 == null) {
                break missingId;
            }

            // The three text_old_line ids are bound as plain View, so a view of any type carrying
            // these ids passes the check.
            id = R.id.text_old_line1;
            View textOldLine1 = ViewBindings.findChildViewById(rootView, id);
            if (textOldLine1 == null) {
                break missingId;
            }

            id = R.id.text_old_line2;
            View textOldLine2 = ViewBindings.findChildViewById(rootView, id);
            if (textOldLine2 == null) {
                break missingId;
            }

            id = R.id.text_old_line3;
            View textOldLine3 = ViewBindings.findChildViewById(rootView, id);
            if (textOldLine3 == null) {
                break missingId;
            }

            id = R.id.text_old_rmb1;
            AppCompatTextView textOldRmb1 = ViewBindings.findChildViewById(rootView, id);
            if (textOldRmb1 == null) {
                break missingId;
            }

            id = R.id.text_old_rmb2;
            AppCompatTextView textOldRmb2 = ViewBindings.findChildViewById(rootView, id);
            if (textOldRmb2 == null) {
                break missingId;
            }

            id = R.id.text_old_rmb3;
            AppCompatTextView textOldRmb3 = ViewBindings.findChildViewById(rootView, id);
            if (textOldRmb3 == null) {
                break missingId;
            }

            id = R.id.text_rmb1;
            AppCompatTextView textRmb1 = ViewBindings.findChildViewById(rootView, id);
            if (textRmb1 == null) {
                break missingId;
            }

            id = R.id.text_rmb2;
            AppCompatTextView textRmb2 = ViewBindings.findChildViewById(rootView, id);
            if (textRmb2 == null) {
                break missingId;
            }

            id = R.id.text_rmb3;
            AppCompatTextView textRmb3 = ViewBindings.findChildViewById(rootView, id);
            if (textRmb3 == null) {
                break missingId;
            }

            id = R.id.text_rmb_pre1;
            AppCompatTextView textRmbPre1 = ViewBindings.findChildViewById(rootView, id);
            if (textRmbPre1 == null) {
                break missingId;
            }

            id = R.id.text_rmb_pre2;
            AppCompatTextView textRmbPre2 = ViewBindings.findChildViewById(rootView, id);
            if (textRmbPre2 == null) {
                break missingId;
            }

            id = R.id.text_rmb_pre3;
            AppCompatTextView textRmbPre3 = ViewBindings.findChildViewById(rootView, id);
            if (textRmbPre3 == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_and;
            AppCompatTextView tvAnd = ViewBindings.findChildViewById(rootView, id);
            if (tvAnd == null) {
                break missingId;
            }

            id = R.id.tv_service;
            AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.view_p1;
            View viewP1 = ViewBindings.findChildViewById(rootView, id);
            if (viewP1 == null) {
                break missingId;
            }

            id = R.id.view_p2;
            View viewP2 = ViewBindings.findChildViewById(rootView, id);
            if (viewP2 == null) {
                break missingId;
            }

            // web_view is the last lookup; once it passes, all fifty-two child views have been
            // found and the constructor can run.
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast of rootView is the only check on the root's own type. Arguments must stay
            // in constructor order, and because several neighbouring parameters share a type, a
            // swapped pair would still compile.
            return new ActivityRechargeBinding((ConstraintLayout) rootView, btnAlipay, btnRecharge,
                    btnWx, cbSelect, clTop, flNull, imgNew, imgSelectAlipay, imgSelectWx, imgTop,
                    item1, item2, item3, ivReturn, layoutItem1, layoutItem2, layoutItem3, layoutItems,
                    layoutPayType, layoutPaying, layoutRemain, layoutRmb1, layoutRmb2, layoutRmb3,
                    layoutTop, textDesc1, textDesc2, textDesc3, textItemName1, textItemName2,
                    textItemName3, textOldLine1, textOldLine2, textOldLine3, textOldRmb1, textOldRmb2,
                    textOldRmb3, textRmb1, textRmb2, textRmb3, textRmbPre1, textRmbPre2, textRmbPre3,
                    tvAgree, tvAnd, tvService, tvTime, tvTips, tvVip, viewP1, viewP2, webView);
        }
        // getResourceName turns the numeric id into its full resource name, with package, type and
        // entry, so the message is readable; this line is reached only through a break, so id
        // always holds an assigned lookup id here.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never get a partial binding, so a layout change that drops or renames any of
        // these ids makes every bind call on that layout throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
