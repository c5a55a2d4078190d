/*
 * Holds typed references to the four views of the item_payment_way_child layout: two images and
 * two text views under a ConstraintLayout root. inflate creates the layout and passes the root to
 * bind, or bind is called directly on an existing view. bind checks each id in turn and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Every field is non-null because instances are created only in bind after all four lookups
 * succeed.
 */
public final class ItemPaymentWayChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView paymentBrandIcon;

    @NonNull
    public final TextView paymentBrandTitle;

    @NonNull
    public final ImageView paymentInfoIcon;

    @NonNull
    public final TextView paymentWayChildTitle;

    /**
     * Stores the views exactly as bind found them.
     */
    private ItemPaymentWayChildBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView paymentBrandIcon,
                                       @NonNull TextView paymentBrandTitle,
                                       @NonNull ImageView paymentInfoIcon,
                                       @NonNull TextView paymentWayChildTitle) {
        this.rootView = rootView;
        this.paymentBrandIcon = paymentBrandIcon;
        this.paymentBrandTitle = paymentBrandTitle;
        this.paymentInfoIcon = paymentInfoIcon;
        this.paymentWayChildTitle = paymentWayChildTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentWayChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentWayChildBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is the layout root. The optional
        // addView follows, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_payment_way_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentWayChildBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id at the failed lookup's id. If paymentBrandIcon is found but
        // paymentBrandTitle is not, the message names paymentBrandTitle.
        missingId: {
            id = R.id.paymentBrandIcon;
            // Searches only below rootView. A view of the wrong class under this id throws
            // ClassCastException on assignment.
            ImageView paymentBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentBrandIcon == null) {
                break missingId;
            }

            id = R.id.paymentBrandTitle;
            TextView paymentBrandTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentBrandTitle == null) {
                break missingId;
            }

            id = R.id.paymentInfoIcon;
            ImageView paymentInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoIcon == null) {
                break missingId;
            }

            id = R.id.paymentWayChildTitle;
            TextView paymentWayChildTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentWayChildTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a non-ConstraintLayout root fails with
            // ClassCastException after all lookups pass.
            return new ItemPaymentWayChildBinding((ConstraintLayout) rootView, paymentBrandIcon,
                    paymentBrandTitle, paymentInfoIcon, paymentWayChildTitle);
        }
        // Builds the message from the resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
