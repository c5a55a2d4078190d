/*
 * Wraps the item_payment_way_child_container layout: a ConstraintLayout root holding one
 * RecyclerView. inflate creates the layout and hands its root to bind. bind finds the RecyclerView
 * by id and returns a binding exposing it, or throws a NullPointerException naming the id when it
 * is absent.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Built only by bind, so paymentWayItemRecyclerView is never null.
 */
public final class ItemPaymentWayChildContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView paymentWayItemRecyclerView;

    private ItemPaymentWayChildContainerBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull RecyclerView paymentWayItemRecyclerView) {
        this.rootView = rootView;
        this.paymentWayItemRecyclerView = paymentWayItemRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentWayChildContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentWayChildContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root. Attaching with a null parent
        // would fail at addView.
        View root = inflater.inflate(R.layout.item_payment_way_child_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentWayChildContainerBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; the failure branch throws
        // directly.
        int id = R.id.paymentWayItemRecyclerView;
        // Searches the root's descendants, not the root itself. A view with this id that is not a
        // RecyclerView throws ClassCastException.
        RecyclerView paymentWayItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (paymentWayItemRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs after the lookup has succeeded.
        return new ItemPaymentWayChildContainerBinding((ConstraintLayout) rootView,
                paymentWayItemRecyclerView);
    }
}
