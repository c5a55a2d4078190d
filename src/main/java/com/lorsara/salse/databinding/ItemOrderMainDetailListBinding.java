/*
 * Holds typed references to the views of the item_order_main_detail_list layout so callers can use
 * them without looking each one up by id. Either inflate overload creates the layout and passes
 * its root to bind. bind can also be called directly on a view inflated elsewhere. It finds each
 * required child in a fixed order and hands them all to the private constructor. The root
 * ConstraintLayout is exposed both through getRoot and as clList. If any expected child is absent,
 * bind stops at the first gap and throws a NullPointerException naming that id, so a half-filled
 * binding is never returned.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Instances are built only inside bind after every lookup has succeeded, so each public field is
 * non-null and fixed for the binding's lifetime.
 */
public final class ItemOrderMainDetailListBinding implements ViewBinding {
    /**
     * Refers to the same object as clList; it is kept in its own field to back getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the layout's root view itself, obtained by casting the root rather than by an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout clList;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final ImageView ivRepair;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final TextView tvMultiQuantity;

    @NonNull
    public final TextView tvPurchase;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTagHamiPoint;

    @NonNull
    public final TextView tvTagPreOrder;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Receives views that bind has already found and checked; it does no checking of its own.
     */
    private ItemOrderMainDetailListBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout clList, @NonNull ImageView ivCustomerService,
                                           @NonNull ImageView ivProduct, @NonNull ImageView ivRepair,
                                           @NonNull LinearLayout llTag, @NonNull TextView tvAmount,
                                           @NonNull TextView tvAmountTitle, @NonNull TextView tvCycle,
                                           @NonNull TextView tvMultiQuantity, @NonNull TextView tvPurchase,
                                           @NonNull TextView tvReview, @NonNull TextView tvStatus,
                                           @NonNull TextView tvTag, @NonNull TextView tvTagHamiPoint,
                                           @NonNull TextView tvTagPreOrder, @NonNull TextView tvTitle,
                                           @NonNull View vLine) {
        this.rootView = rootView;
        this.clList = clList;
        this.ivCustomerService = ivCustomerService;
        this.ivProduct = ivProduct;
        this.ivRepair = ivRepair;
        this.llTag = llTag;
        this.tvAmount = tvAmount;
        this.tvAmountTitle = tvAmountTitle;
        this.tvCycle = tvCycle;
        this.tvMultiQuantity = tvMultiQuantity;
        this.tvPurchase = tvPurchase;
        this.tvReview = tvReview;
        this.tvStatus = tvStatus;
        this.tvTag = tvTag;
        this.tvTagHamiPoint = tvTagHamiPoint;
        this.tvTagPreOrder = tvTagPreOrder;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent type to build LayoutParams
     * from, so the caller must supply them when adding the root to a container.
     */
    @NonNull
    public static ItemOrderMainDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies the LayoutParams type for the root, even when attachToParent
     * is false. Passing true with a null parent fails with a NullPointerException at addView.
     */
    @NonNull
    public static ItemOrderMainDetailListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and attached afterwards. This way the value
        // handed to bind is the layout root and not the parent, which inflater.inflate returns
        // when it attaches.
        View root = inflater.inflate(R.layout.item_order_main_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a failed lookup throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemOrderMainDetailListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still holding that lookup's id,
        // skipping the return. For example, if ivCustomerService and ivProduct are found but
        // ivRepair is not, id equals R.id.ivRepair at the throw, and the later ids are never
        // checked.
        missingId: {
            // The lookup helper searches only below the root, not the root itself, so the root is
            // taken by a cast. A root that is not a ConstraintLayout throws ClassCastException
            // here, before any lookup runs.
            ConstraintLayout clList = (ConstraintLayout) rootView;

            id = R.id.ivCustomerService;
            // The helper's result is typed to the variable it is assigned to. A view with this id
            // but an incompatible class therefore throws ClassCastException instead of reaching
            // the missing-id path.
            ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.ivRepair;
            ImageView ivRepair = ViewBindings.findChildViewById(rootView, id);
            if (ivRepair == null) {
                break missingId;
            }

            id = R.id.llTag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountTitle;
            TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = R.id.tvCycle;
            TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCycle == null) {
                break missingId;
            }

            id = R.id.tvMultiQuantity;
            TextView tvMultiQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiQuantity == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tvReview;
            TextView tvReview = ViewBindings.findChildViewById(rootView, id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTagHamiPoint;
            TextView tvTagHamiPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTagHamiPoint == null) {
                break missingId;
            }

            id = R.id.tvTagPreOrder;
            TextView tvTagPreOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvTagPreOrder == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null views.
            return new ItemOrderMainDetailListBinding((ConstraintLayout) rootView, clList,
                    ivCustomerService, ivProduct, ivRepair, llTag, tvAmount, tvAmountTitle, tvCycle,
                    tvMultiQuantity, tvPurchase, tvReview, tvStatus, tvTag, tvTagHamiPoint,
                    tvTagPreOrder, tvTitle, vLine);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. An id the resources cannot resolve would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
