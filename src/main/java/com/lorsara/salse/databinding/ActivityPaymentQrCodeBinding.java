/*
 * Binds the payment QR code screen layout to typed fields: a RelativeLayout root holding a QR
 * image, three text views and an included toolbar. Callers get an instance from inflate, which
 * builds the view tree and hands its root to bind, or from bind directly on a view they already
 * hold. bind looks up each child in a fixed order and stops at the first one that is absent, so an
 * instance is only created once every field has a view.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityPaymentQrCodeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * Holds a nested binding for the included toolbar layout, not a view; bind builds it from the
     * view found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarBaseBinding toolbar;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvPaymentAmount;

    @NonNull
    public final TextView tvPaymentDate;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private ActivityPaymentQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrCode,
            @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvOrderId, @NonNull TextView tvPaymentAmount,
            @NonNull TextView tvPaymentDate) {
        this.rootView = rootView;
        this.ivQrCode = ivQrCode;
        this.toolbar = toolbar;
        this.tvOrderId = tvOrderId;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentDate = tvPaymentDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout params of the root are not resolved against any
        // container, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // parent without adding the view; the addView below attaches it only on request, and bind
        // receives the layout's own top view either way.
        View root = inflater.inflate(R.layout.activity_payment_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentQrCodeBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below, naming its ID.
        int id;
        missingId: {
            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as plain View because only the included layout's root is needed here;
            // ToolbarBaseBinding.bind turns it into the nested binding before the next lookup
            // runs.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_payment_amount;
            TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmount == null) {
                break missingId;
            }

            id = R.id.tv_payment_date;
            TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDate == null) {
                break missingId;
            }

            // The cast assumes the given view is the layout's RelativeLayout root; any other root
            // type throws ClassCastException here, even after every lookup has succeeded.
            return new ActivityPaymentQrCodeBinding((RelativeLayout) rootView, ivQrCode, binding_toolbar, tvOrderId,
                    tvPaymentAmount, tvPaymentDate);
        }
        // id still holds the lookup that failed; for example, a layout lacking tv_payment_amount
        // reports that name, even though the QR image, toolbar and order ID views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
