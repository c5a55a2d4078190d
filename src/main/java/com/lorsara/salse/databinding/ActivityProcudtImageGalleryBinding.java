/*
 * Binds the product image gallery layout, whose root is a ConstraintLayout, to typed fields for a
 * close button frame, a close icon, a tab strip and a PhotoViewPager. inflate creates the view
 * tree from the layout and passes its root to bind. bind resolves the four children by ID in order
 * and constructs the binding only when each one is present; otherwise it throws, naming the first
 * missing ID. An instance holds nothing beyond these final references.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;
import com.lorsara.salse.views.component.PhotoViewPager;

public final class ActivityProcudtImageGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCloseBtn;

    @NonNull
    public final TabLayout productTabLayout;

    @NonNull
    public final AppCompatImageView zoomViewCloseBtn;

    @NonNull
    public final PhotoViewPager zoomViewPager;

    /**
     * Private, so the only path to an instance is bind, which has verified every argument first.
     */
    private ActivityProcudtImageGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCloseBtn, @NonNull TabLayout productTabLayout,
            @NonNull AppCompatImageView zoomViewCloseBtn, @NonNull PhotoViewPager zoomViewPager) {
        this.rootView = rootView;
        this.flCloseBtn = flCloseBtn;
        this.productTabLayout = productTabLayout;
        this.zoomViewCloseBtn = zoomViewCloseBtn;
        this.zoomViewPager = zoomViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProcudtImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated view detached and without parent-derived layout params; the caller
        // must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProcudtImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when a parent is given, so the layout params
        // come from parent while addView below decides attachment.
        View root = inflater.inflate(R.layout.activity_procudt_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProcudtImageGalleryBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below, naming its ID.
        int id;
        // The first null ends the block, so later views are never checked and the message names
        // only one missing view.
        missingId: {
            id = R.id.flCloseBtn;
            FrameLayout flCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (flCloseBtn == null) {
                break missingId;
            }

            id = R.id.productTabLayout;
            TabLayout productTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (productTabLayout == null) {
                break missingId;
            }

            id = R.id.zoomViewCloseBtn;
            AppCompatImageView zoomViewCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (zoomViewCloseBtn == null) {
                break missingId;
            }

            id = R.id.zoomViewPager;
            // findChildViewById is generic, so the assignment casts to PhotoViewPager; a view with
            // this ID but a different class throws ClassCastException instead of reaching the null
            // check.
            PhotoViewPager zoomViewPager = ViewBindings.findChildViewById(rootView, id);
            if (zoomViewPager == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires that bind receive the layout's root itself, not
            // some child of it.
            return new ActivityProcudtImageGalleryBinding((ConstraintLayout) rootView, flCloseBtn,
                    productTabLayout, zoomViewCloseBtn, zoomViewPager);
        }
        // id holds the lookup that failed; for example, if zoomViewCloseBtn is absent, the error
        // names it even though flCloseBtn and productTabLayout were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
