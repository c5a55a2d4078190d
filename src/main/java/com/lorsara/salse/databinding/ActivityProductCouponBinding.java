/*
 * Binds the product coupon layout to typed fields: a LinearLayout root with a coupon container,
 * two RecyclerViews, a price text and an included toolbar. Both inflate overloads build the layout
 * and defer to bind, the only method that looks up and checks views. Lookups run in the order the
 * fields are declared, and the toolbar resolves into its own nested binding. A missing view ends
 * the search with an exception naming its ID.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityProductCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child LinearLayout separate from rootView, although both share the type; bind finds it by
     * its own ID rather than taking the root.
     */
    @NonNull
    public final LinearLayout llCoupon;

    /**
     * The two lists are separate fields found by separate IDs; each field refers to whichever
     * RecyclerView carries its ID in the layout.
     */
    @NonNull
    public final RecyclerView recyclerViewCoupon;

    @NonNull
    public final RecyclerView recyclerViewReceive;

    @NonNull
    public final ToolbarBaseBinding toolbar;

    @NonNull
    public final TextView tvSellPrice;

    /**
     * Private; bind is the only caller and passes only views it has already found to be non-null.
     */
    private ActivityProductCouponBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCoupon, @NonNull RecyclerView recyclerViewCoupon,
            @NonNull RecyclerView recyclerViewReceive, @NonNull ToolbarBaseBinding toolbar,
            @NonNull TextView tvSellPrice) {
        this.rootView = rootView;
        this.llCoupon = llCoupon;
        this.recyclerViewCoupon = recyclerViewCoupon;
        this.recyclerViewReceive = recyclerViewReceive;
        this.toolbar = toolbar;
        this.tvSellPrice = tvSellPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view with no parent, so any layout params that depend on a container
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView separately means parent supplies
        // layout params but is changed only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_product_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductCouponBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below, naming its ID.
        int id;
        missingId: {
            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.recycler_view_coupon;
            RecyclerView recyclerViewCoupon = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCoupon == null) {
                break missingId;
            }

            id = R.id.recycler_view_receive;
            RecyclerView recyclerViewReceive = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewReceive == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as plain View because the include's root is what ToolbarBaseBinding.bind needs;
            // if that call throws, the tv_sell_price lookup after it is never reached.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

            id = R.id.tv_sell_price;
            TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellPrice == null) {
                break missingId;
            }

            // The cast requires the given view to be the layout's LinearLayout root; a different
            // root class throws ClassCastException here.
            return new ActivityProductCouponBinding((LinearLayout) rootView, llCoupon,
                    recyclerViewCoupon, recyclerViewReceive, binding_toolbar, tvSellPrice);
        }
        // id names the lookup that failed; for example, a layout without recycler_view_receive
        // reports that ID after ll_coupon and recycler_view_coupon were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
