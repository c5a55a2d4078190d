/*
 * Holds typed references to the views of the item_payment_way_group layout: a divider, an icon and
 * a title under a ConstraintLayout root. inflate creates the layout and passes its root to bind.
 * bind looks up the three children in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemPaymentWayGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the layout's divider view must be a TextView or a subclass for bind to
     * succeed.
     */
    @NonNull
    public final TextView divider;

    @NonNull
    public final ImageView paymentWayGroupIcon;

    @NonNull
    public final TextView paymentWayGroupTitle;

    /**
     * Stores the views found by bind with no further checks.
     */
    private ItemPaymentWayGroupBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView divider,
                                       @NonNull ImageView paymentWayGroupIcon,
                                       @NonNull TextView paymentWayGroupTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.paymentWayGroupIcon = paymentWayGroupIcon;
        this.paymentWayGroupTitle = paymentWayGroupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentWayGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentWayGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only on request. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_payment_way_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentWayGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a break, id holds the lookup that failed. If divider is missing, the message names
        // divider, and the icon and title are never searched.
        missingId: {
            id = R.id.divider;
            // A view with this id of a class not assignable to TextView throws ClassCastException
            // instead of taking the break.
            TextView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.paymentWayGroupIcon;
            ImageView paymentWayGroupIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentWayGroupIcon == null) {
                break missingId;
            }

            id = R.id.paymentWayGroupTitle;
            TextView paymentWayGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentWayGroupTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three lookups have succeeded.
            return new ItemPaymentWayGroupBinding((ConstraintLayout) rootView, divider,
                    paymentWayGroupIcon, paymentWayGroupTitle);
        }
        // Resolves the failed id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
